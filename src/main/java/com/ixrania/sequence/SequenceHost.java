package com.ixrania.sequence;

import com.ixrania.common.Host;
import com.ixrania.common.audio.AudioOutput;
import com.ixrania.sequence.midi.SequenceProvider;

/**
 * Host services the sequencer needs beyond the common host.
 */
public interface SequenceHost extends Host {

	AudioOutput getPlayback();

	SequenceProvider getMidi();

	void share(String aTitle, String aBody);
}
