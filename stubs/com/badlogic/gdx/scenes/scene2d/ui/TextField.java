// Stand-in for the libGDX engine: text field under its long name. Not the engine itself.
package com.badlogic.gdx.scenes.scene2d.ui;

public class TextField extends com.badlogic.gdx.f.a.a.m {
	public static class TextFieldStyle extends com.badlogic.gdx.f.a.a.m.g {
	}

	public TextField(String text, TextFieldStyle style) {
		super(text, style);
	}
}
