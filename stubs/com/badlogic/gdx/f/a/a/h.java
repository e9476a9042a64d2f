// Stand-in for the libGDX engine: scroll pane: shows part of its widget, scrolled vertically. Not the engine itself.
package com.badlogic.gdx.f.a.a;

import com.badlogic.gdx.scenes.scene2d.utils.Layout;

/**
 * Nothing is clipped here, while libGDX's scroll pane clips its widget to the pane's bounds.
 */
public class h extends com.badlogic.gdx.f.a.e implements Layout {
	/** style: vertical scroll bar and knob */
	public static class a {
		public com.badlogic.gdx.f.a.b.f e, f;
	}

	private final com.badlogic.gdx.f.a.b_2 widget;
	private final a style;
	private float scrollY;

	public h(com.badlogic.gdx.f.a.b_2 widget) {
		this(widget, new a());
	}

	public h(com.badlogic.gdx.f.a.b_2 widget, a style) {
		this.widget = widget;
		this.style = style;
		b(widget);
	}

	private float widgetHeight() {
		return Math.max(l(), widget instanceof Layout ? ((Layout) widget).I() : widget.l());
	}

	/** layout: the widget is as wide as the pane and at least as high */
	public void c_() {
		placeWidget();
	}

	private void placeWidget() {
		float height = widgetHeight();
		scrollY = Math.max(0, Math.min(scrollY, height - l()));
		widget.a(0, l() - height + scrollY, k(), height);
	}

	@Override
	public void validate() {
		c_();
		super.validate();
	}

	@Override
	public float H() {
		return widget instanceof Layout ? ((Layout) widget).H() : widget.k();
	}

	@Override
	public float I() {
		return widget instanceof Layout ? ((Layout) widget).I() : widget.l();
	}

	@Override
	public float getMinWidth() {
		return 0;
	}

	@Override
	public float getMinHeight() {
		return 0;
	}

	/** scroll bar width */
	public float R() {
		float bar = style.e != null ? style.e.e() : 0;
		return Math.max(bar, style.f != null ? style.f.e() : 0);
	}

	/** scroll y, from the top */
	public float M() {
		return scrollY;
	}

	/** set scroll y */
	public void i(float y) {
		scrollY = y;
		placeWidget();
	}

	/** set visual scroll y */
	public void k(float y) {
		i(y);
	}

	/** scroll to y */
	public void m(float y) {
		i(y);
	}

	/** scroll options the plain stand-in does not use: scrolling disabled, fading, overscroll, flick scroll */
	public void b(boolean x, boolean y) {
	}

	public void c(boolean x, boolean y) {
	}

	public void d(boolean x, boolean y) {
	}

	public void d(boolean fade) {
	}

	public void e(boolean flick) {
	}

	/** only points inside the pane reach its widget */
	@Override
	public com.badlogic.gdx.f.a.b_2 a(float x, float y, boolean touchable) {
		if (x < 0 || x >= k() || y < 0 || y >= l()) return null;
		return super.a(x, y, touchable);
	}
}
