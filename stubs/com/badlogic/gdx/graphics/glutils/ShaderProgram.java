// Stand-in for the libGDX engine: shader program under its long name. Not the engine itself.
package com.badlogic.gdx.graphics.glutils;

import com.badlogic.gdx.files.FileHandle;

public class ShaderProgram extends m {
	public ShaderProgram(FileHandle vertex, FileHandle fragment) {
		super(vertex, fragment);
	}
}
