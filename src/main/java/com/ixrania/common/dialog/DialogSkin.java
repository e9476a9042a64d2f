package com.ixrania.common.dialog;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.ixrania.common.widget.ActionButtonStyle;

/**
 * Style set shared by every dialog, read from the screen's skin by class when a constructor is not
 * given one.
 */
public class DialogSkin {
	
	public Drawable background;
	public Drawable border;

	public ActionButtonStyle buttonStyle;

	// Label styles
	public com.badlogic.gdx.f.a.a.f.a buttonLabelStyle;
	public Label.LabelStyle messageLabelStyle;
	public Label.LabelStyle labelStyle;
}
