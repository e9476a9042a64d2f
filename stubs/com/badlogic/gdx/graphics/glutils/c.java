// Stand-in for the libGDX engine: frame buffer; the stand-in renders nothing into it. Not the engine itself.
package com.badlogic.gdx.graphics.glutils;

import com.badlogic.gdx.graphics.k;

public class c {
	private final com.badlogic.gdx.graphics.m texture;

	public c(k.b format, int width, int height, boolean hasDepth) {
		// Stays blank: nothing renders into it here.
		texture = new com.badlogic.gdx.graphics.m(width, height);
	}

	/** begin: render into this buffer */
	public void b() {
	}

	/** end: render to the screen again */
	public static void d() {
	}

	/** colour texture */
	public com.badlogic.gdx.graphics.m e() {
		return texture;
	}
}
