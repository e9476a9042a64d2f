// Stand-in for the libGDX engine: a viewport with the engine's short member names. Not the engine itself.
package com.badlogic.gdx.utils.c;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.utils.viewport.Viewport;

public abstract class c extends Viewport {
	/** set world size */
	public void a(float worldWidth, float worldHeight) {
		setWorldSize(worldWidth, worldHeight);
	}

	/** set camera */
	public void a(Camera camera) {
		setCamera(camera);
	}

	/** set screen bounds */
	public void a(int x, int y, int width, int height) {
		setScreenBounds(x, y, width, height);
	}

	/** apply */
	public void a() {
		apply();
	}

	/** update for a new screen size */
	public void a(int screenWidth, int screenHeight, boolean centerCamera) {
		update(screenWidth, screenHeight, centerCamera);
	}

	/** camera */
	public Camera b() {
		return getCamera();
	}

	/** world width */
	public float c() {
		return getWorldWidth();
	}

	/** world height */
	public float d() {
		return getWorldHeight();
	}
}
