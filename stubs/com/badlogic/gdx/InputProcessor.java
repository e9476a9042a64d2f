// Stand-in for the libGDX engine: receiver of key and touch input. Not the engine itself.
package com.badlogic.gdx;

public interface InputProcessor {
	/** key down */
	boolean a(int keycode);

	/** key up */
	boolean b(int keycode);

	/** key typed */
	boolean a(char character);

	/** touch down */
	boolean a(int screenX, int screenY, int pointer, int button);

	/** touch up */
	boolean b(int screenX, int screenY, int pointer, int button);

	/** touch dragged */
	boolean a(int screenX, int screenY, int pointer);
}
