// Stand-in for the libGDX engine: nine-patch: a region split into borders and a stretched centre. Not the engine itself.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.m;

public class d {
	private n region;
	private float left, right, top, bottom;
	private final com.badlogic.gdx.graphics.b color = new com.badlogic.gdx.graphics.b(1, 1, 1, 1);

	public d(m texture) {
		this(new n(texture));
	}

	public d(n region) {
		this(region, 0, 0, 0, 0);
	}

	public d(n region, int left, int right, int top, int bottom) {
		this.region = region;
		this.left = left;
		this.right = right;
		this.top = top;
		this.bottom = bottom;
	}

	public d(d patch) {
		this(patch, patch.color);
	}

	public d(d patch, com.badlogic.gdx.graphics.b color) {
		region = patch.region;
		left = patch.left;
		right = patch.right;
		top = patch.top;
		bottom = patch.bottom;
		this.color.a(color);
	}

	/** draw */
	public void a(a batch, float x, float y, float width, float height) {
		// Stretches the whole region in one draw and ignores the borders and colour; libGDX draws
		// nine pieces with fixed corners, tinted by this colour.
		batch.a(region, x, y, width, height);
	}

	/** colour */
	public void a(com.badlogic.gdx.graphics.b c) {
		color.a(c);
	}

	/** left width */
	public void a(float width) {
		left = width;
	}

	/** right width */
	public void b(float width) {
		right = width;
	}

	public float getLeftWidth() {
		return left;
	}

	public float getRightWidth() {
		return right;
	}

	public float getTopHeight() {
		return top;
	}

	public float getBottomHeight() {
		return bottom;
	}

	public float getTotalWidth() {
		return Math.max(left + right, region.r());
	}

	public float getTotalHeight() {
		return Math.max(top + bottom, region.s());
	}
}
