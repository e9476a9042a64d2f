// Stand-in for the libGDX engine: array reflection. Not the engine itself.
package com.badlogic.gdx.utils.reflect;

public final class ArrayReflection {
	/** A new array of the component type and length. */
	public static Object a(Class componentType, int length) {
		return java.lang.reflect.Array.newInstance(componentType, length);
	}
}
