// Stand-in for the libGDX engine: slider: a value between a minimum and maximum set by touching along it. Not the engine itself.
package com.badlogic.gdx.f.a.a;

public class j extends o {
	/** style: background and knob */
	public static class a {
		public com.badlogic.gdx.f.a.b.f a, c;
	}

	private final a style;
	private final boolean vertical;
	private final float step;
	private float min, max, value;

	public j(float min, float max, float step, boolean vertical, i skin) {
		this.style = skin.a(vertical ? "default-vertical" : "default-horizontal", a.class);
		this.min = min;
		this.max = max;
		this.step = step;
		this.vertical = vertical;
		this.value = min;
		a(new com.badlogic.gdx.f.a.g() {
			@Override
			public boolean a(com.badlogic.gdx.f.a.f event, float x, float y, int pointer, int button) {
				setFromPosition(x, y);
				return true;
			}

			@Override
			public void a(com.badlogic.gdx.f.a.f event, float x, float y, int pointer) {
				setFromPosition(x, y);
			}
		});
		d(H());
		e(I());
	}

	private void setFromPosition(float x, float y) {
		float percent = vertical ? y / l() : x / k();
		percent = Math.max(0, Math.min(1, percent));
		float v = min + percent * (max - min);
		setValue(min + Math.round((v - min) / step) * step);
	}

	private void setValue(float v) {
		if (v == value) return;
		value = v;
		fire(new com.badlogic.gdx.f.a.b.c.a());
	}

	/** value */
	public float y() {
		return value;
	}

	/** set the value, with a new minimum */
	public void d(float value, float min) {
		this.min = min;
		setValue(Math.max(min, value));
	}

	/** set the maximum */
	public void h(float max) {
		this.max = max;
		setValue(Math.min(max, value));
	}

	@Override
	public float H() {
		float knob = style.c != null ? style.c.e() : 0;
		return vertical ? Math.max(knob, style.a != null ? style.a.e() : 0) : 140;
	}

	@Override
	public float I() {
		float knob = style.c != null ? style.c.f() : 0;
		return vertical ? 140 : Math.max(knob, style.a != null ? style.a.f() : 0);
	}

	/**
	 * Only the background is drawn here, with no knob, unlike libGDX, which draws the knob at the
	 * value.
	 */
	@Override
	public void a(com.badlogic.gdx.graphics.g2d.a batch, float parentAlpha) {
		if (style.a != null) style.a.a(batch, i(), j(), k(), l());
	}
}
