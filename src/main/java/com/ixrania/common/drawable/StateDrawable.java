package com.ixrania.common.drawable;

import com.badlogic.gdx.f.a.b.f;

/** A drawable that draws one of four drawables depending on its state flags,
 * falling back to the up drawable.
 */
public class StateDrawable extends StateDrawableBase {

	protected f upDrawable;
	protected f downDrawable;
	protected f checkedDrawable;
	protected f disabledDrawable;

	/**
	 * Only up must be given; sizes and padding always come from it.
	 */
	public StateDrawable(f up, f down, f checked, f disabled) {
		super();
		if (up == null)
			throw new NullPointerException("up drawable cannot be null");
		this.upDrawable = up;
		this.downDrawable = down;
		this.checkedDrawable = checked;
		this.disabledDrawable = disabled;
	}

	public StateDrawable(f base) {
		this(base, null, null, null);
	}

	@Override
	public void a(com.badlogic.gdx.graphics.g2d.a batch, float x, float y, float width, float height) {
		f drawable = upDrawable;
		// Each flag selects its own drawable, checked first, then down; otherwise up is drawn.
		if (isChecked() && checkedDrawable != null) {
			drawable = checkedDrawable;
		} else if (isDown() && downDrawable != null) {
			drawable = downDrawable;
		}
		drawable.a(batch, x, y, width, height);
	}

	@Override
	public float a() {
		return upDrawable.a();
	}

	@Override
	public float b() {
		return upDrawable.b();
	}

	@Override
	public float c() {
		return upDrawable.c();
	}

	@Override
	public float d() {
		return upDrawable.d();
	}

	@Override
	public float e() {
		return upDrawable.e();
	}

	@Override
	public float f() {
		return upDrawable.f();
	}

}
