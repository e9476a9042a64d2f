package com.badlogic.gdx.utils.viewport;

import com.badlogic.gdx.utils.Scaling;

/** A scaling viewport using {@link Scaling#fit}. */
public class FitViewport extends ScalingViewport {
	/** Creates a new viewport using a new {@link com.badlogic.gdx.graphics.OrthographicCamera} as the
	 * camera. */
	public FitViewport (float worldWidth, float worldHeight) {
		// Only the Scaling.fit choice is fixed here; all sizing logic is in ScalingViewport.
		super(Scaling.fit, worldWidth, worldHeight);
	}
}
