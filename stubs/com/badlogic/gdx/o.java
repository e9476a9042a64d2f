// Stand-in for the libGDX engine: screen, one view of a game. Not the engine itself.
package com.badlogic.gdx;

public interface o {
	/** render */
	void a(float delta);

	/** show */
	void a();

	/** resize */
	void a_(int width, int height);

	/** pause */
	void b();

	/** resume */
	void c();

	/** hide */
	void d();
}
