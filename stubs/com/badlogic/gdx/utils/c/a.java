// Stand-in for the libGDX engine: the fit viewport under its short name. Not the engine itself.
package com.badlogic.gdx.utils.c;

import com.badlogic.gdx.utils.viewport.FitViewport;

public class a extends FitViewport {
	public a(float worldWidth, float worldHeight) {
		super(worldWidth, worldHeight);
	}
}
