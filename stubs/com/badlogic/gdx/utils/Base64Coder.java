// Stand-in for the libGDX engine: Base64 coding, handed on to java.util.Base64. Not the engine itself.
package com.badlogic.gdx.utils;

public class Base64Coder {
	public static char[] encode(byte[] data) {
		return java.util.Base64.getEncoder().encodeToString(data).toCharArray();
	}

	/** Throws IllegalArgumentException for text that is not Base64. */
	public static byte[] decode(char[] code) {
		return java.util.Base64.getDecoder().decode(new String(code));
	}
}
