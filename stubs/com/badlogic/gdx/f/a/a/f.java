// Stand-in for the libGDX engine: label under its short name, and its style. Not the engine itself.
package com.badlogic.gdx.f.a.a;

public class f extends com.badlogic.gdx.scenes.scene2d.ui.Label {
	/** label style: font and colour */
	public static class a {
		public com.badlogic.gdx.graphics.g2d.b a;
		public com.badlogic.gdx.graphics.b b;

		public a() {
		}

		public a(com.badlogic.gdx.graphics.g2d.b font, com.badlogic.gdx.graphics.b color) {
			a = font;
			b = color;
		}
	}

	public f(CharSequence text, i skin) {
		super(text, skin);
	}

	public f(CharSequence text, a style) {
		super(text, style);
	}
}
