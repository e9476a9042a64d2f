package com.ixrania.common.util;

public class MathUtil {

	/**
	 * Limits value to the range [min, max]; min wins when the range is empty.
	 */
	public static float clamp(float value, float min, float max) {
		// For example clamp(5, 0, 3) is 3, and clamp(1, 4, 2) is 4.
		return Math.max(min, Math.min(max, value));
	}
}
