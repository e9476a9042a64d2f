/*
 * Feeds MIDI events to a native software synthesizer and pulls rendered audio from it as an audio
 * source. The note, program and control calls only queue raw message bytes. read, holding the same
 * lock as the queue, sends them to the driver, renders one block and converts its 16-bit samples
 * to doubles. reset has to run first: it sets up the driver, sizes the render buffer and reads the
 * output format, and until then read renders nothing.
 */
package com.ixrania.sequence;

import java.util.ArrayList;

import org.billthefarmer.mididriver.MidiDriver;

import com.ixrania.common.audio.AudioSource;
import com.ixrania.common.log.Logger;
import com.ixrania.sequence.midi.MidiOutput;

public class MidiSynth implements AudioSource, MidiOutput {
	
	private Logger log = Logger.getLogger(getClass().getName());
    private int maxVoices, channels, sampleRate, mixBufferSize;
    private MidiDriver driver = new MidiDriver();
    private short[] buffer;
    private boolean started;
    /**
     * Raw MIDI messages queued by the note, program and control calls and drained by read. Both
     * sides hold the instance lock, so the list is never changed while read iterates it.
     */
    private ArrayList<byte[]> pendingBuffers = new ArrayList<byte[]>();

    public synchronized void enqueue(byte[] aMessage) {
    	pendingBuffers.add(aMessage);
    }
    
	@Override
	public void reset() {
		log.debug("start");
		// init gives the render buffer length in samples; a zero length is treated as a failed
		// start.
		int bufferSize = driver.init();
		if(bufferSize == 0) throw new RuntimeException("Buffer size is zero");
		buffer = new short[bufferSize];
        // config yields voices, channels, sample rate and mix block size in that order. read
        // depends on channels and the mix block size.
        int[] config = driver.config();
        maxVoices = config[0];
        channels = config[1];
        sampleRate = config[2];
        mixBufferSize = config[3];
        log.debug("maxVoices %d", maxVoices);
        log.debug("channels %d", channels);
        log.debug("sampleRate %d", sampleRate);
        log.debug("mixBufferSize %d", mixBufferSize);
        started = true;
	}

	@Override
	public void noteOn(int channel, int note, int attack) {
		// The status byte is the command plus the channel, so channel must stay within 0 to 15;
		// for example 0x90 + 16 gives 0xA0, which falls in the next command's range.
		enqueue(new byte[] {(byte) (0x90 + channel), (byte) note, (byte) attack});
	}

	@Override
	public void noteOff(int channel, int note, int attack) {
		enqueue(new byte[] {(byte) (0x80 + channel), (byte) note, (byte) attack});
	}

	@Override
	public void changeProgram(int channel, int program) {
		enqueue(new byte[] {(byte) (0xc0 + channel), (byte) program});
	}

	@Override
	public void controlChange(int channel, int function, int arg) {
		enqueue(new byte[] {(byte) (0xb0 + channel), (byte) function, (byte) arg});
	}

	@Override
	public int getSampleRate() {
		return sampleRate;
	}

	@Override
	public int getChannels() {
		return channels;
	}

	@Override
	public synchronized int read(double[] aBuffer, int aOffset, int aFrameCount) {
		int framesRead = aFrameCount;
		if(started) {
			for(byte[] data : pendingBuffers) {
				driver.write(data);
			}
			pendingBuffers.clear();
			int capacity = buffer.length / channels;
			// Render always fills the whole buffer, so it runs only when at least one whole mix
			// buffer was asked for, and no more frames than asked for are copied out.
			if(aFrameCount > capacity) aFrameCount = capacity;
			// Rounds down to whole mix blocks after capping to the buffer's capacity. For example,
			// with a capacity of 256 frames and a mix size of 128, asking for 300 gives 256, 200
			// gives 128, and 100 gives 0, so nothing is rendered.
			aFrameCount = aFrameCount / mixBufferSize * mixBufferSize;
			framesRead = aFrameCount == 0 ? 0 : Math.min(aFrameCount, driver.render(buffer) / channels);
			// 16-bit samples scaled to doubles
			for(int frame = 0; frame < framesRead; ++frame) {
				for(int channel = 0; channel < channels; channel++) {
					// Samples are interleaved by channel; dividing by 32768 maps -32768..32767
					// onto -1.0 up to just under 1.0.
					aBuffer[channels * frame + aOffset + channel] = buffer[channels * frame + channel] / 32768.0;
				}
			}
		}
		return framesRead;
	}
}
