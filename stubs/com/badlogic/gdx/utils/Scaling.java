// Stand-in for the libGDX engine: scaling of a source size into a target size. Not the engine itself.
package com.badlogic.gdx.utils;

import com.badlogic.gdx.math.Vector2;

public enum Scaling {
	/** Keeps the aspect ratio and fits the source inside the target. */
	fit;

	public Vector2 a(float sourceWidth, float sourceHeight, float targetWidth, float targetHeight) {
		float scale = targetHeight / targetWidth > sourceHeight / sourceWidth
				? targetWidth / sourceWidth : targetHeight / sourceHeight;
		return new Vector2(sourceWidth * scale, sourceHeight * scale);
	}
}
