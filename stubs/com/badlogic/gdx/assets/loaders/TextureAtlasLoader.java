// Stand-in for the libGDX engine: texture atlas loader under its long name. Not the engine itself.
package com.badlogic.gdx.assets.loaders;

public class TextureAtlasLoader {
	public static class TextureAtlasParameter extends com.badlogic.gdx.a.a.n.a {
	}
}
