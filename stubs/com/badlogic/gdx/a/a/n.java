// Stand-in for the libGDX engine: texture atlas loader. Not the engine itself.
package com.badlogic.gdx.a.a;

public class n {
	/** parameters */
	public static class a {
	}
}
