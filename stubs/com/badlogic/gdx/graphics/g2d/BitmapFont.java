// Stand-in for the libGDX engine: bitmap font under its long name. Not the engine itself.
package com.badlogic.gdx.graphics.g2d;

public class BitmapFont extends b {
	public BitmapFont(a data) {
		super(data, null, false);
	}
}
