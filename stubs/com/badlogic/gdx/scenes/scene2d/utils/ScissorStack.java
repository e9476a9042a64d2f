// Stand-in for the libGDX engine: scissor calculation. Not the engine itself.
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

public class ScissorStack {
	/** The screen rectangle that a world rectangle covers. */
	public static void a(Camera camera, float viewportX, float viewportY, float viewportWidth, float viewportHeight,
			Matrix4 batchTransform, Rectangle area, Rectangle scissor) {
		// Ignores batchTransform, which libGDX applies before projecting.
		Vector3 min = camera.a(new Vector3(area.c, area.d, 0), viewportX, viewportY, viewportWidth, viewportHeight);
		Vector3 max = camera.a(new Vector3(area.c + area.e, area.d + area.f, 0), viewportX, viewportY, viewportWidth, viewportHeight);
		scissor.set(min.a, min.b, max.a - min.a, max.b - min.b);
	}
}
