/*
 * Save dialog that shows a TreeView over a TreeModel plus a file-name field, and on confirm hands
 * the selected item and the name to a Saver. SaveDialogBuilder creates the dialog, whose
 * constructor builds the content and calls fitAndCenter with 1000 and 800. It then sets the saver,
 * selection listener, existence checker and extension, so these stay unset until build finishes.
 * Selecting a tree item fills the name field, adjusted for the extension. If the ExistenceChecker
 * reports the name exists, a ConfirmDialog asks first and its action does the save.
 */
package com.ixrania.common.widget;

import com.badlogic.gdx.f.a.a.m;
import com.ixrania.common.i18n.MessageKey;
import com.ixrania.common.reporting.Named;
import com.ixrania.common.ui.BaseScreen;
import com.ixrania.common.ui.Message;
import com.ixrania.common.dialog.BaseDialog;
import com.ixrania.common.ui.widget.tree.FileNameFilter;
import com.ixrania.common.tree.TreeModel;
import com.ixrania.common.tree.TreeStyle;
import com.ixrania.common.tree.TreeView;
import com.ixrania.common.util.StreamUtils;

public class SaveDialog extends BaseDialog implements Named, TreeView.ItemCallback {

	private Saver saver;
	private TreeView fileList;
	private m nameField;
	/**
	 * The builder defaults this to an empty string; then every endsWith check is true and
	 * appending changes nothing.
	 */
	private String extension;
	/**
	 * When true, the field shows names passed through removeSuffix and confirm always appends the
	 * extension. When false, the field keeps the extension and confirm adds it only if missing.
	 */
	private boolean forceExtension;
	private TreeModel itemSource;
	private TreeStyle treeStyle;
	private ExistenceChecker existenceChecker;

	private SaveDialog(BaseScreen screen, TreeModel itemSource, MessageKey messageKey, Object...args) {
		// Takes the TreeStyle registered on the screen's skin.
		this(screen, screen.getSkin().a(TreeStyle.class), itemSource, messageKey, args);
	}
	
	private SaveDialog(BaseScreen screen, TreeStyle treeStyle, TreeModel itemSource, 
			MessageKey messageKey, Object...args) {
		super(screen, treeStyle.skin, true, false, true, messageKey, args);
		
		this.treeStyle = treeStyle;
		
		// Content must be built after treeStyle is assigned, because buildContent reads its
		// textFieldStyle, skin and border.
		setContent(buildContent(screen, itemSource));
		fitAndCenter(1000, 800);
	}
	
	@Override
	public String getScreenName() {
		return "SaveDialog";
	}
	
	public void refreshList() {
		fileList.refresh();
	}
		
	private com.badlogic.gdx.f.a.b_2 buildContent(BaseScreen screen, TreeModel itemSource) {
		
		// Kept because onItemSelected later asks this model for item names.
		this.itemSource = itemSource;
		
		com.badlogic.gdx.f.a.a.k table = new com.badlogic.gdx.f.a.a.k();
		
		nameField = new m("", treeStyle.textFieldStyle);
		nameField.a("fileName");
		nameField.a(new FileNameFilter());

		table.b_().i(20);
		
		// The dialog passes itself, a TreeView.ItemCallback, to the tree, which is how
		// onItemSelected is reached.
		fileList = new TreeView(screen, treeStyle, itemSource, this, true, true);
		fileList.a(treeStyle.skin.border);
		table.d(fileList).a(2).h().a();
		
		table.b_();
		table.d(new LocalizedLabel(treeStyle.skin.labelStyle, Message.DIALOG_SAVE_NAME)).e().d().j(10);
		table.d(nameField).i().a();
		
		return table;
	}
	
	/**
	 * extension must be set before this runs, because endsWith needs a non-null suffix. Unforced
	 * with ".map", "level" becomes "level.map" and "level.map" stays as is.
	 */
	public void setFileName(String fileName) {
		if (forceExtension)
			fileName = StreamUtils.removeSuffix(fileName, extension);
		else
			fileName = fileName.endsWith(extension) ? 
					fileName : (fileName + extension);
		
		nameField.b(fileName);
	}

	public void setExtension(String extension, boolean forceExtension) {
		this.extension = extension;
		this.forceExtension = forceExtension;
	}
	
	public void setSaver(Saver saver) {
		this.saver = saver;
	}
	
	/**
	 * Works only after construction, because fileList is created in the constructor; build calls
	 * it in that order.
	 */
	public void setSelectionListener(ValueCallback listener) {
		fileList.setListener(listener);
	}
	
	public void setExistenceChecker(ExistenceChecker existenceChecker) {
		this.existenceChecker = existenceChecker;
	}
	
	/**
	 * Returning false keeps confirmation from completing in three cases: no tree item is selected,
	 * the name is empty (an error is shown), or the file exists (a confirm dialog is shown
	 * instead).
	 */
	@Override
	protected boolean canConfirm() {
		final Object selected = fileList.getCurrentItem();
		if (selected == null)
			return false;
		String name = nameField.G();
		if ("".equals(name)) {
			screen.error(Message.DIALOG_NAME_EMPTY, Message.DIALOG_NAME_ENTER);
			return false;
		}
		
		// In forced mode the extension is appended unconditionally, which matches setFileName
		// showing the name without it. For example, "level" with ".map" becomes "level.map".
		if (forceExtension || !name.endsWith(extension))
			name += extension;

		// Copied into a final local so the anonymous Action can capture it.
		final String fileName = name;
		// ask before overwriting an existing file
		if (existenceChecker.exists(selected, fileName)) {
			screen.showDialog(ConfirmDialog.builder(screen, Message.DIALOG_FILE_EXISTS_TITLE)
										.setMessage(Message.DIALOG_FILE_EXISTS_CONFIRM)
										.setOnConfirm(new Action() {
											
											@Override
											public void run() {
												// On the overwrite path the save result is not
												// checked, and j_() is then called on the save
												// dialog itself.
												saver.save(selected, fileName);
												SaveDialog.this.j_();
											}
										})
										.setConfig(treeStyle.dialogStyle)
										.build());
			
			// The save dialog stays open here; the save happens only if the user confirms in the
			// nested dialog.
			return false;
		}
			
		// The saver's answer becomes the confirm result directly.
		return saver.save(selected, name);
	}
	
	@Override
	public void onItemSelected(Object item) {
		// The model's name for the item is run through setFileName, so the field follows the
		// extension rules.
		setFileName(itemSource.getItemName(item));
	}
	
	public static class SaveDialogBuilder {
		
		private BaseScreen screen;
		private TreeModel itemSource;
		private MessageKey messageKey;
		private boolean forceExtension;
		private Saver saver;
		private Object[] args;
		/**
		 * An empty default keeps extension non-null when setExtension is never called.
		 */
		private String extension = "";
		private ValueCallback selectionListener;
		private ExistenceChecker existenceChecker;

		public SaveDialogBuilder(BaseScreen screen, MessageKey messageKey, Object... args) {
			this.screen = screen;
			this.messageKey = messageKey;
			this.args = args;
		}
		
		public SaveDialogBuilder setItemSource(TreeModel itemSource) {
			this.itemSource = itemSource;
			return this;
		}
		
		public SaveDialogBuilder setExistenceChecker(ExistenceChecker existenceChecker) {
			this.existenceChecker = existenceChecker;
			return this;
		}
		
		public SaveDialogBuilder setSaver(Saver saver) {
			this.saver = saver;
			return this;
		}
		
		public SaveDialogBuilder setExtension(String extension, boolean forceExtension) {
			this.extension = extension;
			this.forceExtension = forceExtension;
			return this;
		}
		
		public SaveDialogBuilder setSelectionListener(ValueCallback selectionListener) {
			this.selectionListener = selectionListener;
			return this;
		}
		
		/**
		 * The dialog, and with it the TreeView, must exist before setSelectionListener forwards
		 * the listener to the tree.
		 */
		public SaveDialog build() {
			SaveDialog dialog = new SaveDialog(screen, itemSource, messageKey, args);
						
			dialog.setSaver(saver);
			dialog.setSelectionListener(selectionListener);
			dialog.setExistenceChecker(existenceChecker);
			dialog.setExtension(extension, forceExtension);
			return dialog;
		}
	}
	
	/**
	 * The boolean result is what canConfirm returns on the direct, non-overwrite path.
	 */
	public interface Saver {
		boolean save(Object key, String fileName);
	}
	
	public interface ExistenceChecker {
		boolean exists(Object key, String fileName);
	}
	
	public static SaveDialogBuilder builder(BaseScreen screen, 
			Class clazz, 
			MessageKey messageKey, Object... args) {
		return new SaveDialogBuilder(screen, messageKey, args);
	}
}
