// Stand-in for the libGDX engine: the engine's checked reflection exception. Not the engine itself.
package com.badlogic.gdx.utils.reflect;

public class ReflectionException extends Exception {
	public ReflectionException(String message, Throwable cause) {
		super(message, cause);
	}
}
