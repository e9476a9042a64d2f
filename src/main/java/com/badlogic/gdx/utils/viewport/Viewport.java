package com.badlogic.gdx.utils.viewport;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

/** Manages a {@link Camera} and a mapping from the world size to the physical screen size. Viewport subclasses determine
 * how the world is fit to the screen. A viewport's world size may be changed and the viewport may need to be updated by calling
 * {@link #update(int, int, boolean)}. */
public abstract class Viewport {
	/**
	 * Null until setCamera is called; apply, project and draw all dereference it.
	 */
	private Camera camera;
	private float worldWidth, worldHeight;
	private int screenX, screenY, screenWidth, screenHeight;
	/**
	 * Scratch vector reused by every project call, so one Viewport must not project from two
	 * threads at once.
	 */
	private final Vector3 tmp = new Vector3();

	/** Applies the viewport without centering the camera. */
	public void apply () {
		apply(false);
	}

	/** Sets the GL viewport to the screen bounds and passes the world size to the camera, centering the camera in the world
	 * if centerCamera is true. */
	public void apply (boolean centerCamera) {
		// Screen bounds must be set before this call; a fresh viewport still has all zeros here.
		Gdx.g.glViewport(screenX, screenY, screenWidth, screenHeight);

		camera.j = worldWidth;
		camera.k = worldHeight;
		// Centering uses half the world size; an 800x480 world gives (400, 240, 0).
		if (centerCamera) camera.a.a(worldWidth / 2, worldHeight / 2, 0);
		camera.a();
	}

	/** Called with the new screen size; this base version only applies the viewport. */
	public void update (int screenWidth, int screenHeight, boolean centerCamera) {
		apply(centerCamera);
	}

	public Vector2 project (Vector2 worldCoords) {
		tmp.a(worldCoords.d, worldCoords.e, 1);
		camera.a(tmp, screenX, screenY, screenWidth, screenHeight);
		// The argument itself is overwritten and returned, not a new vector.
		worldCoords.a(tmp.a, tmp.b);
		return worldCoords;
	}

	public void draw(Matrix4 transformMatrix, Rectangle worldRect, Rectangle screenRect) {
		ScissorStack.a(camera, screenX, screenY, screenWidth, screenHeight, transformMatrix, worldRect, screenRect);
	}

	/** Returns the camera for this viewport. */
	public Camera getCamera () {
		return camera;
	}

	/** Sets the camera used by this viewport. */
	public void setCamera (Camera camera) {
		this.camera = camera;
	}

	public float getWorldWidth () {
		return worldWidth;
	}

	public float getWorldHeight () {
		return worldHeight;
	}

	/** Sets the virtual world size. Call {@link #apply()} or {@link #update(int, int, boolean)} to resize the camera viewport. */
	public void setWorldSize (float worldWidth, float worldHeight) {
		this.worldWidth = worldWidth;
		this.worldHeight = worldHeight;
	}

	/** In pixels. */
	public int getScreenX () {
		return screenX;
	}

	/** In pixels. */
	public int getScreenY () {
		return screenY;
	}

	/** In pixels. */
	public int getScreenWidth () {
		return screenWidth;
	}

	/** In pixels. */
	public int getScreenHeight () {
		return screenHeight;
	}

	/** Sets the position and size of the opengl glViewport in pixels. */
	public void setScreenBounds (int screenX, int screenY, int screenWidth, int screenHeight) {
		this.screenX = screenX;
		this.screenY = screenY;
		this.screenWidth = screenWidth;
		this.screenHeight = screenHeight;
	}
}
