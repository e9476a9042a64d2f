/*
 * The services the presenter needs from the platform: audio output, a MIDI player source and text
 * sharing.
 */
package com.ixrania.sequence;

import com.ixrania.common.AppContext;
import com.ixrania.common.audio.AudioOutput;
import com.ixrania.sequence.midi.SequenceProvider;

public interface SequenceHost extends AppContext {

	AudioOutput getPlayback();

	SequenceProvider getMidi();

	void share(String aTitle, String aBody);
}
