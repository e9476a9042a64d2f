/*
 * Shows a dialog with no buttons whose spinner image turns continuously; the override taking the
 * batch advances the angle by the elapsed time before handing off to the superclass.
 */
package com.ixrania.common.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class SpinnerDialog extends BaseDialog {
	
	private Image spinner;
	/**
	 * Angle in degrees, growing more negative each frame so the spinner turns one way.
	 */
	private float rotation;

	public static class Style {
		public DialogSkin skin;
		public Drawable spinnerImage;
	}
	
	@Override
	public void a(com.badlogic.gdx.graphics.g2d.a batch, float parentAlpha) {
		// Turn the spinner by 270 degrees per second
		rotation -= Gdx.b.c() * 270f;		
		spinner.g(rotation);
		super.a(batch, parentAlpha);
	}

	protected SpinnerDialog() {
		super(null, false, false, false, null, (Object[]) null);
	}
}
