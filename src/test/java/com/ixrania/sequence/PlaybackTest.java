/*
 * Runs the sequencer app under Robolectric to check playback end to end: taps grid cells, toggles
 * play, and watches the MIDI messages and samples a recording driver sees. One test shadows
 * AudioTrack so native setup fails, to reach the error dialog. Another drives MidiSynth directly
 * to check message bytes and render limits. The audio thread writes sent and peak while the test
 * thread polls them, which is why the list is synchronized and peak is volatile.
 */
package com.ixrania.sequence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.media.AudioTrack;
import android.os.Parcel;

import com.badlogic.gdx.f.a.b_2;
import com.ixrania.common.App;
import com.ixrania.common.audio.AudioOutput;
import com.ixrania.sequence.midi.SequencePlayer;
import com.ixrania.sequence.ui.matrix.SequenceScreen;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HexFormat;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.billthefarmer.mididriver.MidiDriver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioTrack;

@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {
	/**
	 * Each message written to the driver, as lowercase hex from HexFormat.
	 */
	final List<String> sent = Collections.synchronizedList(new ArrayList<>());
	/**
	 * Largest absolute sample the driver has rendered so far.
	 */
	volatile int peak;

	/**
	 * Finds only fields declared on the object's own runtime class, not inherited ones.
	 */
	static Object get(Object o, String name) throws Exception {
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	/** Gives the synth a driver that records the messages written to it and the loudest sample rendered. */
	MidiSynth record(Object synth) throws Exception {
		// The field is looked up on MidiSynth, so set throws unless synth is a MidiSynth.
		Field f = MidiSynth.class.getDeclaredField("driver");
		f.setAccessible(true);
		f.set(synth, new MidiDriver() {
			@Override
			public boolean write(byte[] msg) {
				sent.add(HexFormat.of().formatHex(msg));
				// Passes the message on to the real driver, so sound is still produced and peak
				// reflects real output.
				return super.write(msg);
			}

			@Override
			public int render(short[] buffer) {
				int n = super.render(buffer);
				// Only the first n values, the count render reports, are scanned.
				for (int i = 0; i < n; i++) peak = Math.max(peak, Math.abs(buffer[i]));
				return n;
			}
		});
		return (MidiSynth) synth;
	}

	static void await(BooleanSupplier condition) throws InterruptedException {
		// Polls every 10 ms for at most 1000 tries, about 10 seconds, then asserts, so a condition
		// that never holds fails instead of hanging.
		for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) Thread.sleep(10);
		assertTrue(condition.getAsBoolean());
	}

	static void tapCell(App app, int col, int row) throws Exception {
		b_2 grid = app.need("matrix");
		float gap = (float) get(grid, "gap"), w = (float) get(grid, "cellWidth"), h = (float) get(grid, "cellHeight");
		// Aims at a cell's centre: each column or row steps by cell size plus gap from the grid
		// offsets. For example, column 1 is at offsetX + (w + gap) + w / 2.
		app.tap(grid, (float) get(grid, "offsetX") + col * (w + gap) + w / 2, (float) get(grid, "offsetY") + row * (h + gap) + h / 2);
	}

	@Test
	public void playPausesResumesAndStopsWithTheActivity() throws Exception {
		App app = new App();
		SequencePlayer player = (SequencePlayer) get(((SequenceScreen) app.screen()).getMatrixModel(), "player");
		record(get(player, "output"));
		AudioOutput output = ((SequenceHost) app.screen().getContext()).getPlayback();
		tapCell(app, 1, 10);
		tapCell(app, 3, 13);
		PlaybackControls.PlayButton play = (PlaybackControls.PlayButton) app.need("play");
		app.tap(play);
		assertTrue(play.isChecked());
		// rows 10 and 13 of the major scale are F4 and B4, not in the starting tune
		await(() -> sent.contains("90413f") && sent.contains("90473f") && peak > 1000);

		app.tap(play);
		assertFalse(play.isChecked());
		Thread thread = (Thread) get(output, "thread");
		// Once the output thread is in a timed wait, the player position must not move over the
		// next 100 ms.
		await(() -> thread.getState() == Thread.State.TIMED_WAITING);
		double at = player.getPosition();
		Thread.sleep(100);
		assertEquals(at, player.getPosition(), 0);

		app.tap(play);
		assertTrue(play.isChecked());
		// Resuming must move the position away from where the pause left it.
		await(() -> player.getPosition() != at);

		// Pausing and stopping the activity must stop the output and let its thread end.
		app.controller.pause().stop();
		assertFalse(output.isRunning());
		assertFalse(thread.isAlive());
	}

	/**
	 * Makes AudioTrack's native setup return -20 instead of SUCCESS, so constructing any track
	 * fails.
	 */
	@Implements(AudioTrack.class)
	public static class FailingTrack extends ShadowAudioTrack {
		@Implementation
		protected int native_setup(Object a, Object b, int[] c, int d, int e, int f, int g, int h, int[] i, Parcel p, long l,
				boolean z, int n, Object o, String s) {
			return -20;
		}
	}

	@Test
	@Config(shadows = FailingTrack.class)
	public void aTrackThatCannotBeCreatedShowsTheErrorDialog() {
		App app = new App();
		app.tap("play");
		String screen = app.dump();
		// The whole dump is the failure message, so a failing run prints the screen.
		assertTrue(screen, screen.contains("'Error playing sound'") && screen.contains("Could not create the audio track"));
		// The play button must not remain checked when playback could not start.
		assertFalse(((PlaybackControls.PlayButton) app.need("play")).isChecked());
	}

	@Test
	public void synthSendsStatusBytesWithTheChannelAndRendersNoMoreFramesThanAskedFor() throws Exception {
		MidiSynth synth = record(new MidiSynth());
		synth.reset();
		synth.noteOn(2, 60, 100);
		synth.noteOff(15, 60, 0);
		synth.changeProgram(9, 5);
		synth.controlChange(1, 7, 90);
		// Nothing reaches the driver until audio is read.
		assertTrue(sent.isEmpty());
		synth.read(new double[512], 0, 256);
		// Each status byte carries the command in its high nibble and the channel in its low
		// nibble. noteOn(2, 60, 100) gives 92 3c 64, noteOff on 15 starts with 8f, and
		// changeProgram(9, 5) gives c9 05 with a single data byte.
		assertEquals(List.of("923c64", "8f3c00", "c905", "b1075a"), sent);
		// less than one 128-frame mix buffer: nothing is rendered past the 100 frames asked for
		assertEquals(0, synth.read(new double[200], 0, 100));
	}
}
