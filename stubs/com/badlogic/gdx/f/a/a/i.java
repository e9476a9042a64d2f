// Stand-in for the libGDX engine: skin: styles, regions and drawables registered by name and type. Not the engine itself.
package com.badlogic.gdx.f.a.a;

import com.badlogic.gdx.graphics.g2d.d;
import com.badlogic.gdx.graphics.g2d.n;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.util.LinkedHashMap;
import java.util.Map;

public class i {
	private final Map<Class, Map<String, Object>> resources = new LinkedHashMap<>();

	/** add under the resource's own class */
	public void a(String name, Object resource) {
		a(name, resource, resource.getClass());
	}

	/** add */
	public void a(String name, Object resource, Class type) {
		resources.computeIfAbsent(type, t -> new LinkedHashMap<>()).put(name, resource);
	}

	/** add the regions of an atlas */
	public void a(com.badlogic.gdx.graphics.g2d.m atlas) {
		for (com.badlogic.gdx.graphics.g2d.m.AtlasRegion region : atlas.getRegions()) a(region.name, region, n.class);
	}

	/** the "default" resource of a type */
	public <T> T a(Class<T> type) {
		return a("default", type);
	}

	/** A resource by name, registered under the type or else under a type that extends it. */
	public <T> T a(String name, Class<T> type) {
		Object found = find(name, type);
		if (found == null) throw new GdxRuntimeException("No " + type.getName() + " registered with name: " + name);
		return type.cast(found);
	}

	private Object find(String name, Class type) {
		Map<String, Object> exact = resources.get(type);
		if (exact != null && exact.containsKey(name)) return exact.get(name);
		for (Map.Entry<Class, Map<String, Object>> entry : resources.entrySet()) {
			if (type.isAssignableFrom(entry.getKey()) && entry.getValue().containsKey(name)) return entry.getValue().get(name);
		}
		return null;
	}

	/** region */
	public n a(String name) {
		return a(name, n.class);
	}

	/** nine-patch: a registered one, or one made from a region and its splits */
	public d b(String name) {
		Object patch = find(name, d.class);
		if (patch != null) return (d) patch;
		n region = a(name);
		if (region instanceof com.badlogic.gdx.graphics.g2d.m.AtlasRegion && ((com.badlogic.gdx.graphics.g2d.m.AtlasRegion) region).splits != null) {
			int[] s = ((com.badlogic.gdx.graphics.g2d.m.AtlasRegion) region).splits;
			return new d(region, s[0], s[1], s[2], s[3]);
		}
		return new d(region);
	}

	/** drawable: a registered one, or one made from a region or nine-patch */
	public com.badlogic.gdx.f.a.b.f d(String name) {
		Object drawable = find(name, com.badlogic.gdx.f.a.b.f.class);
		if (drawable != null) return (com.badlogic.gdx.f.a.b.f) drawable;
		// A drawable built from a region or patch is not stored here, so each call makes a new
		// one; libGDX's skin stores it under the name.
		Object region = find(name, n.class);
		if (region instanceof com.badlogic.gdx.graphics.g2d.m.AtlasRegion && ((com.badlogic.gdx.graphics.g2d.m.AtlasRegion) region).splits != null) {
			return new com.badlogic.gdx.f.a.b.i(b(name));
		}
		if (region != null) return new com.badlogic.gdx.f.a.b.l((n) region);
		Object patch = find(name, d.class);
		if (patch != null) return new com.badlogic.gdx.f.a.b.i((d) patch);
		throw new GdxRuntimeException("No Drawable, NinePatch or TextureRegion registered with name: " + name);
	}
}
