// Stand-in for the libGDX engine: sprite batch; the stand-in draws nothing but keeps its state. Not the engine itself.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.glutils.m;
import com.badlogic.gdx.math.Matrix4;

public class k implements a {
	private final com.badlogic.gdx.graphics.b color = new com.badlogic.gdx.graphics.b(1, 1, 1, 1);
	private boolean drawing;
	private m shader;

	@Override
	public void a() {
		if (drawing) throw new IllegalStateException("end must be called before begin");
		drawing = true;
		e();
	}

	@Override
	public void b() {
		if (!drawing) throw new IllegalStateException("begin must be called before end");
		drawing = false;
	}

	@Override
	public void a(int src, int dst) {
	}

	@Override
	public void f() {
	}

	@Override
	public void g() {
	}

	@Override
	public void a(m shader) {
		this.shader = shader;
		if (drawing) e();
	}

	/**
	 * Ignores the matrix; libGDX's sprite batch stores it and, while drawing, flushes and applies
	 * it.
	 */
	@Override
	public void a(Matrix4 projection) {
	}

	@Override
	public void a(n region, float x, float y, float width, float height) {
		if (!drawing) throw new IllegalStateException("begin must be called before draw");
	}

	@Override
	public void a(float r, float g, float b, float a) {
		color.u = r;
		color.v = g;
		color.w = b;
		color.x = a;
	}

	@Override
	public void a(com.badlogic.gdx.graphics.b c) {
		// Null is ignored here; libGDX's batch would throw on null.
		if (c != null) color.a(c);
	}

	@Override
	public void a(float packed) {
	}

	@Override
	public com.badlogic.gdx.graphics.b d() {
		return color;
	}

	/** set up the matrices of the current shader */
	public void e() {
	}
}
