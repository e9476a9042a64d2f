/*
 * Style values for TreeView and TreeDialog, looked up by class in the screen's skin.
 */
package com.ixrania.common.tree;

import com.badlogic.gdx.f.a.a.h;
import com.badlogic.gdx.f.a.a.m;
import com.badlogic.gdx.f.a.b.f;
import com.ixrania.common.dialog.DialogSkin;
import com.ixrania.common.dialog.MessageSkin;
import com.ixrania.common.drawable.StateDrawableBase;
import com.ixrania.common.widget.ActionButtonStyle;

public class TreeStyle {

	/**
	 * Used for the dialogs' skin and for the border TreeDialog puts around the tree.
	 */
	public DialogSkin skin;
	public MessageSkin dialogStyle;
	public h.a scrollStyle;
	public f toolbarBackground;
	public f selectionHighlight;
	public ActionButtonStyle buttonStyle;
	public StateDrawableBase backIcon;
	public StateDrawableBase newFolderIcon;
	public StateDrawableBase deleteFolderIcon;
	public StateDrawableBase deleteIcon;
	public com.badlogic.gdx.f.a.a.f.a titleStyle;
	public com.badlogic.gdx.f.a.a.f.a nameStyle;
	/**
	 * The selected name and description styles replace the normal ones on the selected row and are
	 * swapped back when another row is chosen.
	 */
	public com.badlogic.gdx.f.a.a.f.a selectedNameStyle;
	public com.badlogic.gdx.f.a.a.f.a descStyle;
	public com.badlogic.gdx.f.a.a.f.a selectedDescStyle;
	public m.g textFieldStyle;

}
