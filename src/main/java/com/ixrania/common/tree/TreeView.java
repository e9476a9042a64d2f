/*
 * Browses a TreeModel one level at a time: current holds the shown node, refresh rebuilds the list
 * with one TreeNode row per child, and clicking a row enters it when the model says it has
 * children, or selects it otherwise. Entering pushes the parent onto history and the scroll
 * position onto scrollHistory, and goBack pops both, so the two stacks grow and shrink together.
 * With showBack a toolbar holds the title and back button; with editable as well, it gains
 * new-folder, delete-item and delete-folder buttons, each acting through a dialog that calls the
 * model and then refresh.
 */
package com.ixrania.common.tree;

import com.badlogic.gdx.f.a.a.e;
import com.badlogic.gdx.f.a.a.h;
import com.badlogic.gdx.f.a.a.k;
import com.badlogic.gdx.f.a.a.m;
import com.badlogic.gdx.f.a.b_2;
import com.badlogic.gdx.f.a.i;
import com.badlogic.gdx.f_2;
import com.ixrania.common.ui.BaseScreen;
import com.ixrania.common.ui.Message;
import com.ixrania.common.ui.widget.tree.FileNameFilter;
import com.ixrania.common.dialog.BaseDialog;
import com.ixrania.common.widget.Action;
import com.ixrania.common.widget.ActionButton;
import com.ixrania.common.widget.ConfirmDialog;
import com.ixrania.common.widget.LocalizedLabel;
import com.ixrania.common.widget.ScaledActionButton;
import com.ixrania.common.widget.TruncatingLabel;
import com.ixrania.common.widget.ValueCallback;

import java.util.List;
import java.util.Stack;

public class TreeView extends k {

	/**
	 * Parents of each entered level, with the parent of current on top; whether it is empty drives
	 * setBackEnabled and hasParent.
	 */
	private Stack history = new Stack();

	private Stack scrollHistory = new Stack();

	private TreeStyle style;
	private k toolbar;
	private TruncatingLabel titleLabel;
	private ActionButton backButton;
	private TreeScrollPane scrollPane;
	private k list;
	private ActionButton deleteFolderButton;
	private ActionButton newFolderButton;
	private ActionButton deleteButton;

	public interface ItemCallback {
	    void onItemSelected(Object item);
	}

	private BaseScreen host;

	private TreeModel model;
	private ItemCallback callback;
	private Object current;
	/**
	 * Row last clicked as a leaf; TreeNode compares itself against it to decide whether to draw
	 * the highlight.
	 */
	private TreeNode selected;
	private boolean showBack;
	private boolean editable;
	private ValueCallback listener;

	public TreeView(BaseScreen host, TreeStyle style, TreeModel model, ItemCallback callback, boolean showBack, boolean editable) {
		super();

		this.host = host;
		this.model = model;
		this.callback = callback;
		this.showBack = showBack;
		this.editable = editable;
		this.style = style;

		list = new k();
		scrollPane = new TreeScrollPane(list, style.scrollStyle);
		scrollPane.a("treeScrollPane");
		scrollPane.e(false);
		scrollPane.b(true, false);
		scrollPane.c(false, false);

		if (showBack) {
			titleLabel = new TruncatingLabel(" ", style.titleStyle);
			backButton = new ScaledActionButton("back", style.buttonStyle, style.backIcon);
			backButton.onClick(new Action() {
				@Override
				public void run() {
					goBack();
				}});
			setBackEnabled(false);

			toolbar = new k();
			toolbar.b_();
			toolbar.d(new e(style.toolbarBackground));
			toolbar.d(titleLabel).e().i().c();
			toolbar.d(backButton).d().g().a(165.59999f, 92);
	
			b_();
			d(toolbar).i().c().i(5);
		}

		// The edit buttons are only built when showBack is also true, because they are added to
		// the toolbar.
		if (showBack && editable) {
			newFolderButton = new ScaledActionButton("newFolder", style.buttonStyle, style.newFolderIcon);
			newFolderButton.onClick(new Action() {
				@Override
				public void run() {
					showNewFolderDialog();
				}});

			deleteButton = new ScaledActionButton("delete", style.buttonStyle, style.deleteIcon);
			deleteButton.onClick(new Action() {
				@Override
				public void run() {
					confirmDeleteItem();
				}});
			deleteButton.a(false);

			deleteFolderButton = new ScaledActionButton("deleteFolder", style.buttonStyle, style.deleteFolderIcon);
			deleteFolderButton.onClick(new Action() {
				@Override
				public void run() {
					confirmDeleteFolder();
				}});
			deleteFolderButton.a(false);

			toolbar.d(deleteFolderButton).d().g().a(92, 92).h(5);
			toolbar.d(deleteButton).d().g().a(92, 92).h(5);
			toolbar.d(newFolderButton).d().g().a(92, 92).h(5);
		}

		b_();
		d(scrollPane).h().a().e().d();

		// The first level is shown through showItem, like every later move.
		showItem(model.getRoot());
	}

	public void setListener(ValueCallback listener) {
		this.listener = listener;
	}

	public Object getSelectedItem() {
		return selected != null ? selected.getItem() : null;
	}

	public Object getCurrentItem() {
		return current;
	}

	private void setBackEnabled(boolean enabled) {
		if (showBack) {
			backButton.a(enabled ? i.enabled : i.disabled);
			backButton.e(!enabled);
		}
	}

	/**
	 * Sets current at once, but passes refresh to f_2.a.a as a Runnable rather than calling it
	 * here.
	 */
	private void showItem(Object item) {
		current = item;
		f_2.a.a(new Runnable() {
			@Override
			public void run() {
				refresh();
			}});
	}

	public void refresh() {
		setTitle(model.getItemTitle(current));

		List children = model.getChildren(current);

		list.d();
		for (Object child : children) {
			list.b_();
			list.d(new TreeNode(child)).i().a().e().j(scrollPane.R() + 5);
		}

		// A rebuilt list has no highlighted row, so the delete-item button goes back to its off
		// state until select runs again.
		setDeleteButtons(false );

		if (editable) {
			// Requiring hasParent keeps the root from being deleted and makes sure deleteFolder's
			// goBack has an entry to pop.
			deleteFolderButton.a(model.canDeleteNode(current) && hasParent());
			newFolderButton.a(model.canCreateChild(current));
		}
	}

   private void enterFolder(Object item) {
		// current is pushed before showItem replaces it, so the top of the stack is the level to
		// return to.
		history.push(current);
		showItem(item);
		setBackEnabled(true);
		scrollHistory .push(scrollPane.M());
		// The child level always opens at the top; goBack restores the parent's offset.
		scrollPane.scrollTo(0);
   }

   private void goBack() {
		// Needs a non-empty history; the back button is turned off through setBackEnabled once
		// history empties, and delete-folder requires hasParent, so both paths pop only after an
		// enterFolder.
		Object top = history.pop();
		showItem(top);
		if (history.isEmpty()){
			setBackEnabled(false);
		}
		final float scrollY = (Float) scrollHistory.pop();
		// Posted after showItem's refresh, as the scroll is clamped to the parent's list.
		f_2.a.a(new Runnable() {
			@Override
			public void run() {
				scrollPane.scrollTo(scrollY);
			}});
   }

	private boolean hasParent() {
		return !history.isEmpty();
	}

	/**
	 * Restyles the previous row before the new one, so only one row shows the selected styles; the
	 * delete button then follows model.canDeleteNode for this item.
	 */
	private void select(final TreeNode node) {
		if (selected != null) {
			selected.showNormal();
		}
		selected = node;
		selected.showSelected();
		if (callback != null) {
			callback.onItemSelected(selected.getItem());
		}
		setDeleteButtons(model.canDeleteNode(getSelectedItem()));
	}

	private void setDeleteButtons(boolean enabled) {
		if (editable) {
			deleteButton.a(enabled);
			toolbar.e(deleteButton).b(enabled ? 92 : 0).h(enabled ? 5 : 0);
			toolbar.a_();
		}
	}

	/**
	 * Returns false after entering a node that the model says has children, so the click handler
	 * skips select; leaves return true and get selected.
	 */
	private boolean openIfFolder(Object item) {
		if (model.hasChildren(item)) {
			enterFolder(item);
			return false;
		}
		return true;
	}

   private void setTitle(String title) {
		if (showBack) {
			titleLabel.setText("", title);
		}
   }

	private void showNewFolderDialog() {
		host.showDialog(new NewFolderDialog());
	}

	private void confirmDeleteItem() {
    	host.showDialog(ConfirmDialog.builder(host, Message.DELETE_ITEM_TITLE)
    			.setMessage(Message.DELETE_ITEM_MESSAGE)
    			.setOnConfirm(new Action() {
					@Override
					public void run() {
						deleteItem();
					}})
    			.setConfig(style.dialogStyle)
    			.build());
	}

	private void confirmDeleteFolder() {
    	host.showDialog(ConfirmDialog.builder(host, Message.DELETE_NODE_TITLE)
    			.setMessage(Message.DELETE_NODE_MESSAGE)
    			.setOnConfirm(new Action() {
					@Override
					public void run() {
						deleteFolder();
					}})
    			.setConfig(style.dialogStyle)
    			.build());
	}

   private void deleteItem() {
		// Acts on the item of the selected row, the one select last checked with canDeleteNode.
		Object item = getSelectedItem();
		model.deleteNode(item);
       if (listener != null) {
           listener.accept(item);
       }
		refresh();
	}

   private void deleteFolder() {
		// Deletes the level being shown, then returns to its parent; refresh can run directly
		// because goBack has already set current to the parent.
		model.deleteNode(getCurrentItem());
		goBack();
		refresh();
	}

	/**
	 * Asks for the name of a new child under current; canConfirm shows a warning and returns false
	 * for a bad name, and creates the node only on the path that returns true.
	 */
	private class NewFolderDialog extends BaseDialog {

		private m nameField;

		public NewFolderDialog() {
			super(host, style.skin, true, false, true, Message.NEW_FOLDER_NAME);
			nameField = new m("", style.textFieldStyle);
			nameField.a(new FileNameFilter());
			setContent(nameField);
			fitAndCenter(600, 300);
		}

		@Override
		protected boolean canConfirm() {
			String name = nameField.G();
			// Names made only of whitespace count as empty, but a valid name goes to nameExists
			// and createNode untrimmed, so " docs" and "docs" are different names.
			if (name != null && !"".equals(name.trim())) {
				if (nameExists(name)) {
					screen.warning(Message.DIALOG_FILE_EXISTS_TITLE, Message.DIALOG_FILE_EXISTS_REPLACE);
					return false;
				} else {
					model.createNode(current, name);
					refresh();
					return true;
				}
			} else {
				screen.warning(Message.DIALOG_NAME_EMPTY, Message.DIALOG_NAME_ENTER);
				return false;
			}
		}

		/**
		 * Exact, case-sensitive comparison against the getItemName of each child of current, which
		 * must not return null.
		 */
		private boolean nameExists(String name) {
			List children = model.getChildren(current);
			for (Object child : children) {
				if (model.getItemName(child).equals(name)) {
					return true;
				}
			}
			return false;
		}
	}
	private class TreeScrollPane extends h {

		TreeScrollPane(b_2 actor, h.a style) {
			super(actor, style);
		}

		private void scrollTo(float position) {
			i(position);
			k(position);
		}
	}

	/**
	 * One list row: the item's icon, then its name above its description, all taken from the model
	 * when the row is built.
	 */
	private class TreeNode extends k {

		private Object item;

		private com.badlogic.gdx.f.a.a.f nameLabel;
		private com.badlogic.gdx.f.a.a.f descriptionLabel;

		public TreeNode(Object item) {
			this.item = item;

			e itemIcon = new e(model.getItemIcon(host.getSkin(), item));
			String itemName = model.getItemName(item);
			String itemDescription = model.getItemDescription(item);
			k content = new k();
			nameLabel = new TruncatingLabel(itemName, style.nameStyle);
			content.d(nameLabel).i().a().e();
			content.b_();
			descriptionLabel = new LocalizedLabel(itemDescription, style.descStyle);
			content.d(descriptionLabel).e();

			d(itemIcon).a(75).e().j(10);
			d(content).i().a().e();

			a(new com.badlogic.gdx.f.a.b.d() {
				@Override
				public void b(com.badlogic.gdx.f.a.f event, float x, float y) {
					// A row whose item has children navigates into it instead of becoming
					// selected.
					if (openIfFolder(TreeNode.this.item)) {
						select(TreeNode.this);
					}
				}});
			a(i.enabled);
		}

		public Object getItem() {
			return item;
		}

		public void showSelected() {
			nameLabel.a(style.selectedNameStyle);
			descriptionLabel.a(style.selectedDescStyle);
		}

		public void showNormal() {
			nameLabel.a(style.nameStyle);
			descriptionLabel.a(style.descStyle);
		}

		@Override
		public void a(com.badlogic.gdx.graphics.g2d.a batch, float parentAlpha) {
			// The highlight is drawn before super.a so the row's own content lands on top of it;
			// after a refresh no new row equals selected, so no row is highlighted.
			if (selected == this) {
				style.selectionHighlight.a(batch, i(), j(), k(), l());
			}
			super.a(batch, parentAlpha);
		}
	}

}
