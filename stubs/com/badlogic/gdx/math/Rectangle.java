// Stand-in for the libGDX engine: rectangle under its long name. Not the engine itself.
package com.badlogic.gdx.math;

public class Rectangle extends j {
	public Rectangle set(float x, float y, float width, float height) {
		c = x;
		d = y;
		e = width;
		f = height;
		return this;
	}
}
