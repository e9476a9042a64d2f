// Stand-in for the libGDX engine: texture atlas under its long name. Not the engine itself.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;

public class TextureAtlas extends m {
	public TextureAtlas(FileHandle file) {
		super(file);
	}

	public NinePatch createPatch(String name) {
		return (NinePatch) c(name);
	}
}
