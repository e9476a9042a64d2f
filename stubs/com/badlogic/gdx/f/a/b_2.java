// Stand-in for the libGDX engine: actor under its short name. Not the engine itself.
package com.badlogic.gdx.f.a;

public class b_2 extends com.badlogic.gdx.scenes.scene2d.Actor {
}
