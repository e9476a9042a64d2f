/*
 * Steps through matrix rows as audio renders. Each read pulls samples from the output and turns
 * their count into step progress. On each new step it releases the previous row's notes and starts
 * each column set in the new row at that column's pitch. The output must also be an AudioSource.
 */
package com.ixrania.sequence.midi;

import com.ixrania.common.audio.AudioSource;

import java.util.Arrays;

/**
 * A rows&columns step sequencer
 */
public class SequencePlayer implements AudioSource {

	private int step;
	private double fraction;
	private double stepDuration = 0.1;
	private int channel = 0;
	private int previousChannel = 0;

	private boolean matrix[][];
	private int rows;
	private int columns;

	private int notes[];
	private int playingNotes[];
	private boolean sounding[];

	private MidiOutput output;

	public SequencePlayer(MidiOutput output) {
		this.output = output;
	}

	public void reset() {
		output.reset();
		output.controlChange(channel, 91, 0);
	}

	/**
	 * Synchronized with read, so a step change never sees the new matrix with the old arrays.
	 */
	public synchronized void setMatrix(boolean matrix[][]) {

		this.matrix = matrix;
		rows = matrix.length;
		// An empty matrix throws here, since row 0 must exist.
		columns = matrix[0].length;

		notes = new int[columns];
		playingNotes = new int[columns];
		sounding = new boolean[columns];
	}


	public void setTempo(int tempo) {
		// Tempo is steps per minute, e.g. 120 gives 0.5 seconds per step; zero gives infinity, so
		// steps never advance.
		stepDuration = 60.0 / tempo;
	}


	public synchronized void setNotes(int notes[]) {
		this.notes = notes;
	}

	public void setInstrument(Instrument instrument) {
		channel = 0;
		// Instrument numbers are 1-based and MIDI programs 0-based, so Acoustic_Grand_Piano sends
		// program 0.
		output.changeProgram(channel, instrument.number - 1);
	}

	public void usePercussionChannel() {
		// Channel 9 is the General MIDI drum channel; setInstrument switches back to 0.
		channel = 9;
	}

	public double getPosition() {
		return step + fraction;
	}

	@Override
	public int getSampleRate() {
		return ((AudioSource)output).getSampleRate();
	}

	@Override
	public int getChannels() {
		return ((AudioSource)output).getChannels();
	}

	@Override
	public synchronized int read(double[] buffer, int offset, int count) {

		if (matrix == null) {
			int channels = getChannels();
			Arrays.fill(buffer, offset * channels, (offset + count) * channels, 0);
			return count;
		}

		int sampleRate = getSampleRate();
		int samplesGenerated = ((AudioSource)output).read(buffer, offset, count);

		// At 44100 Hz with 0.5-second steps, 4410 samples add 0.2 of a step.
		fraction += samplesGenerated / (double) (sampleRate * stepDuration);

		// A loop, so one long read can pass several steps.
		while (fraction >= 1) {

			step = (step + 1) % rows;
			fraction -= 1;

			for (int col=0; col<columns; ++col) {
				// Releases on the saved channel and pitches, so notes still stop after the channel
				// or notes change.
				if (sounding[col]) output.noteOff(previousChannel, playingNotes[col], 63);
			}
			// Copies notes.length entries, so the notes array must not be longer than the matrix
			// has columns; columns without a note stay silent.
			System.arraycopy(matrix[step], 0, sounding, 0, notes.length);
			Arrays.fill(sounding, notes.length, columns, false);
			System.arraycopy(notes, 0, playingNotes, 0, notes.length);
			previousChannel = channel;
			for (int col=0; col<columns; ++col) {
				if (sounding[col]) output.noteOn(previousChannel, playingNotes[col], 63);
			}
		}

		return samplesGenerated;
	}
}
