// Stand-in for the libGDX engine: texture loader. Not the engine itself.
package com.badlogic.gdx.a.a;

public class c {
	/** parameters: filters */
	public static class a {
		public com.badlogic.gdx.graphics.m.a d, e;
	}
}
