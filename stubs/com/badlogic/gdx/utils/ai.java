// Stand-in for the libGDX engine: a mutable string. Not the engine itself.
package com.badlogic.gdx.utils;

public class ai implements CharSequence {
	private final StringBuilder text = new StringBuilder();

	/** set length */
	public void a(int length) {
		text.setLength(length);
	}

	/** append */
	public ai b(String s) {
		text.append(s);
		return this;
	}

	@Override
	public int length() {
		return text.length();
	}

	@Override
	public char charAt(int index) {
		return text.charAt(index);
	}

	@Override
	public CharSequence subSequence(int start, int end) {
		return text.subSequence(start, end);
	}

	@Override
	public String toString() {
		return text.toString();
	}
}
