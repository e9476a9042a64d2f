/*
 * Creates a ShaderProgram from the files named by vert and frag through Gdx.e. When shader.b() is
 * false it logs a warning with shader.a(), and it returns the program either way.
 */
package com.ixrania.common.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.ixrania.common.log.Logger;

public class ShaderUtils {
	private static Logger log = Logger.getLogger(ShaderUtils.class.getName());

	public static ShaderProgram loadShader(String vert, String frag) {
		ShaderProgram shader = new ShaderProgram(Gdx.e.a(vert), Gdx.e.a(frag));
		if (!shader.b())
			log.warn(
					"Error loading shader vert %s, frag %s, log :\n%s", 
					vert, frag, shader.a());
		return shader;
	}
}
