// Stand-in for the libGDX engine: nine-patch drawable. Not the engine itself.
package com.badlogic.gdx.f.a.b;

import com.badlogic.gdx.graphics.g2d.d;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/**
 * Insets are read from the patch on each call, unlike libGDX, which copies the patch's padding
 * once when it is set.
 */
public class i implements Drawable {
	private final d patch;

	public i(d patch) {
		this.patch = patch;
	}

	@Override
	public void a(com.badlogic.gdx.graphics.g2d.a batch, float x, float y, float width, float height) {
		patch.a(batch, x, y, width, height);
	}

	@Override
	public float a() {
		return patch.getLeftWidth();
	}

	@Override
	public float b() {
		return patch.getRightWidth();
	}

	@Override
	public float c() {
		return patch.getTopHeight();
	}

	@Override
	public float d() {
		return patch.getBottomHeight();
	}

	@Override
	public float e() {
		return patch.getTotalWidth();
	}

	@Override
	public float f() {
		return patch.getTotalHeight();
	}
}
