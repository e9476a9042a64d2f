// Stand-in for the libGDX engine: alignment constants. Not the engine itself.
package com.badlogic.gdx.f.a.a;

public class n {
	/** center */
	public static final int c = 1;
	/** top */
	public static final int g = 2;
}
