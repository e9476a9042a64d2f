// Stand-in for the libGDX engine: label: a widget showing text in a style. Not the engine itself.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.utils.ai;

public class Label extends com.badlogic.gdx.f.a.a.o {
	public static class LabelStyle extends com.badlogic.gdx.f.a.a.f.a {
		public LabelStyle(BitmapFont font, com.badlogic.gdx.graphics.b color) {
			super(font, color);
		}
	}

	private com.badlogic.gdx.f.a.a.f.a style;
	private final ai text = new ai();
	private boolean wrap;
	private int align;

	public Label(CharSequence text, com.badlogic.gdx.f.a.a.i skin) {
		this(text, skin.a(com.badlogic.gdx.f.a.a.f.a.class));
	}

	public Label(CharSequence text, com.badlogic.gdx.f.a.a.f.a style) {
		this.style = style;
		this.text.b(String.valueOf(text));
		com.badlogic.gdx.graphics.g2d.b.d bounds = A();
		d(bounds.a);
		e(bounds.b);
	}

	/** set text */
	public void a(CharSequence newText) {
		text.a(0);
		text.b(String.valueOf(newText));
		e_();
	}

	/** A label's String argument is its text, as the code that calls it expects. */
	@Override
	public void a(String newText) {
		a((CharSequence) newText);
	}

	/** text */
	public ai y() {
		return text;
	}

	/** style */
	public com.badlogic.gdx.f.a.a.f.a x() {
		return style;
	}

	/** set style */
	public void a(com.badlogic.gdx.f.a.a.f.a style) {
		this.style = style;
	}

	/** bounds of the text */
	public com.badlogic.gdx.graphics.g2d.b.d A() {
		return style.a.a(text);
	}

	/** wrap */
	public void c(boolean wrap) {
		this.wrap = wrap;
	}

	/** alignment */
	public void a(int align) {
		this.align = align;
	}

	@Override
	public float H() {
		return wrap ? 0 : A().a;
	}

	@Override
	public float I() {
		return A().b;
	}

	@Override
	public void a(com.badlogic.gdx.graphics.g2d.a batch, float parentAlpha) {
		// Ignores alignment, wrap and colour; libGDX lays out the text with all three.
		style.a.a(batch, text, i(), j() + l());
	}
}
