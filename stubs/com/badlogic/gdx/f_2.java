// Stand-in for the libGDX engine: the static holders under their other name. Not the engine itself.
package com.badlogic.gdx;

public class f_2 extends Gdx {
}
