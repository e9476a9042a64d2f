// Stand-in for the libGDX engine: texture atlas, read from the engine's atlas text format. Not the engine itself.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;

import java.util.LinkedHashMap;
import java.util.Map;

public class m {
	/** A region of a page, with its nine-patch splits (left, right, top, bottom) when it has them. */
	public static class AtlasRegion extends n {
		public final String name;
		public int[] splits;

		public AtlasRegion(com.badlogic.gdx.graphics.m texture, int x, int y, int width, int height, String name) {
			super(texture, x, y, width, height);
			this.name = name;
		}
	}

	private final Map<String, AtlasRegion> regions = new LinkedHashMap<>();

	/** Each page is a blank line, the image file and its settings; each region a name and indented settings. */
	public m(FileHandle file) {
		Texture page = null;
		String name = null;
		Map<String, String> values = new LinkedHashMap<>();
		for (String line : (file.readString() + "\n\n").split("\r?\n", -1)) {
			boolean indented = line.startsWith(" ") || line.startsWith("\t");
			if (name != null && !indented) {
				addRegion(page, name, values);
				name = null;
				values.clear();
			}
			line = line.trim();
			if (line.isEmpty()) {
				page = null;
			} else if (page == null) {
				page = new Texture(file.sibling(line));
			} else if (line.contains(":")) {
				values.put(line.substring(0, line.indexOf(':')).trim(), line.substring(line.indexOf(':') + 1).trim());
			} else {
				name = line;
				values.clear();
			}
		}
	}

	private void addRegion(Texture page, String name, Map<String, String> values) {
		int[] xy = ints(values.get("xy"));
		int[] size = ints(values.get("size"));
		AtlasRegion region = new AtlasRegion(page, xy[0], xy[1], size[0], size[1], name);
		if (values.containsKey("split")) region.splits = ints(values.get("split"));
		// A repeated name replaces the earlier region; libGDX keeps both, findRegion returning the
		// first.
		regions.put(name, region);
	}

	private static int[] ints(String text) {
		String[] parts = text.split(",");
		int[] result = new int[parts.length];
		for (int i = 0; i < parts.length; i++) result[i] = Integer.parseInt(parts[i].trim());
		return result;
	}

	public java.util.Collection<AtlasRegion> getRegions() {
		return regions.values();
	}

	/** the region with this name, or null */
	public AtlasRegion a(String name) {
		return regions.get(name);
	}

	/** The nine-patch of a region, or null; throws IllegalArgumentException for a region without splits. */
	public d c(String name) {
		AtlasRegion region = a(name);
		if (region == null) return null;
		if (region.splits == null) throw new IllegalArgumentException("Region does not have ninepatch splits: " + name);
		int[] s = region.splits;
		// Pad values are dropped; libGDX sets them as patch padding.
		return new NinePatch(region, s[0], s[1], s[2], s[3]);
	}
}
