// Stand-in for the libGDX engine: widget: an actor with a preferred size that lays itself out. Not the engine itself.
package com.badlogic.gdx.f.a.a;

import com.badlogic.gdx.scenes.scene2d.utils.Layout;

public class o extends com.badlogic.gdx.f.a.b_2 implements Layout {
	/** layout */
	public void w() {
	}

	@Override
	public float H() {
		return 0;
	}

	@Override
	public float I() {
		return 0;
	}

	@Override
	public float getMinWidth() {
		return H();
	}

	@Override
	public float getMinHeight() {
		return I();
	}

	/** invalidate hierarchy: the tables holding this widget measure again */
	public void e_() {
		for (com.badlogic.gdx.f.a.e parent = f(); parent != null; parent = parent.f()) {
			if (parent instanceof k) ((k) parent).a_();
		}
	}

	public void pack() {
		d(H());
		e(I());
		w();
	}

	@Override
	public void validate() {
		// Always lays out; libGDX skips this while the layout is still valid.
		w();
	}
}
