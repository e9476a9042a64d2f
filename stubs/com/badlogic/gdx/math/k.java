// Stand-in for the libGDX engine: 2D vector. Not the engine itself.
package com.badlogic.gdx.math;

public class k {
	/** x */
	public float d;
	/** y */
	public float e;

	public k() {
	}

	public k(float x, float y) {
		d = x;
		e = y;
	}

	/** set */
	public k a(float x, float y) {
		d = x;
		e = y;
		return this;
	}

	@Override
	public String toString() {
		return "(" + d + "," + e + ")";
	}
}
