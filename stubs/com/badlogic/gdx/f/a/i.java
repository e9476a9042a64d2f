// Stand-in for the libGDX engine: touchability of an actor. Not the engine itself.
package com.badlogic.gdx.f.a;

public enum i {
	enabled, disabled, childrenOnly
}
