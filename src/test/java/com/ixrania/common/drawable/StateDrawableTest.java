/*
 * Checks which child drawable StateDrawable draws for each state flag, and which tint
 * RenderModeDrawable picks from the state and the render mode. Children are dynamic proxies that
 * report every five-argument call, and drawEachState makes those calls through a, so draw order is
 * observed without real drawing. The render mode is shared through Assets.INSTANCE, so the second
 * test puts it back to NORMAL in a finally block.
 */
package com.ixrania.common.drawable;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.f.a.b.f;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.a;
import com.ixrania.sequence.assets.Assets;
import com.ixrania.sequence.assets.RenderModeDrawable;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Test;

public class StateDrawableTest {
	/**
	 * Any call with exactly five arguments hands its first argument to onDraw. Calls returning
	 * float answer 0f and all others answer null.
	 */
	static f drawable(Consumer<a> onDraw) {
		return (f) Proxy.newProxyInstance(f.class.getClassLoader(), new Class<?>[] {f.class}, (proxy, method, args) -> {
			if (args != null && args.length == 5) onDraw.accept((a) args[0]);
			return method.getReturnType() == float.class ? 0f : null;
		});
	}

	/** Draws with no flag, then sets up, down and checked in turn, drawing after each. */
	static void drawEachState(StateDrawableBase drawable, a batch) {
		// Every call uses the same 0, 0, 1, 1 bounds, so only the flags set beforehand change what
		// is drawn. Flags are never cleared, so each state stacks on the ones before it.
		drawable.a(batch, 0, 0, 1, 1);
		drawable.setUp(true);
		drawable.a(batch, 0, 0, 1, 1);
		drawable.setDown(true);
		drawable.a(batch, 0, 0, 1, 1);
		drawable.setChecked(true);
		drawable.a(batch, 0, 0, 1, 1);
	}

	@Test
	public void stateDrawableDrawsTheDrawableOfEachStateFlag() {
		List<String> drawn = new ArrayList<>();
		drawEachState(new StateDrawable(drawable(b -> drawn.add("up")), drawable(b -> drawn.add("down")),
				drawable(b -> drawn.add("checked")), drawable(b -> drawn.add("disabled"))), null);
		drawEachState(new StateDrawable(drawable(b -> drawn.add("only"))), null);
		// With four drawables the order is up, up, down, checked: no flag draws up, and each newly
		// set flag takes over from those already set. A StateDrawable built from a single drawable
		// draws it in all four states.
		assertEquals(List.of("up", "up", "down", "checked", "only", "only", "only", "only"), drawn);
	}

	@Test
	public void renderModeDrawableTintsByStateAndModeThenRestoresTheBatchColour() {
		List<Float> tints = new ArrayList<>();
		Color[] c = new Color[8];
		// Colour i has red value i, so the red value seen at draw time tells which of the eight
		// colours was applied.
		for (int i = 0; i < 8; i++) c[i] = new Color(i, 0, 0, 1);
		a batch = new com.badlogic.gdx.graphics.g2d.k();
		// In NORMAL mode, the eight colours give tints 0, 4, 2 and 6 for no flag, up, down and
		// checked.
		drawEachState(new RenderModeDrawable(drawable(b -> tints.add(b.d().u)), c[0], c[1], c[2], c[3], c[4], c[5], c[6], c[7]), batch);
		Assets.INSTANCE.setRenderMode(Assets.RenderMode.LIGHTS);
		try {
			// In LIGHTS mode, a drawable given only two colours tints with colour 1 in every
			// state.
			drawEachState(new RenderModeDrawable(drawable(b -> tints.add(b.d().u)), c[0], c[1]), batch);
			// With all eight colours in LIGHTS mode, the tints are 1, 5, 3 and 7, each one above
			// the NORMAL choice for the same state.
			drawEachState(new RenderModeDrawable(drawable(b -> tints.add(b.d().u)), c[0], c[1], c[2], c[3], c[4], c[5], c[6], c[7]), batch);
		} finally {
			Assets.INSTANCE.setRenderMode(Assets.RenderMode.NORMAL);
		}
		assertEquals(List.of(0f, 4f, 2f, 6f, 1f, 1f, 1f, 1f, 1f, 5f, 3f, 7f), tints);
		// A red value of 1 after the last draw shows the batch colour was put back after tinting.
		assertEquals(1, batch.d().u, 0);
	}
}
