// Stand-in for the libGDX engine: check box. Not the engine itself.
package com.badlogic.gdx.scenes.scene2d.ui;

public class CheckBox {
	public static class CheckBoxStyle extends com.badlogic.gdx.f.a.a.l.a {
		/** checked and unchecked box */
		public com.badlogic.gdx.f.a.b.f k, l;
	}
}
