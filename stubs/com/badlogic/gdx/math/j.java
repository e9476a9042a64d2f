// Stand-in for the libGDX engine: rectangle. Not the engine itself.
package com.badlogic.gdx.math;

public class j {
	/** x */
	public float c;
	/** y */
	public float d;
	/** width */
	public float e;
	/** height */
	public float f;

	@Override
	public String toString() {
		return "[" + c + "," + d + "," + e + "," + f + "]";
	}
}
