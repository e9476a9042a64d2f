// Stand-in for the libGDX engine: button: a table that tracks pressed, checked and disabled. Not the engine itself.
package com.badlogic.gdx.f.a.a;

import com.badlogic.gdx.f.a.i;

public class a extends k {
	/** button style: up, down, over, checked, checked over and disabled drawables */
	public static class a_2 {
		public com.badlogic.gdx.f.a.b.f a, b, c, d, e, f, checked;
	}

	private a_2 style;
	private boolean checked;
	private boolean disabled;
	private final com.badlogic.gdx.f.a.b.d clickListener;

	public a(a_2 style) {
		this.style = style;
		a(i.enabled);
		clickListener = new com.badlogic.gdx.f.a.b.d() {
			@Override
			public void b(com.badlogic.gdx.f.a.f event, float x, float y) {
				if (!disabled) a.this.d(!checked);
			}
		};
		a(clickListener);
		a(style.a);
		d(H());
		e(I());
	}

	/** style */
	public a_2 G() {
		return style;
	}

	/** pressed */
	public boolean C() {
		return clickListener.isPressed();
	}

	/** over: on a touch screen, while pressed */
	public boolean D() {
		return clickListener.isPressed();
	}

	/** checked */
	public boolean F() {
		return checked;
	}

	/** set checked */
	public void d(boolean checked) {
		// No change event is fired here, while libGDX's button fires one when its checked state
		// changes.
		this.checked = checked;
	}

	/** set disabled */
	public void e(boolean disabled) {
		this.disabled = disabled;
	}

	private com.badlogic.gdx.f.a.b.f stateDrawable() {
		a_2 s = G();
		if (disabled && s.f != null) return s.f;
		if (C() && s.b != null) return s.b;
		if (checked && s.d != null) return s.d;
		return s.a;
	}

	/** Draws with the drawable of its state as background. */
	@Override
	public void a(com.badlogic.gdx.graphics.g2d.a batch, float parentAlpha) {
		a(stateDrawable());
		super.a(batch, parentAlpha);
	}
}
