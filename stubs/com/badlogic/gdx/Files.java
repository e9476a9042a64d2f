// Stand-in for the libGDX engine: internal files, read from the app's packaged assets. Not the engine itself.
package com.badlogic.gdx;

public interface Files {
	com.badlogic.gdx.files.FileHandle a(String path);

	com.badlogic.gdx.files.FileHandle b(String path);
}
