// Stand-in for the libGDX engine: input multiplexer, passing input to each processor until one handles it. Not the engine itself.
package com.badlogic.gdx;

/**
 * Passes each event to the processors in order until one returns true; unlike libGDX's
 * InputMultiplexer, processors cannot be added later.
 */
public class j implements InputProcessor {
	private final InputProcessor[] processors;

	public j(InputProcessor... processors) {
		this.processors = processors;
	}

	@Override
	public boolean a(int keycode) {
		for (InputProcessor p : processors) if (p.a(keycode)) return true;
		return false;
	}

	@Override
	public boolean b(int keycode) {
		for (InputProcessor p : processors) if (p.b(keycode)) return true;
		return false;
	}

	@Override
	public boolean a(char character) {
		for (InputProcessor p : processors) if (p.a(character)) return true;
		return false;
	}

	@Override
	public boolean a(int screenX, int screenY, int pointer, int button) {
		for (InputProcessor p : processors) if (p.a(screenX, screenY, pointer, button)) return true;
		return false;
	}

	@Override
	public boolean b(int screenX, int screenY, int pointer, int button) {
		for (InputProcessor p : processors) if (p.b(screenX, screenY, pointer, button)) return true;
		return false;
	}

	@Override
	public boolean a(int screenX, int screenY, int pointer) {
		for (InputProcessor p : processors) if (p.a(screenX, screenY, pointer)) return true;
		return false;
	}
}
