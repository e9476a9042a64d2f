// Stand-in for the libGDX engine: input adapter, an input processor that handles nothing. Not the engine itself.
package com.badlogic.gdx;

public class i implements InputProcessor {
	@Override
	public boolean a(int keycode) {
		return false;
	}

	@Override
	public boolean b(int keycode) {
		return false;
	}

	@Override
	public boolean a(char character) {
		return false;
	}

	@Override
	public boolean a(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	@Override
	public boolean b(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	@Override
	public boolean a(int screenX, int screenY, int pointer) {
		return false;
	}
}
