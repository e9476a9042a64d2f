// Stand-in for the libGDX engine: the GL calls the code makes; the stand-in draws nothing. Not the engine itself.
package com.badlogic.gdx.graphics;

public interface f {
	void glClearColor(float red, float green, float blue, float alpha);

	void glClear(int mask);

	void glActiveTexture(int texture);

	void glViewport(int x, int y, int width, int height);
}
