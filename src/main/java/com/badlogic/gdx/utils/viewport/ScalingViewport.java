package com.badlogic.gdx.utils.viewport;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Scaling;

/** Scales the world size into the screen using a {@link Scaling} and centers the resulting screen bounds. If the world size
 * changes, it can be updated by calling {@link #setWorldSize(float, float)} or {@link #update(int, int, boolean)}. */
public class ScalingViewport extends com.badlogic.gdx.utils.c.c {
	private Scaling scaling;

	/** Creates a new viewport using a new {@link OrthographicCamera} as the camera. */
	public ScalingViewport (Scaling scaling, float worldWidth, float worldHeight) {
		this(scaling, worldWidth, worldHeight, new OrthographicCamera());
	}

	/** Creates a new viewport with a specific camera. */
	public ScalingViewport (Scaling scaling, float worldWidth, float worldHeight, Camera camera) {
		this.scaling = scaling;
		setWorldSize(worldWidth, worldHeight);
		setCamera(camera);
	}

	@Override
	public void update (int screenWidth, int screenHeight, boolean centerCamera) {
		Vector2 scaled = scaling.a(getWorldWidth(), getWorldHeight(), screenWidth, screenHeight);
		// Sizes are rounded to whole pixels. The leftover space is halved with integer division: a
		// screen 801 wide with a viewport 750 wide gives x = 25, and the odd pixel ends up on the
		// right.
		int viewportWidth = Math.round(scaled.d);
		int viewportHeight = Math.round(scaled.e);

		// Center.
		setScreenBounds((screenWidth - viewportWidth) / 2, (screenHeight - viewportHeight) / 2, viewportWidth, viewportHeight);

		// Runs after the bounds are set, so glViewport receives the new centered bounds.
		apply(centerCamera);
	}
}
