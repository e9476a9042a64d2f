// Stand-in for the libGDX engine: stage: holds the actors, lays them out, draws them and turns touches into events. Not the engine itself.
package com.badlogic.gdx.f.a;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.a;

import java.util.ArrayList;
import java.util.List;

public class h extends com.badlogic.gdx.i {
	private final com.badlogic.gdx.utils.c.c viewport;
	private final com.badlogic.gdx.graphics.g2d.a batch;
	private final e root = new e();
	private b_2 keyboardFocus;
	/** listener, listener actor, target and pointer of each touch a listener took */
	private final List<Object[]> touchFocuses = new ArrayList<>();

	public h(com.badlogic.gdx.utils.c.c viewport) {
		this(viewport, new com.badlogic.gdx.graphics.g2d.k());
	}

	public h(com.badlogic.gdx.utils.c.c viewport, com.badlogic.gdx.graphics.g2d.a batch) {
		this.viewport = viewport;
		this.batch = batch;
		root.a(i.childrenOnly);
		root.setStage(this);
		viewport.a(Gdx.b.a(), Gdx.b.b(), true);
	}

	/** act: lays out the actors */
	public void a(float delta) {
		// Lays out the root at stage size; libGDX act calls act on the actors instead.
		root.a(0, 0, j(), k());
		root.validate();
	}

	/** draw */
	public void a() {
		// Lays out first; libGDX draw does not act.
		a(0f);
		Camera camera = l();
		camera.a();
		batch.a(camera.f);
		batch.a();
		root.a(batch, 1);
		batch.b();
	}

	/** add actor */
	public void b(Actor actor) {
		root.b(actor);
	}

	/** actors */
	public a<b_2> d() {
		return root.getChildren();
	}

	public e getRoot() {
		return root;
	}

	/** keyboard focus */
	public b_2 g() {
		return keyboardFocus;
	}

	public void setKeyboardFocus(b_2 actor) {
		keyboardFocus = actor;
	}

	/** batch */
	public com.badlogic.gdx.graphics.g2d.a h() {
		return batch;
	}

	/** viewport */
	public com.badlogic.gdx.utils.c.c i() {
		return viewport;
	}

	/** width */
	public float j() {
		return viewport.getWorldWidth();
	}

	/** height */
	public float k() {
		return viewport.getWorldHeight();
	}

	/** camera */
	public Camera l() {
		return viewport.getCamera();
	}

	public Vector3 screenToStageCoordinates(int screenX, int screenY) {
		return l().unproject(new Vector3(screenX, screenY, 0), viewport.getScreenX(), viewport.getScreenY(),
				viewport.getScreenWidth(), viewport.getScreenHeight(), Gdx.b.b());
	}

	public void addTouchFocus(g listener, b_2 listenerActor, b_2 target, int pointer) {
		touchFocuses.add(new Object[] {listener, listenerActor, target, pointer});
	}

	/** key down: a focused text field takes its delete key */
	@Override
	public boolean a(int keycode) {
		// No key event reaches the focused actor here; libGDX fires one at it.
		return keycode == 67 && keyboardFocus instanceof com.badlogic.gdx.f.a.a.m && keyboardFocus.e() == this;
	}

	/** key typed: goes to the focused text field */
	@Override
	public boolean a(char character) {
		if (keyboardFocus instanceof com.badlogic.gdx.f.a.a.m && keyboardFocus.e() == this) {
			((com.badlogic.gdx.f.a.a.m) keyboardFocus).typed(character);
			return true;
		}
		return false;
	}

	/** touch down: fired at the actor hit */
	@Override
	public boolean a(int screenX, int screenY, int pointer, int button) {
		a(0f);
		Vector3 pos = screenToStageCoordinates(screenX, screenY);
		b_2 target = root.a(pos.a, pos.b, true);
		if (target == null) return false;
		f event = new f(f.Type.touchDown, pos.a, pos.b, pointer, button);
		event.setStage(this);
		return target.fire(event);
	}

	/** touch up: to the listeners that took the touch */
	@Override
	public boolean b(int screenX, int screenY, int pointer, int button) {
		return toFocuses(f.Type.touchUp, screenX, screenY, pointer, button);
	}

	/** touch dragged: to the listeners that took the touch */
	@Override
	public boolean a(int screenX, int screenY, int pointer) {
		return toFocuses(f.Type.touchDragged, screenX, screenY, pointer, 0);
	}

	private boolean toFocuses(f.Type type, int screenX, int screenY, int pointer, int button) {
		Vector3 pos = screenToStageCoordinates(screenX, screenY);
		boolean handled = false;
		for (Object[] focus : new ArrayList<>(touchFocuses)) {
			if ((Integer) focus[3] != pointer) continue;
			if (type == f.Type.touchUp) touchFocuses.remove(focus);
			f event = new f(type, pos.a, pos.b, pointer, button);
			event.setStage(this);
			event.setTarget((b_2) focus[2]);
			event.setListenerActor((b_2) focus[1]);
			handled |= ((g) focus[0]).a(event);
		}
		return handled;
	}
}
