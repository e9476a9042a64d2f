/*
 * Checks that PatternCodec round-trips a Track through its text code, and that decode returns null
 * for sizes, tempos and texts it does not accept. The track helper fills notes downward from 127
 * and sets three cells.
 */
package com.ixrania.sequence.codec;

import static org.junit.Assert.*;

import com.ixrania.sequence.b.Track;
import com.ixrania.sequence.midi.Instrument;

import org.junit.Test;

public class PatternCodecTest {
	private final PatternCodec codec = new PatternCodec();

	private static Track track(int steps, int notes, int tempo) {
		Track t = new Track();
		t.instrument = Instrument.Gunshot;
		t.tempo = tempo;
		t.percussionsMode = true;
		t.notes = new int[notes];
		t.matrix = new boolean[steps][notes];
		for (int i = 0; i < notes; i++) t.notes[i] = 127 - i;
		// The first cell, the last cell and 7/13 test bits at both ends and inside. This needs
		// more than 7 steps and more than 13 notes.
		t.matrix[0][0] = t.matrix[steps - 1][notes - 1] = t.matrix[7][13] = true;
		return t;
	}

	@Test
	public void roundTrip() {
		// 120 and 480 are the edges of the accepted tempo range, since 119 and 481 are refused
		// below.
		for (int tempo : new int[] {120, 480}) {
			Track t = track(16, 27, tempo);
			String code = codec.encode(t);
			// The code must contain neither + nor /, the two characters standard base64 uses that
			// the URL-safe alphabet replaces.
			assertFalse(code.contains("+") || code.contains("/"));
			Track back = codec.decode(code);
			assertEquals(Instrument.Gunshot, back.instrument);
			assertEquals(tempo, back.tempo);
			assertTrue(back.percussionsMode);
			assertArrayEquals(t.notes, back.notes);
			assertArrayEquals(t.matrix, back.matrix);
		}
	}

	@Test
	public void refusesOtherSizesAndTempos() {
		// Each line breaks one rule, 16 steps by 27 notes or a tempo from 120 to 480, and decode
		// returns null.
		assertNull(codec.decode(codec.encode(track(15, 27, 240))));
		assertNull(codec.decode(codec.encode(track(16, 26, 240))));
		assertNull(codec.decode(codec.encode(track(16, 27, 119))));
		assertNull(codec.decode(codec.encode(track(16, 27, 481))));
	}

	@Test
	public void refusesBadOrShortBase64() {
		assertNull(codec.decode("ab*c"));
		// A code cut to 20 characters also yields null rather than throwing.
		assertNull(codec.decode(codec.encode(track(16, 27, 240)).substring(0, 20)));
	}
}
