// Stand-in for the libGDX engine: asset manager under its long name. Not the engine itself.
package com.badlogic.gdx.assets;

public class AssetManager extends com.badlogic.gdx.a.e {
	public void load(String name, Class type, Object parameter) {
		a(name, type, parameter);
	}

	public <T> T get(String name, Class<T> type) {
		return a(name, type);
	}
}
