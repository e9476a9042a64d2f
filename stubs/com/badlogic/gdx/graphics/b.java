// Stand-in for the libGDX engine: colour with components r, g, b, a. Not the engine itself.
package com.badlogic.gdx.graphics;

public class b {
	/** white */
	public static final b b = new b(1, 1, 1, 1);
	/** black */
	public static final b c = new b(0, 0, 0, 1);
	/** red */
	public static final b d = new b(1, 0, 0, 1);

	/** red, green, blue, alpha */
	public float u, v, w, x;

	public b() {
	}

	public b(float r, float g, float bl, float a) {
		u = r;
		v = g;
		w = bl;
		x = a;
	}

	public b(b color) {
		a(color);
	}

	/** set */
	public b a(b color) {
		u = color.u;
		v = color.v;
		w = color.w;
		x = color.x;
		return this;
	}

	/** this colour packed into a float */
	public float b() {
		return b(u, v, w, x);
	}

	/** a colour packed into a float, ABGR with 8 bits each */
	public static float b(float r, float g, float bl, float a) {
		int packed = ((int) (255 * a) << 24) | ((int) (255 * bl) << 16) | ((int) (255 * g) << 8) | (int) (255 * r);
		return Float.intBitsToFloat(packed & 0xfeffffff);
	}

	@Override
	public String toString() {
		// libGDX prints eight hex digits in RRGGBBAA order, not this tuple.
		return "(" + u + "," + v + "," + w + "," + x + ")";
	}
}
