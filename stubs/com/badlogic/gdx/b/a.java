// Stand-in for the libGDX engine: music (never loaded by this app). Not the engine itself.
package com.badlogic.gdx.b;

public interface a {
}
