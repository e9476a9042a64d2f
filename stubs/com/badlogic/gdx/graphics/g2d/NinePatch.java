// Stand-in for the libGDX engine: nine-patch under its long name. Not the engine itself.
package com.badlogic.gdx.graphics.g2d;

public class NinePatch extends d {
	public NinePatch(n region, int left, int right, int top, int bottom) {
		super(region, left, right, top, bottom);
	}
}
