// Stand-in for the libGDX engine: group: an actor holding child actors in order. Not the engine itself.
package com.badlogic.gdx.f.a;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.a;

public class e extends b_2 {
	private final a<b_2> children = new a<>();

	/** add actor, taking it from its old parent */
	public void b(Actor actor) {
		if (actor.f() != null) actor.f().c(actor);
		children.add((b_2) actor);
		actor.setParent(this);
		actor.setStage(e());
	}

	/** remove actor */
	public boolean c(Actor actor) {
		if (!children.remove(actor)) return false;
		actor.setParent(null);
		actor.setStage(null);
		return true;
	}

	/** transform: the plain stand-in never transforms children */
	public void d(boolean transform) {
	}

	/** clear children */
	public void d() {
		for (b_2 child : new a<b_2>(children)) c(child);
	}

	public a<b_2> getChildren() {
		return children;
	}

	@Override
	public void setStage(h stage) {
		super.setStage(stage);
		for (b_2 child : children) child.setStage(stage);
	}

	@Override
	public b_2 a(float x, float y, boolean touchable) {
		if (!isVisible() || (touchable && getTouchable() == i.disabled)) return null;
		for (int n = children.size() - 1; n >= 0; n--) {
			b_2 child = children.get(n);
			// Only the child's position is subtracted; libGDX also undoes its rotation and scale.
			b_2 hit = child.a(x - child.i(), y - child.j(), touchable);
			if (hit != null) return hit;
		}
		return super.a(x, y, touchable);
	}

	@Override
	public void a(com.badlogic.gdx.graphics.g2d.a batch, float parentAlpha) {
		b(batch, parentAlpha);
	}

	/** draw children */
	protected void b(com.badlogic.gdx.graphics.g2d.a batch, float parentAlpha) {
		for (b_2 child : new a<b_2>(children)) {
			if (child.isVisible()) child.a(batch, parentAlpha);
		}
	}

	@Override
	public void validate() {
		for (b_2 child : new a<b_2>(children)) child.validate();
	}
}
