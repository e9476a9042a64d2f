// Stand-in for the libGDX engine: nine-patch drawable under its long name. Not the engine itself.
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.graphics.g2d.NinePatch;

public class NinePatchDrawable extends com.badlogic.gdx.f.a.b.i {
	public NinePatchDrawable(NinePatch patch) {
		super(patch);
	}
}
