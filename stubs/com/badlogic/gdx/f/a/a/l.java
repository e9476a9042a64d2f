// Stand-in for the libGDX engine: text button. Not the engine itself.
package com.badlogic.gdx.f.a.a;

public class l {
	/** text button style: font and font colour */
	public static class a extends com.badlogic.gdx.f.a.a.a.a_2 {
		public com.badlogic.gdx.graphics.g2d.b p;
		public com.badlogic.gdx.graphics.b q;
	}
}
