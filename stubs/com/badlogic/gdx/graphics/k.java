// Stand-in for the libGDX engine: pixmap, an image in memory. Not the engine itself.
package com.badlogic.gdx.graphics;

public class k {
	/** format */
	public enum b {
		RGBA8888, RGB565
	}

	private final int width;
	private final int height;
	private final int[] pixels;
	private int color;

	public k(int width, int height, b format) {
		this.width = width;
		this.height = height;
		// Format ignored; pixels always kept as RGBA8888.
		pixels = new int[width * height];
	}

	/** set the colour to draw with */
	public void a(com.badlogic.gdx.graphics.b c) {
		color = ((int) (255 * c.u) << 24) | ((int) (255 * c.v) << 16) | ((int) (255 * c.w) << 8) | (int) (255 * c.x);
	}

	/** draw one pixel */
	public void a(int x, int y) {
		if (x >= 0 && y >= 0 && x < width && y < height) pixels[y * width + x] = color;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
