// Stand-in for the libGDX engine: actor: a named, positioned node of the scene graph. Not the engine itself.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.f.a.b_2;
import com.badlogic.gdx.f.a.c;
import com.badlogic.gdx.f.a.d;
import com.badlogic.gdx.f.a.e;
import com.badlogic.gdx.f.a.h;
import com.badlogic.gdx.f.a.i;
import com.badlogic.gdx.math.k;

import java.util.ArrayList;
import java.util.List;

public abstract class Actor {
	private String name;
	private float x, y, width, height, scaleX = 1, rotation;
	private boolean visible = true;
	private i touchable = i.enabled;
	private e parent;
	private h stage;
	private final List<d> listeners = new ArrayList<>();
	private final com.badlogic.gdx.graphics.b color = new com.badlogic.gdx.graphics.b(1, 1, 1, 1);

	/** set name */
	public void a(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/** parent */
	public e f() {
		return parent;
	}

	public void setParent(e parent) {
		this.parent = parent;
	}

	/** stage */
	public h e() {
		return stage;
	}

	public void setStage(h stage) {
		this.stage = stage;
	}

	/** x */
	public float i() {
		return x;
	}

	/** y */
	public float j() {
		return y;
	}

	/** width */
	public float k() {
		return width;
	}

	/** height */
	public float l() {
		return height;
	}

	/** set x */
	public void b(float x) {
		this.x = x;
	}

	/** set y */
	public void c(float y) {
		this.y = y;
	}

	/** set width */
	public void d(float width) {
		this.width = width;
	}

	/** set height */
	public void e(float height) {
		this.height = height;
	}

	/** set position */
	public void a(float x, float y) {
		this.x = x;
		this.y = y;
	}

	/** set bounds */
	public void a(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	/** set scale x */
	public void f(float scaleX) {
		this.scaleX = scaleX;
	}

	/** set rotation */
	public void g(float degrees) {
		rotation = degrees;
	}

	/** set visible */
	public void a(boolean visible) {
		this.visible = visible;
	}

	public boolean isVisible() {
		return visible;
	}

	/** set touchable */
	public void a(i touchable) {
		this.touchable = touchable;
	}

	public i getTouchable() {
		return touchable;
	}

	/** set colour */
	public void a(com.badlogic.gdx.graphics.b color) {
		this.color.a(color);
	}

	/** add listener */
	public boolean a(d listener) {
		return listeners.add(listener);
	}

	/** remove from the parent */
	public boolean j_() {
		return parent != null && parent.c(this);
	}

	/** local to stage coordinates */
	public k b(k point) {
		// Sums positions only; libGDX also applies each actor's scale and rotation.
		for (Actor a = this; a != null; a = a.parent) {
			point.d += a.x;
			point.e += a.y;
		}
		return point;
	}

	public k stageToLocalCoordinates(k point) {
		for (Actor a = this; a != null; a = a.parent) {
			point.d -= a.x;
			point.e -= a.y;
		}
		return point;
	}

	/** hit: this actor when the point lies inside it and it is visible (and touchable when asked) */
	public b_2 a(float x, float y, boolean touchable) {
		if (!visible || (touchable && this.touchable != i.enabled)) return null;
		return x >= 0 && x < width && y >= 0 && y < height ? (b_2) this : null;
	}

	/** draw */
	public void a(com.badlogic.gdx.graphics.g2d.a batch, float parentAlpha) {
	}

	/** Lays out this actor for its current size; groups lay out their children after. */
	public void validate() {
	}

	/** Passes the event to the listeners of the target, then of each ancestor. */
	public boolean fire(c event) {
		event.setTarget((b_2) this);
		if (event.getStage() == null) event.setStage(stage);
		// Bubble only; libGDX first runs capture listeners root-down and climbs only if the event
		// bubbles.
		for (Actor a = this; a != null && !event.isStopped(); a = a.parent) {
			event.setListenerActor((b_2) a);
			for (d listener : new ArrayList<>(a.listeners)) {
				if (listener.a(event)) event.handle();
			}
		}
		return event.isHandled();
	}

	@Override
	public String toString() {
		return name != null ? name : getClass().getSimpleName();
	}
}
