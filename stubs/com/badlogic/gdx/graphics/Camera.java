// Stand-in for the libGDX engine: camera: position, viewport size and combined matrix. Not the engine itself.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;

public abstract class Camera {
	/** position */
	public final Vector3 a = new Vector3();
	/** viewport width */
	public float j;
	/** viewport height */
	public float k;
	/** combined projection and view */
	public final Matrix4 f = new Matrix4();

	/** update the combined matrix */
	public void a() {
		f.setToOrtho2D(a.a - j / 2, a.b - k / 2, j, k);
	}

	/** project world coordinates into the given screen viewport */
	public Vector3 a(Vector3 world, float viewportX, float viewportY, float viewportWidth, float viewportHeight) {
		world.a(viewportX + (world.a - (a.a - j / 2)) * viewportWidth / j,
				viewportY + (world.b - (a.b - k / 2)) * viewportHeight / k, world.c);
		return world;
	}

	/** The world point under a screen point given with y down, within the given screen viewport. */
	public Vector3 unproject(Vector3 screen, float viewportX, float viewportY, float viewportWidth, float viewportHeight,
			float screenHeight) {
		float x = screen.a - viewportX;
		float y = screenHeight - screen.b - 1 - viewportY;
		// Inverse of an unzoomed, unrotated orthographic view; libGDX unprojects through the
		// inverse combined matrix.
		screen.a(a.a - j / 2 + x * j / viewportWidth, a.b - k / 2 + y * k / viewportHeight, 0);
		return screen;
	}
}
