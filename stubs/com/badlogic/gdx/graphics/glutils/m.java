// Stand-in for the libGDX engine: shader program; the stand-in reads and checks the sources, compiles nothing and keeps uniforms set. Not the engine itself.
package com.badlogic.gdx.graphics.glutils;

import com.badlogic.gdx.files.FileHandle;

import java.util.HashMap;
import java.util.Map;

public class m {
	/** pedantic: whether setting a uniform the shader lacks is an error */
	public static boolean a = true;

	private final boolean compiled;
	private final String log;
	public final Map<String, Object> uniforms = new HashMap<>();

	/** Reads both sources; each must hold a main function. */
	public m(FileHandle vertex, FileHandle fragment) {
		String vert = vertex.readString();
		String frag = fragment.readString();
		StringBuilder problems = new StringBuilder();
		if (!vert.contains("void main")) problems.append("vertex shader has no main function\n");
		if (!frag.contains("void main")) problems.append("fragment shader has no main function\n");
		compiled = problems.length() == 0;
		log = problems.toString();
	}

	/** compiled */
	public boolean b() {
		return compiled;
	}

	/** log */
	public String a() {
		return log;
	}

	/** uniform float */
	public void a(String name, float value) {
		// Ignores pedantic: libGDX throws here for a uniform the shader lacks.
		uniforms.put(name, value);
	}

	/** uniform int */
	public void a(String name, int value) {
		uniforms.put(name, value);
	}
}
