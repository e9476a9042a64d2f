/*
 * Two engine tests that need no device. One sets Gdx.g to a GL object whose glViewport records its
 * arguments, then checks what a 375 by 250 viewport sets for an 801 by 500 screen. The other
 * checks Ray equality and hashing.
 */
package com.badlogic.gdx;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.math.collision.Ray;

import org.junit.Test;

public class EngineTest {
	@Test
	public void fitViewportScalesAndCentresTheWorld() {
		int[] bounds = new int[4];
		// Only glViewport keeps anything; the other calls are accepted and do nothing.
		Gdx.g = new com.badlogic.gdx.graphics.f() {
			public void glClearColor(float r, float g, float b, float a) {
			}

			public void glClear(int mask) {
			}

			public void glActiveTexture(int texture) {
			}

			public void glViewport(int x, int y, int width, int height) {
				bounds[0] = x;
				bounds[1] = y;
				bounds[2] = width;
				bounds[3] = height;
			}
		};
		com.badlogic.gdx.utils.c.a viewport = new com.badlogic.gdx.utils.c.a(375, 250);
		viewport.a(801, 500, true);
		// 500 / 250 = 2 is below 801 / 375 (about 2.14), so 375x250 grows to 750x500, and the 51
		// spare columns split as 25.5, kept as 25.
		assertArrayEquals(new int[] {25, 0, 750, 500}, bounds);
		// The last two numbers are half of 375 and half of 250.
		assertArrayEquals(new float[] {375, 250, 187.5f, 125}, new float[] {viewport.b().j, viewport.b().k, viewport.b().a.a, viewport.b().a.b}, 0);
	}

	@Test
	public void raysEqualByNormalisedDirectionAndExactClass() {
		Ray ray = new Ray(new Vector3(1, 2, 3), new Vector3(0, 0, 2));
		Ray same = new Ray(new Vector3(1, 2, 3), new Vector3(0, 0, 1));
		// Directions (0,0,2) and (0,0,1) differ only in length, yet the two rays are expected
		// equal and to share a hash code.
		assertEquals(ray, same);
		assertEquals(ray.hashCode(), same.hashCode());
		assertNotEquals(ray, new Ray(new Vector3(1, 2, 4), new Vector3(0, 0, 1)));
		assertNotEquals(ray, new Ray(new Vector3(1, 2, 3), new Vector3(0, 1, 0)));
		// An anonymous subclass with the same origin and direction is expected to differ, so
		// equality needs the exact class.
		assertNotEquals(ray, new Ray(new Vector3(1, 2, 3), new Vector3(0, 0, 1)) {});
	}
}
