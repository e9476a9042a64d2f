/*
 * Drives the matrix screen under Robolectric with taps, menus and key presses, then reads back the
 * MatrixModel and its player, often through reflection on private fields. Pattern contents are
 * read by decoding getPattern() with PatternCodec, so these tests rely on the codec round trip.
 * Tests that start playback stop the activity at the end so the audio thread ends.
 */
package com.ixrania.sequence.ui.matrix;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import com.badlogic.gdx.f.a.b_2;
import com.ixrania.common.App;
import com.ixrania.sequence.b.Track;
import com.ixrania.sequence.codec.PatternCodec;
import com.ixrania.sequence.midi.Instrument;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MatrixModelTest {
	static MatrixModel model(App app) {
		return ((SequenceScreen) app.screen()).getMatrixModel();
	}

	static Track track(App app) {
		// Reads the model's state as a Track by decoding its pattern code.
		return new PatternCodec().decode(model(app).getPattern());
	}

	/**
	 * Finds only fields declared on the object's own runtime class. Chained calls walk model,
	 * player, output and driver.
	 */
	static Object field(Object o, String name) throws Exception {
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	/**
	 * The grid's private labels list, read by row index.
	 */
	static List<?> labels(App app) throws Exception {
		return (List<?>) field(app.need("matrix"), "labels");
	}

	/** Taps column 15 at a row of the middle view. */
	static void paint(App app, int row) {
		b_2 grid = app.need("matrix");
		// Taps 10 short of k(), at (row + 0.5) / 27 of l() + 7, the centre of that row among 27
		// equal bands. Row 10 lands at 10.5 / 27.
		app.tap(grid, grid.k() - 10, (row + 0.5f) * (grid.l() + 7) / 27);
	}

	static void menu(App app, String item) {
		app.tap("ioMenu");
		app.tap(item);
	}

	@Test
	public void paintsCellsByTouch() {
		App app = new App();
		paint(app, 10);
		paint(app, 12);
		assertTrue(model(app).isActive(15, 10));
		assertTrue(model(app).isActive(15, 12));
		paint(app, 12);
		// A second tap on an active cell clears it.
		assertFalse(model(app).isActive(15, 12));
	}

	@Test
	public void sliderSetsTempo() throws Exception {
		App app = new App();
		b_2 slider = null;
		// The slider is the child of type j among the children of play's f().
		for (b_2 a : ((com.badlogic.gdx.f.a.e) app.need("play").f()).getChildren()) if (a instanceof com.badlogic.gdx.f.a.a.j) slider = a;
		app.tap(slider, slider.k() / 2, slider.l() * 0.75f);
		assertNotNull(app.text("390"));
		assertEquals(390, track(app).tempo);
		// A step lasts 60 / tempo seconds, so at tempo 390 it is about 0.154 s.
		assertEquals(60.0 / 390, (Double) field(field(model(app), "player"), "stepDuration"), 1e-9);
	}

	@Test
	public void scrollsWithinThreeViews() {
		App app = new App();
		com.badlogic.gdx.f.a.a.h pane = (com.badlogic.gdx.f.a.a.h) app.need("matrix").f();
		app.tap("scrollUpButton");
		app.tap("scrollUpButton");
		// The first tap up moves to #2 and the second finds the pane already at 0. Three taps down
		// pass #1 and reach #0 at twice l(), so scrolling stops at either end.
		assertNotNull(app.text("#2"));
		assertEquals(0, pane.M(), 0.1);
		for (int i = 0; i < 3; i++) app.tap("scrollDownButton");
		assertNotNull(app.text("#0"));
		assertEquals(2 * pane.l(), pane.M(), 0.1);
	}

	@Test
	public void scaleChangesRows() throws Exception {
		App app = new App();
		assertEquals("E3", labels(app).get(2));
		app.tap("scaleButton");
		app.tap(app.text("Minor"));
		// Minor lowers row 2 from E3 to D3#, note 51, a semitone below E3's 52.
		assertEquals("D3#", labels(app).get(2));
		assertEquals(51, track(app).notes[2]);
	}

	@Test
	public void instrumentOnSecondPageReachesSynth() throws Exception {
		App app = new App();
		app.tap("instrumentButton");
		// The instrument list is paged, and tapping 2 opens the second page.
		app.tap(app.text("2"));
		app.tap(app.text("Church Organ"));
		assertEquals(Instrument.Church_Organ, track(app).instrument);
		app.tap("play");
		// programs[0] is the program the driver holds for channel 0. 19 is Church Organ in
		// zero-based General MIDI numbering.
		int[] programs = (int[]) field(field(field(field(model(app), "player"), "output"), "driver"), "programs");
		// Polls for up to about 10 s until the program is set and the step has moved past 0.
		for (int i = 0; i < 1000 && (programs[0] != 19 || model(app).getCurrentStep() == 0); i++) Thread.sleep(10);
		assertEquals(19, programs[0]);
		assertTrue(model(app).getCurrentStep() > 0);
		app.tap("instrumentButton");
		assertTrue(((com.badlogic.gdx.f.a.a.a) app.text("Church Organ").f()).F());
		// Stops the activity so the audio thread ends before the next test.
		app.controller.pause().stop();
	}

	@Test
	public void percussions() throws Exception {
		App app = new App();
		app.tap("percussionsButton");
		// Percussion mode labels row 0 ABD with note 35 and moves the player to channel 9, the
		// General MIDI percussion channel counted from zero.
		assertEquals("ABD", labels(app).get(0));
		assertTrue(track(app).percussionsMode);
		assertEquals(35, track(app).notes[0]);
		assertEquals(9, field(field(model(app), "player"), "channel"));
		assertNotNull(app.text("#0"));
	}

	@Test
	public void clearsAfterConfirming() {
		App app = new App();
		menu(app, "clean");
		app.tap("ok");
		for (int col = 0; col < 16; col++) for (int row = 0; row < 27; row++) assertFalse(model(app).isActive(col, row));
	}

	@Test
	public void savesAndLoads() {
		App app = new App();
		paint(app, 10);
		String saved = model(app).getPattern();
		menu(app, "save");
		app.tap("fileName");
		// Types ab into the file name field that the tap focused.
		app.key(KeyEvent.KEYCODE_A);
		app.key(KeyEvent.KEYCODE_B);
		app.tap("ok");
		menu(app, "clean");
		app.tap("ok");
		assertFalse(model(app).isActive(15, 10));
		menu(app, "load");
		// The saved file is listed under the typed name ab.
		app.tap(app.text("ab"));
		app.tap("ok");
		assertEquals(saved, model(app).getPattern());
	}

	@Test
	public void loadingAFileThatIsNoPatternShowsError() throws Exception {
		App app = new App();
		String before = model(app).getPattern();
		// Puts text that does not decode into the sequences folder the load menu lists.
		// invalidLinkShowsError uses the same AAAA as a bad pattern.
		Files.writeString(new File(app.activity.getFilesDir(), "sequences/x").toPath(), "AAAA");
		menu(app, "load");
		app.tap(app.text("x"));
		app.tap("ok");
		assertNotNull(app.text("Could not load the pattern."));
		// A failed load leaves the current pattern untouched.
		assertEquals(before, model(app).getPattern());
	}

	@Test
	public void sharedLinkOpensSamePattern() {
		App app = new App();
		paint(app, 10);
		app.tap("shareButton");
		Intent chooser = shadowOf(app.activity).getNextStartedActivity();
		// The share intent is wrapped in a chooser, so the text is read from the chooser's
		// EXTRA_INTENT.
		String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
		String link = text.substring(text.indexOf("https://"));
		App other = new App(link);
		// A shared link waits for confirmation: the cell stays off until ok is tapped in the
		// dialog.
		assertFalse(model(other).isActive(15, 10));
		other.tap("ok");
		assertEquals(model(app).getPattern(), model(other).getPattern());
	}

	@Test
	public void invalidLinkShowsError() {
		App app = new App("https://www.sequencer.example/sequence/pat/AAAA");
		assertNotNull(app.text("This link does not hold a valid pattern."));
	}

	@Test
	public void patternSurvivesRestart() {
		App app = new App();
		paint(app, 10);
		app.controller.pause().stop();
		// A fresh App still sees the painted cell, so the pattern outlives pausing and stopping
		// the activity.
		assertTrue(model(new App()).isActive(15, 10));
	}
}
