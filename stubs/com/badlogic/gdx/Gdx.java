// Stand-in for the libGDX engine: static holders of the running app's services. Not the engine itself.
package com.badlogic.gdx;

public class Gdx {
	/** The application (same object as {@link #app}). */
	public static Application a;
	public static Application app;
	public static Graphics b;
	public static Input d;
	public static Files e;
	public static com.badlogic.gdx.graphics.f g;
	public static com.badlogic.gdx.graphics.f h;
}
