// Stand-in for the libGDX engine: skin under its long name. Not the engine itself.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class Skin extends com.badlogic.gdx.f.a.a.i {
	public void add(String name, Object resource) {
		a(name, resource);
	}

	public void add(String name, Object resource, Class type) {
		a(name, resource, type);
	}

	public void addRegions(TextureAtlas atlas) {
		a(atlas);
	}
}
