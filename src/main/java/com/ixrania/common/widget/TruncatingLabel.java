/*
 * Label that shortens its text with "..." to stay within the width k(), cutting either from the
 * end or from the start, and always keeping the prefix. setText stores prefix and text, fills
 * layout via x().a.a, and calls updateText. updateText also runs from w() and from the
 * a(CharSequence) override.
 */
package com.ixrania.common.widget;

import com.badlogic.gdx.graphics.g2d.b;
import com.badlogic.gdx.utils.ai;

@SuppressWarnings("all")
public class TruncatingLabel extends LocalizedLabel {

	private b.d layout = new b.d();
	private String text;
	private String prefix;
	private float maxWidth;
	private boolean truncateLeft;
	
	public TruncatingLabel(CharSequence text, com.badlogic.gdx.f.a.a.f.a style) {
		super(" ", style);
		setText("", text.toString());
	}

	public void setText(String prefix, String text) {
		this.prefix = prefix;
		this.text = text;
		x().a.a(prefix + text, layout);
		e_();
		updateText();
	}
	
	/**
	 * Returns layout.a capped at maxWidth; for example, 180 with maxWidth 150 gives 150. The null
	 * check covers calls made before the field initializer has run.
	 */
	@Override
	public float H() {
		return layout == null ? 0 : 
			layout.a > maxWidth ? maxWidth : layout.a;
	}

	@Override
    public void a(CharSequence name) {
		setText("", name.toString());
    }
	
	private void updateText() {
		String label;
		// maxWidth is re-read from k() on each update, so H() caps at the width seen at the last
		// update.
		maxWidth = k();
		String input = this.text;
		
		b.d tmp = new b.d(layout);
		if (tmp.a > maxWidth) {
			// drop characters until the text with its ellipsis fits the width
			while(tmp.a > maxWidth && input.length() > 1) {
				if (truncateLeft) {
					input = input.substring(0, input.length() - 1);
					x().a.a(prefix + input  + "...", tmp);
				}
				else {
					input = input.substring(1);
					x().a.a(prefix + "..." + input, tmp);
				}
			}
			
			if (truncateLeft)
				label = prefix + input + "...";
			else
				label = prefix + "..." + input;
		}
		else
			label = prefix + input;
		
		ai s = y();
		// The result is written into the object from y() instead of calling a(), because this
		// class overrides a() to call setText, which would run updateText again.
		s.a(0);
		s.b(label);
	}
    
	@Override
	public void w() {
		// Truncation is recomputed before the superclass step, so it follows the current width.
		updateText();
		super.w();
	}
}
