// Stand-in for the libGDX engine: orthographic camera. Not the engine itself.
package com.badlogic.gdx.graphics;

public class OrthographicCamera extends j {
}
