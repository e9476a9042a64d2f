/*
 * Tests ProcessedSource by using reflection to replace its private source, muted and
 * captureRequested fields, then checking the frames read writes into an interleaved stereo buffer.
 * One test runs mute, frame capture and the volume supplier in turn on a single instance. The
 * other checks what read returns once the wrapped source reports its end.
 */
package com.ixrania.common.audio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Test;

public class ProcessedSourceTest {
	/**
	 * Looks the field up only on the object's own runtime class, so a field inherited from a
	 * superclass throws NoSuchFieldException.
	 */
	static void set(Object o, String name, Object value) throws Exception {
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		f.set(o, value);
	}

	@Test
	public void mutesHoldsTheCapturedFrameAndAppliesVolume() throws Exception {
		// A one-element array lets the supplier lambda see the later change of volume to 1.
		double[] volume = {0.5};
		ProcessedSource source = new ProcessedSource(() -> volume[0]);
		// stereo source counting up in hundredths
		set(source, "source", new AudioSource.Silence(2, 100) {
			int n;

			@Override
			public int read(double[] buffer, int offset, int length) {
				// Frames are interleaved stereo, so frame offset maps to sample offset * 2 and
				// length frames fill length * 2 samples.
				for (int i = 0; i < length * 2; i++) buffer[offset * 2 + i] = ++n / 100.0;
				return length;
			}
		});
		double[] buffer = new double[8];
		assertEquals(2, source.read(buffer, 1, 2));
		// Reading 2 frames at frame 1 fills samples 2 to 5 with the source's .01 to .04, halved by
		// volume 0.5. Frames 0 and 3 stay 0.
		assertArrayEquals(new double[] {0, 0, .005, .01, .015, .02, 0, 0}, buffer, 1e-9);

		buffer[1] = 7;
		set(source, "muted", true);
		assertEquals(3, source.read(buffer, 1, 3));
		// While muted, read still reports all 3 frames and zeroes samples 2 to 7, but the 7 in
		// frame 0 before the offset is kept.
		assertArrayEquals(new double[] {0, 7, 0, 0, 0, 0, 0, 0}, buffer, 1e-9);

		set(source, "muted", false);
		set(source, "captureRequested", true);
		// With a capture pending, this read returns 1 frame rather than the 4 asked for.
		assertEquals(1, source.read(buffer, 0, 4));
		volume[0] = 1;
		assertEquals(3, source.read(buffer, 0, 3));
		// Every frame of the next read repeats the same held pair, even though volume has since
		// moved from 0.5 to 1.
		assertArrayEquals(new double[] {.055, .06, .055, .06, .055, .06}, Arrays.copyOf(buffer, 6), 1e-9);
	}

	@Test
	public void anEndedSourceTurnsIntoSilenceForEveryLaterRead() throws Exception {
		ProcessedSource source = new ProcessedSource(() -> 1);
		set(source, "source", new AudioSource.Silence(2, 100) {
			@Override
			public int read(double[] buffer, int offset, int length) {
				return -1;
			}
		});
		double[] buffer = {1, 1, 1, 1};
		// The read that meets the source's -1 reports 0 frames, not -1.
		assertEquals(0, source.read(buffer, 0, 2));
		// Each later read reports every frame asked for and writes zeros, which the check below
		// sees across all four samples.
		assertEquals(2, source.read(buffer, 0, 2));
		assertArrayEquals(new double[4], buffer, 0);
	}
}
