// Stand-in for the libGDX engine: texture under its long name. Not the engine itself.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.files.FileHandle;

public class Texture extends m {
	public enum TextureFilter {
		Nearest, Linear
	}

	public Texture(FileHandle file) {
		super(file);
	}
}
