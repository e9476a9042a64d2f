/*
 * Stand-in for the org.billthefarmer MidiDriver Android library (a native Sonivox-based driver),
 * written for this project because no registry serves it. It is a small software synth: the
 * audio it renders is computed from the MIDI messages written to it.
 */
package org.billthefarmer.mididriver;

import java.util.Arrays;

public class MidiDriver {

	private static final int MAX_VOICES = 32;
	private static final int CHANNELS = 2;
	private static final int SAMPLE_RATE = 22050;
	private static final int MIX_BUFFER_SIZE = 128;
	private static final int PERCUSSION_CHANNEL = 9;
	private static final double VOICE_GAIN = 0.25;
	private static final double ATTACK_SAMPLES = 0.005 * SAMPLE_RATE;
	private static final double RELEASE_STEP = 1.0 / (0.03 * SAMPLE_RATE);
	private static final double FADE_SAMPLES = 0.01 * SAMPLE_RATE;

	private static final int SINE = 0, SQUARE = 1, SAW = 2, TRIANGLE = 3;

	/** One sounding note. */
	private static class Voice {
		boolean active, releasing, percussion;
		int channel, note, waveform;
		long start;           // order in which voices were started, for stealing the oldest
		double amplitude;     // from velocity
		double phase, frequency, sweep, sweepDecay;
		double level, decay, sustain, release;
		double noiseMix;
		int age, remaining;   // remaining samples for percussion, -1 for melodic voices
		int noise;            // noise generator state
	}

	private final Voice[] voices = new Voice[MAX_VOICES];
	private final int[] programs = new int[16];
	private final int[] volumes = new int[16];
	private final int[] mix = new int[MIX_BUFFER_SIZE * CHANNELS];
	private long counter;

	public MidiDriver() {
		for (int i = 0; i < voices.length; i++) voices[i] = new Voice();
		reset();
	}

	private void reset() {
		for (Voice v : voices) v.active = false;
		Arrays.fill(programs, 0);
		Arrays.fill(volumes, 100);
	}

	/** Resets all voices and returns the render buffer size in samples. */
	public int init() {
		reset();
		return MIX_BUFFER_SIZE * CHANNELS;
	}

	/** Returns {maxVoices, channels, sampleRate, mixBufferSize}. */
	public int[] config() {
		return new int[] {MAX_VOICES, CHANNELS, SAMPLE_RATE, MIX_BUFFER_SIZE};
	}

	/** Takes one MIDI message: a status byte followed by its data bytes. */
	public boolean write(byte[] msg) {
		if (msg == null || msg.length == 0) return false;
		int status = msg[0] & 0xff;
		if (status < 0x80) return false;
		int command = status & 0xf0, channel = status & 0x0f;
		switch (command) {
		case 0x90:
			if (msg.length < 3) return false;
			if ((msg[2] & 0x7f) == 0) noteOff(channel, msg[1] & 0x7f);
			else noteOn(channel, msg[1] & 0x7f, msg[2] & 0x7f);
			return true;
		case 0x80:
			if (msg.length < 3) return false;
			noteOff(channel, msg[1] & 0x7f);
			return true;
		case 0xc0:
			if (msg.length < 2) return false;
			programs[channel] = msg[1] & 0x7f;
			return true;
		case 0xb0:
			if (msg.length < 3) return false;
			int controller = msg[1] & 0x7f;
			// Only volume (7) and all-notes-off (123) act here; Sonivox also handles others such
			// as pan (10) and sustain (64).
			if (controller == 7) volumes[channel] = msg[2] & 0x7f;
			else if (controller == 123) {
				for (Voice v : voices) if (v.active && v.channel == channel) v.releasing = true;
			}
			return true;
		// Pitch bend falls here and changes nothing; Sonivox bends the notes.
		default:
			return true; // other messages are accepted and ignored
		}
	}

	private void noteOff(int channel, int note) {
		for (Voice v : voices) {
			// Percussion sounds ignore note off and end by themselves.
			if (v.active && !v.percussion && v.channel == channel && v.note == note) v.releasing = true;
		}
	}

	private void noteOn(int channel, int note, int velocity) {
		Voice v = null;
		for (Voice candidate : voices) {
			if (!candidate.active) { v = candidate; break; }
			if (v == null || candidate.start < v.start) v = candidate;
		}
		v.active = true;
		v.releasing = false;
		v.channel = channel;
		v.note = note;
		v.start = counter++;
		v.amplitude = velocity / 127.0;
		v.phase = 0;
		v.level = 1;
		v.release = 1;
		v.age = 0;
		v.noise = 0x1234567 + note * 7919;
		v.sweep = 0;
		v.sweepDecay = 1;
		v.noiseMix = 0;
		v.frequency = 440.0 * Math.pow(2, (note - 69) / 12.0);
		v.percussion = channel == PERCUSSION_CHANNEL;
		if (v.percussion) {
			double tau, length;
			v.waveform = SINE;
			v.sustain = 0;
			if (note == 35 || note == 36) {         // kick: pitch sweeping down
				v.frequency = 50; v.sweep = 110; v.sweepDecay = decayFor(0.03);
				tau = 0.15; length = 0.4;
			} else if (note >= 37 && note <= 40) {  // snare and clap: noise over a tone
				v.frequency = 190; v.noiseMix = 0.65; tau = 0.08; length = 0.25;
			} else if (note == 42 || note == 44) {  // closed hi-hat
				v.noiseMix = 1; tau = 0.02; length = 0.1;
			} else if (note == 46) {                // open hi-hat
				v.noiseMix = 1; tau = 0.1; length = 0.35;
			} else if (note == 49 || note == 51 || note == 52 || note == 55 || note == 57 || note == 59) {
				v.noiseMix = 1; tau = 0.2; length = 0.7;  // cymbals
			} else {                                // toms and others: pitched burst
				v.frequency = v.frequency / 2; v.sweep = v.frequency * 0.5; v.sweepDecay = decayFor(0.05);
				tau = 0.1; length = 0.35;
			}
			v.decay = decayFor(tau);
			v.remaining = (int) (length * SAMPLE_RATE);
		} else {
			int program = programs[channel];
			// Program picks one of four plain waves, e.g. 17 gives (17 / 8) % 4 = 2, saw; Sonivox
			// plays General MIDI sampled instruments.
			v.waveform = (program / 8) % 4;
			v.decay = decayFor(0.15 + (program % 8) * 0.1);
			v.sustain = 0.3;
			v.remaining = -1;
		}
	}

	private static double decayFor(double seconds) {
		return Math.exp(-1.0 / (seconds * SAMPLE_RATE));
	}

	private static double wave(int waveform, double phase) {
		switch (waveform) {
		case SQUARE: return (phase < 0.5 ? 1 : -1) * 0.5;
		case SAW: return (2 * phase - 1) * 0.6;
		case TRIANGLE: return (phase < 0.5 ? 4 * phase - 1 : 3 - 4 * phase) * 0.9;
		default: return Math.sin(2 * Math.PI * phase);
		}
	}

	/** Fills the buffer with one mix buffer of interleaved 16-bit stereo PCM; returns samples written. */
	public int render(short[] buffer) {
		int frames = Math.min(MIX_BUFFER_SIZE, buffer.length / CHANNELS);
		int samples = frames * CHANNELS;
		Arrays.fill(mix, 0);
		for (Voice v : voices) {
			if (!v.active) continue;
			double gain = VOICE_GAIN * v.amplitude * volumes[v.channel] / 127.0 * 32767;
			for (int frame = 0; frame < frames && v.active; frame++) {
				double env = v.sustain + (1 - v.sustain) * v.level;
				v.level *= v.decay;
				if (v.age < ATTACK_SAMPLES) env *= v.age / ATTACK_SAMPLES;
				v.age++;
				if (v.releasing) {
					v.release -= RELEASE_STEP;
					if (v.release <= 0) { v.active = false; break; }
					env *= v.release;
				}
				if (v.remaining >= 0) {
					if (v.remaining == 0) { v.active = false; break; }
					if (v.remaining < FADE_SAMPLES) env *= v.remaining / FADE_SAMPLES;
					v.remaining--;
				}
				double value = wave(v.waveform, v.phase);
				if (v.noiseMix > 0) {
					v.noise = v.noise * 1103515245 + 12345;
					double noise = (v.noise >> 8) / (double) (1 << 23);
					value = value * (1 - v.noiseMix) + noise * v.noiseMix;
				}
				v.phase += (v.frequency + v.sweep) / SAMPLE_RATE;
				v.phase -= Math.floor(v.phase);
				v.sweep *= v.sweepDecay;
				int sample = (int) Math.round(value * env * gain);
				for (int c = 0; c < CHANNELS; c++) mix[frame * CHANNELS + c] += sample;
			}
		}
		for (int i = 0; i < samples; i++) buffer[i] = (short) Math.max(-32768, Math.min(32767, mix[i]));
		return samples;
	}
}
