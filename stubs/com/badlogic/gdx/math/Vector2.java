// Stand-in for the libGDX engine: 2D vector under its long name. Not the engine itself.
package com.badlogic.gdx.math;

public class Vector2 extends k {
	public Vector2() {
	}

	public Vector2(float x, float y) {
		super(x, y);
	}
}
