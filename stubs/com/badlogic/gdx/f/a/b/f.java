// Stand-in for the libGDX engine: drawable. Not the engine itself.
package com.badlogic.gdx.f.a.b;

public interface f {
	/** draw */
	void a(com.badlogic.gdx.graphics.g2d.a batch, float x, float y, float width, float height);

	/** left width */
	float a();

	/** right width */
	float b();

	/** top height */
	float c();

	/** bottom height */
	float d();

	/** min width */
	float e();

	/** min height */
	float f();
}
