/*
 * Unpacks a packed ARGB int into float components in 0..1, either as the GL clear colour or as a
 * new Color.
 */
package com.ixrania.common.util;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.f;

public class ColorUtils {
	public static void setClearColor(f gl, int c) {
		// For example, 0x80FF0000 gives red 1, green 0, blue 0 and alpha 128/255, about 0.5.
		gl.glClearColor(
				(float)((c & 0x00ff0000) >>> 16) / 255f,
				(float)((c & 0x0000ff00) >>> 8) / 255f,
				(float)((c & 0x000000ff)) / 255f,
				(float)((c & 0xff000000) >>> 24) / 255f);
	}

	public static Color toColor(int c) {
		return new Color(
				(float)((c & 0x00ff0000) >>> 16) / 255f,
				(float)((c & 0x0000ff00) >>> 8) / 255f,
				(float)((c & 0x000000ff)) / 255f,			
				(float)((c & 0xff000000) >>> 24) / 255f);
	}
}
