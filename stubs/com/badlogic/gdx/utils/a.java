// Stand-in for the libGDX engine: ordered array. Not the engine itself.
package com.badlogic.gdx.utils;

public class a<T> extends java.util.ArrayList<T> {
	public a() {
	}

	public a(java.util.Collection<T> items) {
		super(items);
	}

	/** first item */
	public T c() {
		return get(0);
	}
}
