// Stand-in for the libGDX engine: batch; the stand-in draws nothing but keeps its state. Not the engine itself.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.glutils.m;
import com.badlogic.gdx.math.Matrix4;

public interface a {
	/** begin */
	void a();

	/** end */
	void b();

	/** blend function */
	void a(int src, int dst);

	/** disable blending */
	void f();

	/** enable blending */
	void g();

	/** shader */
	void a(m shader);

	/** projection matrix */
	void a(Matrix4 projection);

	/** draw a region */
	void a(n region, float x, float y, float width, float height);

	/** colour */
	void a(float r, float g, float b, float a);

	void a(com.badlogic.gdx.graphics.b color);

	/** packed colour */
	void a(float packed);

	/** colour */
	com.badlogic.gdx.graphics.b d();
}
