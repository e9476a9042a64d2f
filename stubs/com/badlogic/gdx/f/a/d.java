// Stand-in for the libGDX engine: event listener. Not the engine itself.
package com.badlogic.gdx.f.a;

public interface d {
	/** handle; true when handled */
	boolean a(c event);
}
