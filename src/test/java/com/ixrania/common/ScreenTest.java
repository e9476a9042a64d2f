/*
 * Tests app-wide behaviour through the started app: the view moving for the soft keyboard, the
 * analytics trail logged under the GAStandIn tag, and the crash handler chain. It also covers the
 * screen stack with restoring the last screen, and the bloom renderer with its render mode.
 * Several checks reach private SequenceScreen fields by reflection and change the shared
 * Assets.INSTANCE, which the last test puts back.
 */
package com.ixrania.common;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.glutils.m;
import com.badlogic.gdx.math.k;
import com.ixrania.common.ui.BaseScreen;
import com.ixrania.common.widget.SaveDialog;
import com.ixrania.sequence.assets.Assets;
import com.ixrania.sequence.assets.Keys;
import com.ixrania.sequence.b.FileTree;
import com.ixrania.sequence.ui.matrix.SequenceScreen;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowLog;

/** GameApp and BaseScreen through the started app: keyboard, analytics trail, screen stack; the bloom renderer. */
@RunWith(RobolectricTestRunner.class)
public class ScreenTest {
	/** The window's visible frame shrinks to this height, as when the soft keyboard shows. */
	static void visibleHeight(App app, int height) {
		shadowOf(ShadowDisplay.getDefaultDisplay()).setHeight(height);
		// Changing the display height alone is not noticed; the global layout event makes the app
		// measure the visible frame again.
		app.activity.getWindow().getDecorView().getViewTreeObserver().dispatchOnGlobalLayout();
		app.frames(50);
	}

	@Test
	public void keyboardMovesTheViewUpByTheFocusedFieldsOverlap() {
		App app = new App();
		DialogsTest.menu(app, "save");
		app.tap("fileName");
		int full = ShadowDisplay.getDefaultDisplay().getHeight(), screen = Gdx.b.b();
		float fieldY = app.need("fileName").b(new k(0, 0)).e;
		visibleHeight(app, 300);
		assertEquals(400 + fieldY - (screen - 300 - 1) * 800f / screen, app.stage().l().a.b, 0.01);
		visibleHeight(app, full);
		// At full height the value returns to 400, with no offset left.
		assertEquals(400, app.stage().l().a.b, 0.01);
	}

	@Test
	public void analyticsTrailReachesTheLogAndCrashesStillReachTheEarlierHandler() {
		List<Throwable> earlier = new ArrayList<>();
		Thread.UncaughtExceptionHandler old = Thread.getDefaultUncaughtExceptionHandler();
		// The recording handler goes in before the app starts, so the app's own handler is
		// expected to pass crashes on to it.
		Thread.setDefaultUncaughtExceptionHandler((thread, ex) -> earlier.add(ex));
		try {
			App app = new App();
			File dir = DialogsTest.folder(app, "d");
			DialogsTest.menu(app, "save");
			BaseScreen screen = app.screen();
			screen.showDialog(SaveDialog.builder(screen, File.class, Keys.SAVE_SEQUENCE).setItemSource(new FileTree(dir)).build());
			app.frames(50);
			// A second save dialog goes on top and back closes it, which adds view entries to the
			// trail.
			app.key(KeyEvent.KEYCODE_BACK);
			app.tap("fileName");
			// "d" names the folder made above. MatrixModel's saver opens a FileOutputStream on
			// that directory, which throws FileNotFoundException.
			app.type("d");
			app.tap("ok");
			// The second ok confirms replacing the existing name.
			app.tap("ok");
			assertNotNull(app.text("Could not save the pattern."));
			RuntimeException crash = new RuntimeException("crash");
			// The handler is called by hand rather than by throwing, so the test thread keeps
			// running.
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
			assertEquals(List.of(crash), earlier);
			// The regex drops everything between the exception class and its fatal flag, such as
			// the message and stack trace, so the expected string can stay fixed.
			assertEquals("view: SequenceScreen,view: SaveDialog,view: SaveDialog,view: SaveDialog,"
					+ "exception: java.io.FileNotFoundException fatal=false,view: SequenceScreen,exception: java.lang.RuntimeException fatal=true",
					ShadowLog.getLogsForTag("GAStandIn").stream()
							.map(l -> l.msg.replaceAll("(?s)(exception: [\\w.]+).*(fatal=\\w+)", "$1 $2")).collect(Collectors.joining(",")));
		} finally {
			// Restored even on failure, so other tests keep the original handler.
			Thread.setDefaultUncaughtExceptionHandler(old);
		}
	}

	@Test
	public void screenStackKeepsFiftyAndAnUnknownSavedScreenFallsBackToTheStart() {
		App app = new App();
		// Sixty screens are pushed, but the stack keeps only fifty.
		for (int i = 0; i < 60; i++) app.game().setScreen(SequenceScreen.class);
		assertEquals(50, app.game().screenStack.size());
		// Back pops one screen rather than finishing while screens remain.
		app.key(KeyEvent.KEYCODE_BACK);
		assertEquals(49, app.game().screenStack.size());
		assertFalse(app.activity.isFinishing());
		app.controller.pause().stop();
		// An unknown class name is saved as the last open screen; the next start falls back to
		// SequenceScreen.
		RuntimeEnvironment.getApplication().getSharedPreferences("state", 0).edit().putString("lastOpenScreenClassName", "no.Such").commit();
		assertTrue(new App().screen() instanceof SequenceScreen);
	}

	@Test
	public void bloomRendersInBothModesAndRenderModeSetsFontColours() throws Exception {
		App app = new App();
		SequenceScreen screen = (SequenceScreen) app.screen();
		// A private field, read by reflection.
		Field field = SequenceScreen.class.getDeclaredField("blurXShader");
		field.setAccessible(true);
		assertEquals(2f / Gdx.b.a(), (Float) ((m) field.get(screen)).uniforms.get("blurStep"), 1e-6);
		field = SequenceScreen.class.getDeclaredField("bloomShader");
		field.setAccessible(true);
		m bloom = (m) field.get(screen);
		// The lights sampler is set to texture unit 1.
		assertEquals(1, bloom.uniforms.get("u_texture_lights"));
		assertEquals(Assets.RenderMode.LIGHTS, Assets.INSTANCE.getRenderMode());
		field = SequenceScreen.class.getDeclaredField("bloomEnabled");
		field.setAccessible(true);
		// With bloom off, the bloom shader's cleared uniforms stay empty through 100 ms of frames,
		// and the mode drops to NORMAL.
		field.set(screen, false);
		bloom.uniforms.clear();
		app.frames(100);
		assertTrue(bloom.uniforms.isEmpty());
		assertEquals(Assets.RenderMode.NORMAL, Assets.INSTANCE.getRenderMode());
		com.badlogic.gdx.graphics.b font = screen.getSkin().a(com.badlogic.gdx.f.a.a.f.a.class).b;
		// The font value is 1 in NORMAL, and switching to LIGHTS changes it to 0.3 on the same
		// font object.
		assertEquals(1, font.x, 0);
		Assets.INSTANCE.setRenderMode(Assets.RenderMode.LIGHTS);
		assertEquals(0.3f, font.x, 0);
		// Assets.INSTANCE outlives this test, so its mode is put back.
		Assets.INSTANCE.setRenderMode(Assets.RenderMode.NORMAL);
	}
}
