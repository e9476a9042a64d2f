// Stand-in for the libGDX engine: colour under its long name. Not the engine itself.
package com.badlogic.gdx.graphics;

public class Color extends b {
	public Color() {
	}

	public Color(float r, float g, float bl, float a) {
		super(r, g, bl, a);
	}
}
