// Stand-in for the libGDX engine: input listener: touch down, dragged and up in the listener actor's coordinates. Not the engine itself.
package com.badlogic.gdx.f.a;

import com.badlogic.gdx.math.k;

public class g implements d {
	@Override
	public boolean a(c event) {
		// Only touch events; libGDX also passes key, scroll, enter and exit events.
		if (!(event instanceof f)) return false;
		f ev = (f) event;
		k local = ev.getListenerActor().stageToLocalCoordinates(new k(ev.stageX, ev.stageY));
		switch (ev.type) {
		case touchDown:
			// A listener that takes the touch down receives its drags and its touch up.
			boolean taken = a(ev, local.d, local.e, ev.pointer, ev.button);
			if (taken && ev.getStage() != null) ev.getStage().addTouchFocus(this, ev.getListenerActor(), ev.getTarget(), ev.pointer);
			return taken;
		case touchDragged:
			a(ev, local.d, local.e, ev.pointer);
			return true;
		default:
			b(ev, local.d, local.e, ev.pointer, ev.button);
			return true;
		}
	}

	/** touch down; true takes the touch */
	public boolean a(f event, float x, float y, int pointer, int button) {
		return false;
	}

	/** touch dragged */
	public void a(f event, float x, float y, int pointer) {
	}

	/** touch up */
	public void b(f event, float x, float y, int pointer, int button) {
	}
}
