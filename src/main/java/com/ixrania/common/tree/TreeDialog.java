/*
 * Shows a TreeView of a TreeModel in a 900 by 750 dialog and reports the outcome to a
 * TreeListener. Confirming succeeds only when an item is selected, and that item goes to onSelect;
 * cancelling always calls onCancel.
 */
package com.ixrania.common.tree;

import com.badlogic.gdx.f.a.i;
import com.ixrania.common.i18n.MessageKey;
import com.ixrania.common.ui.BaseScreen;
import com.ixrania.common.dialog.BaseDialog;

public class TreeDialog extends BaseDialog {

	private TreeListener listener;

	private TreeView tree;

	/**
	 * Takes the style registered in the screen's skin under TreeStyle.
	 */
	public TreeDialog(BaseScreen screen, TreeModel model, boolean editable, TreeListener listener, MessageKey title, Object ... params) {
		this(screen, screen.getSkin().a(TreeStyle.class), model, editable, listener, title, params);
	}

	public TreeDialog(BaseScreen screen, TreeStyle style, final TreeModel model, boolean editable, TreeListener listener, MessageKey title, Object ... params) {
		super(screen, style.skin, true, false, true, title, params);

		this.listener = listener;

		// No item callback is passed; the selection is read from the tree only when the dialog is
		// confirmed.
		tree = new TreeView(screen, style, model, null, editable, false);
		tree.a(style.skin.border);

		setContent(tree);

		fitAndCenter(900, 750);
		a(i.enabled);
	}

	@Override
	protected boolean canConfirm() {
		Object selected = tree.getSelectedItem();
		if (selected != null) {
			listener.onSelect(selected);
			return true;
		}
		return false;
	}
	
	@Override
	public boolean canCancel() {
		listener.onCancel();
		return true;
	}

	/**
	 * Rebuilds the level the tree is showing, for example after the model changed outside the
	 * dialog.
	 */
	public void refresh() {
		tree.refresh();
	}

}
