// Stand-in for the libGDX engine: asset manager: queues assets and loads them on update. Not the engine itself.
package com.badlogic.gdx.a;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

public class e {
	private final Deque<Object[]> queue = new ArrayDeque<>();
	private final Map<String, Object> loaded = new HashMap<>();

	/** queue */
	public void a(String name, Class type, Object parameter) {
		// The parameter is dropped here, while libGDX hands it to the asset's loader.
		queue.add(new Object[] {name, type});
	}

	/** Loads one queued asset; true once the queue is empty. */
	public boolean a() {
		Object[] next = queue.poll();
		if (next != null) {
			String name = (String) next[0];
			Class type = (Class) next[1];
			Object asset;
			if (com.badlogic.gdx.graphics.g2d.m.class.isAssignableFrom(type)) asset = new TextureAtlas(Gdx.e.a(name));
			else if (com.badlogic.gdx.graphics.m.class.isAssignableFrom(type)) asset = new Texture(Gdx.e.a(name));
			else throw new GdxRuntimeException("No loader for type: " + type.getName());
			loaded.put(name, asset);
		}
		return queue.isEmpty();
	}

	/** get */
	public <T> T a(String name, Class<T> type) {
		Object asset = loaded.get(name);
		if (asset == null) throw new GdxRuntimeException("Asset not loaded: " + name);
		return type.cast(asset);
	}
}
