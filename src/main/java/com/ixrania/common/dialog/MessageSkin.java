/*
 * Styles for MessageDialog: the DialogSkin passed to BaseDialog, plus a colour and an icon for
 * each severity.
 */
package com.ixrania.common.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class MessageSkin {
	public DialogSkin skin;
	
	public Color infoColor;
	public Color warningColor;
	public Color errorColor;

	public Drawable infoIcon;
	public Drawable warningIcon;
	public Drawable errorIcon;
	public Drawable defaultIcon;
}
