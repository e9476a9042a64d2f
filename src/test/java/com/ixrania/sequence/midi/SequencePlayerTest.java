/*
 * Checks SequencePlayer's step timing and its note-on and note-off calls, using a fake output that
 * logs them. The fake is a proxy over MidiOutput and AudioSource.
 */
package com.ixrania.sequence.midi;

import static org.junit.Assert.assertEquals;

import com.ixrania.common.audio.AudioSource;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class SequencePlayerTest {
	/** A player at 100 frames a second, mono, every read fully rendered, with a step every 10 frames. */
	static SequencePlayer player(List<String> log, boolean[][] matrix) {
		SequencePlayer player = new SequencePlayer((MidiOutput) Proxy.newProxyInstance(SequencePlayerTest.class.getClassLoader(),
				new Class<?>[] {MidiOutput.class, AudioSource.class}, (p, m, a) -> switch (m.getName()) {
					case "getSampleRate" -> 100;
					case "getChannels" -> 1;
					// Calls other than these three, such as noteOn and noteOff, are logged by name
					// and arguments, and the log is all the tests check.
					case "read" -> a[2];
					default -> log.add(m.getName() + Arrays.toString(a));
				}));
		player.setMatrix(matrix);
		player.setNotes(new int[] {60, 62});
		player.setTempo(600);
		return player;
	}

	@Test
	public void advancesEveryStepABufferSpansAndReleasesNotesOnTheirOldChannel() {
		List<String> log = new ArrayList<>();
		boolean[][] matrix = new boolean[4][2];
		// Notes fire at step 1 row 0, step 2 row 1 and step 3 row 0, while step 0 stays empty.
		matrix[1][0] = matrix[2][1] = matrix[3][0] = true;
		SequencePlayer player = player(log, matrix);
		player.read(new double[25], 0, 25);
		// 25 frames at 10 frames per step leave the position at 2.5 steps.
		assertEquals(2.5, player.getPosition(), 1e-9);
		player.usePercussionChannel();
		player.setNotes(new int[] {35, 36});
		player.read(new double[10], 0, 10);
		// Velocity is 63 throughout. After the switch, note 62 is released on channel 0 where it
		// started, and step 3 row 0 plays the new 35 on channel 9.
		assertEquals(List.of("noteOn[0, 60, 63]", "noteOff[0, 60, 63]", "noteOn[0, 62, 63]", "noteOff[0, 62, 63]",
				"noteOn[9, 35, 63]"), log);
	}

	@Test
	public void aColumnLeftWithoutANoteStaysSilent() {
		List<String> log = new ArrayList<>();
		boolean[][] matrix = new boolean[3][2];
		matrix[1][0] = matrix[1][1] = true;
		SequencePlayer player = player(log, matrix);
		player.read(new double[10], 0, 10);
		player.setNotes(new int[] {64});
		player.read(new double[10], 0, 10);
		// Notes 60 and 62 from step 1 are released under their old numbers after the notes shrink
		// to the single 64. No note on for 64 follows.
		assertEquals(List.of("noteOn[0, 60, 63]", "noteOn[0, 62, 63]", "noteOff[0, 60, 63]", "noteOff[0, 62, 63]"), log);
	}
}
