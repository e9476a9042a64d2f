/*
 * Platform side of the sequencer. It owns one audio track output, serves itself as the MIDI
 * provider, and shares text through the Android chooser. Each getPlayer call builds a new player
 * around a fresh synthesizer, so separate calls never share synthesizer state.
 */
package com.ixrania.sequence;

import android.app.Activity;
import android.content.Intent;

import com.ixrania.common.DefaultContext;
import com.ixrania.common.audio.AudioOutput;
import com.ixrania.common.audio.output.AudioTrackOutput;
import com.ixrania.common.reporting.ErrorListener;
import com.ixrania.sequence.midi.SequencePlayer;
import com.ixrania.sequence.midi.SequenceProvider;

public class SequenceBridge extends DefaultContext implements SequenceHost, SequenceProvider {

	private Activity activity;
	private AudioOutput playback;

	public SequenceBridge(Activity aActivity, ErrorListener aReporter) {
		super(aReporter);
		activity = aActivity;
		playback = new AudioTrackOutput();
	}

	@Override
	public AudioOutput getPlayback() {
		return playback;
	}

	@Override
	public void resume() {
		// On resume, playback that is still running is asked to stop rather than continue.
		playback.requestStop();
	}

	@Override
	public void dispose() {
		playback.stop();
	}

	@Override
	public SequenceProvider getMidi() {
		return this;
	}

	@Override
	public SequencePlayer getPlayer() {
		return new SequencePlayer(new MidiSynth());
	}

	@Override
	public void share(String aTitle, String aBody) {
		Intent sendIntent = new Intent(Intent.ACTION_SEND);
		sendIntent.setType("text/plain");
		sendIntent.putExtra(Intent.EXTRA_SUBJECT, aTitle);
		// Turns literal backslash-n pairs in the body into real line breaks before sending.
		sendIntent.putExtra(Intent.EXTRA_TEXT, aBody.replace("\\n", "\n"));
		activity.startActivity(Intent.createChooser(sendIntent, null));
	}
}
