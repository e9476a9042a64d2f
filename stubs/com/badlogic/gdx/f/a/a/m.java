// Stand-in for the libGDX engine: text field: keeps its text; typed characters pass its filter. Not the engine itself.
package com.badlogic.gdx.f.a.a;

import com.badlogic.gdx.Gdx;

public class m extends o {
	/** style: font, font colour, background, cursor and selection */
	public static class g {
		public com.badlogic.gdx.graphics.g2d.b a;
		public com.badlogic.gdx.graphics.b b;
		public com.badlogic.gdx.f.a.b.f e, h, i;
	}

	/** filter of typed characters */
	public interface f {
		/** true accepts the character */
		boolean a(m textField, char c);
	}

	private String text;
	private final g style;
	private f filter;

	public m(String text, g style) {
		this.text = text;
		this.style = style;
		a(new com.badlogic.gdx.f.a.g() {
			@Override
			public boolean a(com.badlogic.gdx.f.a.f event, float x, float y, int pointer, int button) {
				if (e() != null) e().setKeyboardFocus(m.this);
				Gdx.d.setOnscreenKeyboardVisible(true);
				return true;
			}
		});
		d(H());
		e(I());
	}

	/** text */
	public String G() {
		return text;
	}

	/** set text */
	public void b(String text) {
		this.text = text;
	}

	/** set filter */
	public void a(f filter) {
		this.filter = filter;
	}

	/** A typed character: backspace deletes the last one, others are added when the filter takes them. */
	public void typed(char c) {
		if (c == '\b') {
			if (!text.isEmpty()) text = text.substring(0, text.length() - 1);
		} else if (c >= ' ' && (filter == null || filter.a(this, c))) {
			text += c;
		}
	}

	@Override
	public float H() {
		return 150;
	}

	@Override
	public float I() {
		float insets = style.e != null ? style.e.c() + style.e.d() : 0;
		return style.a.e() + insets;
	}

	@Override
	public void a(com.badlogic.gdx.graphics.g2d.a batch, float parentAlpha) {
		if (style.e != null) style.e.a(batch, i(), j(), k(), l());
		style.a.a(batch, text, i(), j() + l());
	}
}
