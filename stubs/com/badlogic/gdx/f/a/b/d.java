// Stand-in for the libGDX engine: click listener: a touch that goes down and up over its actor is a click. Not the engine itself.
package com.badlogic.gdx.f.a.b;

import com.badlogic.gdx.f.a.f;

public class d extends com.badlogic.gdx.f.a.g {
	private int pressedPointer = -1;

	@Override
	public boolean a(f event, float x, float y, int pointer, int button) {
		if (pressedPointer != -1) return false;
		pressedPointer = pointer;
		return true;
	}

	@Override
	public void b(f event, float x, float y, int pointer, int button) {
		if (pointer != pressedPointer) return;
		pressedPointer = -1;
		com.badlogic.gdx.f.a.b_2 actor = event.getListenerActor();
		// Exact bounds only; libGDX also accepts a release within a small tap slop.
		if (x >= 0 && y >= 0 && x < actor.k() && y < actor.l()) b(event, x, y);
	}

	/** clicked */
	public void b(f event, float x, float y) {
	}

	public boolean isPressed() {
		return pressedPointer != -1;
	}
}
