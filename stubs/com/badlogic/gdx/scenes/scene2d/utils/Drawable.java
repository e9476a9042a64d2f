// Stand-in for the libGDX engine: drawable under its long name. Not the engine itself.
package com.badlogic.gdx.scenes.scene2d.utils;

public interface Drawable extends com.badlogic.gdx.f.a.b.f {
}
