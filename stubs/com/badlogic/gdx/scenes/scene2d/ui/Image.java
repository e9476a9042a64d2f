// Stand-in for the libGDX engine: image under its long name. Not the engine itself.
package com.badlogic.gdx.scenes.scene2d.ui;

public class Image extends com.badlogic.gdx.f.a.a.e {
	public Image(com.badlogic.gdx.f.a.b.f drawable) {
		super(drawable);
	}
}
