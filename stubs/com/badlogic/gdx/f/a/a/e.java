// Stand-in for the libGDX engine: image: a widget that draws a drawable. Not the engine itself.
package com.badlogic.gdx.f.a.a;

public class e extends o {
	private final com.badlogic.gdx.f.a.b.f drawable;

	public e(com.badlogic.gdx.f.a.b.f drawable) {
		this.drawable = drawable;
		d(H());
		e(I());
	}

	@Override
	public float H() {
		return drawable != null ? drawable.e() : 0;
	}

	@Override
	public float I() {
		return drawable != null ? drawable.f() : 0;
	}

	@Override
	public void a(com.badlogic.gdx.graphics.g2d.a batch, float parentAlpha) {
		if (drawable != null) drawable.a(batch, i(), j(), k(), l());
	}
}
