// Stand-in for the libGDX engine: font generator; the stand-in checks the font file and makes fonts of the asked size. Not the engine itself.
package com.badlogic.gdx.graphics.g2d.freetype;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.utils.GdxRuntimeException;

public class FreeTypeFontGenerator {
	public static class FreeTypeFontParameter {
		/** size in pixels */
		public int a_3 = 16;
		/** characters to make glyphs for */
		public String i;
		/** minification and magnification filters */
		public Texture.TextureFilter n, o;
	}

	/** Reads the font, which must be a TrueType or OpenType file. */
	public FreeTypeFontGenerator(FileHandle file) {
		byte[] data = file.readBytes();
		int tag = data.length < 4 ? 0 : ((data[0] & 0xff) << 24) | ((data[1] & 0xff) << 16) | ((data[2] & 0xff) << 8) | (data[3] & 0xff);
		if (tag != 0x00010000 && tag != 0x4F54544F && tag != 0x74727565) {
			throw new GdxRuntimeException("Couldn't load font " + file);
		}
	}

	public BitmapFont generateFont(FreeTypeFontParameter parameter) {
		// Filters are ignored and no glyphs are rasterized, unlike libGDX.
		return new BitmapFont(new BitmapFont.a(parameter.a_3, parameter.i));
	}
}
