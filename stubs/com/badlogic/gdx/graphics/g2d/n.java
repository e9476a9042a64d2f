// Stand-in for the libGDX engine: texture region. Not the engine itself.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.m;

public class n {
	private final m texture;
	private final int x, y, width, height;
	private boolean flipX, flipY;

	public n(m texture) {
		this(texture, 0, 0, texture.getWidth(), texture.getHeight());
	}

	public n(m texture, int x, int y, int width, int height) {
		this.texture = texture;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	/** flip */
	public void a(boolean x, boolean y) {
		// Flags only; libGDX also swaps the texture coordinates.
		flipX ^= x;
		flipY ^= y;
	}

	/** texture */
	public m k() {
		return texture;
	}

	/** width */
	public int r() {
		return width;
	}

	/** height */
	public int s() {
		return height;
	}
}
