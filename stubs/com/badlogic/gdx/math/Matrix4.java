// Stand-in for the libGDX engine: 4x4 matrix. Not the engine itself.
package com.badlogic.gdx.math;

public class Matrix4 {
	public final float[] val = new float[16];

	/** An orthographic projection of the rectangle (left, bottom, width, height). */
	public Matrix4 setToOrtho2D(float x, float y, float width, float height) {
		java.util.Arrays.fill(val, 0);
		val[0] = 2 / width;
		val[5] = 2 / height;
		// libGDX sets -2 here and -1 in val[14].
		val[10] = -1;
		val[12] = -(2 * x + width) / width;
		val[13] = -(2 * y + height) / height;
		val[15] = 1;
		return this;
	}
}
