/*
 * Sends MIDI channel messages to a synthesizer, using 0-based channels and programs.
 */
package com.ixrania.sequence.midi;

public interface MidiOutput {

	public void changeProgram(int channel, int value);

	public void noteOn(int channel, int note, int velocity);

	public void noteOff(int channel, int note, int velocity);

	public void reset();

	public void controlChange(int channel, int controller, int value);
}
