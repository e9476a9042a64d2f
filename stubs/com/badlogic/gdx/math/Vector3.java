// Stand-in for the libGDX engine: 3D vector. Not the engine itself.
package com.badlogic.gdx.math;

/**
 * A 3D vector with x, y, z in fields a, b, c, offering only setting, normalising, equality,
 * hashing and text.
 */
public class Vector3 {
	/** x */
	public float a;
	/** y */
	public float b;
	/** z */
	public float c;

	public Vector3() {
	}

	public Vector3(float x, float y, float z) {
		a(x, y, z);
	}

	/** set */
	public Vector3 a(float x, float y, float z) {
		a = x;
		b = y;
		c = z;
		return this;
	}

	/** set */
	public Vector3 a(Vector3 v) {
		return a(v.a, v.b, v.c);
	}

	/** normalise; a zero vector stays zero */
	public Vector3 b() {
		float len = (float) Math.sqrt(a * a + b * b + c * c);
		if (len != 0 && len != 1) a(a / len, b / len, c / len);
		return this;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) return true;
		if (obj == null || getClass() != obj.getClass()) return false;
		Vector3 o = (Vector3) obj;
		return Float.floatToIntBits(a) == Float.floatToIntBits(o.a) && Float.floatToIntBits(b) == Float.floatToIntBits(o.b)
				&& Float.floatToIntBits(c) == Float.floatToIntBits(o.c);
	}

	@Override
	public int hashCode() {
		return 31 * (31 * (31 + Float.floatToIntBits(a)) + Float.floatToIntBits(b)) + Float.floatToIntBits(c);
	}

	@Override
	public String toString() {
		return "(" + a + "," + b + "," + c + ")";
	}
}
