// Stand-in for the libGDX engine: bitmap font; the stand-in measures text from the font size and draws nothing. Not the engine itself.
package com.badlogic.gdx.graphics.g2d;

public class b {
	/** font data: the size in pixels and the characters it has glyphs for */
	public static class a {
		public final int size;
		public final String characters;

		public a(int size, String characters) {
			this.size = size;
			this.characters = characters;
		}
	}

	/** text bounds */
	public static class d {
		/** width */
		public float a;
		/** height */
		public float b;

		public d() {
		}

		public d(d bounds) {
			a = bounds.a;
			b = bounds.b;
		}
	}

	private final a data;
	private final n region;
	private float scale = 1;
	private final com.badlogic.gdx.graphics.b color = new com.badlogic.gdx.graphics.b(1, 1, 1, 1);

	/** The default font, 15 pixels high. */
	public b() {
		this(new a(15, null), null, false);
	}

	public b(a data, n region, boolean integer) {
		this.data = data;
		this.region = region;
	}

	/** bounds of the text, one line per line break; each character advances 0.6 of the size */
	public d a(CharSequence text) {
		return a(text, new d());
	}

	public d a(CharSequence text, d bounds) {
		int lines = 1, longest = 0, current = 0;
		for (int i = 0; i < text.length(); i++) {
			if (text.charAt(i) == '\n') {
				lines++;
				current = 0;
			} else {
				longest = Math.max(longest, ++current);
			}
		}
		// Each character adds 0.6 of the size, so "ab" at size 20 gives 24; libGDX sums glyph
		// advances.
		bounds.a = longest * data.size * 0.6f * scale;
		bounds.b = data.size * scale + (lines - 1) * e();
		return bounds;
	}

	/** draw */
	public d a(com.badlogic.gdx.graphics.g2d.a batch, CharSequence text, float x, float y) {
		return a(text);
	}

	/** draw within a width */
	public d a(com.badlogic.gdx.graphics.g2d.a batch, CharSequence text, float x, float y, int targetWidth, int halign) {
		return a(text);
	}

	/** colour */
	public void a(com.badlogic.gdx.graphics.b c) {
		color.a(c);
	}

	public void a(float r, float g, float bl, float alpha) {
		color.u = r;
		color.v = g;
		color.w = bl;
		color.x = alpha;
	}

	/** scale */
	public void b(float scale) {
		this.scale = scale;
	}

	/** line height */
	public float e() {
		return data.size * 1.2f * scale;
	}

	/** data */
	public a i() {
		return data;
	}

	/** region */
	public n d() {
		return region;
	}
}
