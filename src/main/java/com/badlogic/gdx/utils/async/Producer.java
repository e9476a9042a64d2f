/*
 * Declares one no-argument callback that returns a plain Object.
 */
package com.badlogic.gdx.utils.async;

public interface Producer {
	Object produce();
}
