// Stand-in for the libGDX engine: display size and frame timing. Not the engine itself.
package com.badlogic.gdx;

public interface Graphics {
	/** width in pixels */
	int a();

	/** height in pixels */
	int b();

	/** seconds since the last frame */
	float c();

	/** frames per second */
	int d();
}
