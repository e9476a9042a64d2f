// Stand-in for the libGDX engine: change listener. Not the engine itself.
package com.badlogic.gdx.f.a.b;

public class c {
	/** change event */
	public static class a extends com.badlogic.gdx.f.a.c {
	}
}
