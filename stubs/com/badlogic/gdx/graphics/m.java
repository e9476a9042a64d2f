// Stand-in for the libGDX engine: texture; the stand-in keeps its size and source, uploads nothing. Not the engine itself.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.files.FileHandle;

public class m {
	/** texture filter */
	public enum a {
		Nearest, Linear
	}

	private final int width;
	private final int height;

	public m(k pixmap) {
		this(pixmap.getWidth(), pixmap.getHeight());
	}

	public m(int width, int height) {
		this.width = width;
		this.height = height;
	}

	/** Reads the image file, which must exist, and takes its size from a PNG header. */
	public m(FileHandle file) {
		byte[] data = file.readBytes();
		if (data.length >= 24 && data[1] == 'P' && data[2] == 'N' && data[3] == 'G') {
			width = java.nio.ByteBuffer.wrap(data, 16, 4).getInt();
			height = java.nio.ByteBuffer.wrap(data, 20, 4).getInt();
		} else {
			// Non-PNG images get size 0 here; libGDX decodes them.
			width = height = 0;
		}
	}

	/** bind */
	public void f() {
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
