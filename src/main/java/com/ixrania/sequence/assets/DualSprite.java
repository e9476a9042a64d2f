package com.ixrania.sequence.assets;

import com.badlogic.gdx.graphics.b;
import com.badlogic.gdx.graphics.g2d.a;
import com.badlogic.gdx.graphics.g2d.d;

/**
 * Draws tinted with one of two colors, chosen by the current render mode
 */
public class DualSprite extends d {

	private b normalColor;
	private b alternateColor;

	public DualSprite(d region, b normal, b alternate) {
		super(region);
		normalColor = normal;
		alternateColor = alternate;
	}

	/**
	 * The color is swapped on every draw call, so a render mode change takes effect on the next
	 * frame without rebuilding the sprite.
	 */
	@Override
	public void a(a spriteBatch, float x, float y, float width, float height) {
		if (Assets.INSTANCE.getRenderMode() == Assets.RenderMode.NORMAL) {
			a(normalColor);
		} else {
			a(alternateColor);
		}
		super.a(spriteBatch, x, y, width, height);
	}
}
