// Stand-in for the libGDX engine: a camera under its short name. Not the engine itself.
package com.badlogic.gdx.graphics;

public class j extends Camera {
}
