// Stand-in for the libGDX engine: preferred and minimum sizes of an actor that lays itself out. Not the engine itself.
package com.badlogic.gdx.scenes.scene2d.utils;

public interface Layout {
	/** preferred width */
	float H();

	/** preferred height */
	float I();

	float getMinWidth();

	float getMinHeight();
}
