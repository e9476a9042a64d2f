/*
 * Links a play/pause button to an audio output. The button shows itself checked while the output
 * has a source, is running and is not paused, and a click asks for the opposite state. Playing
 * starts the output if it is not running; otherwise the click only toggles pause. With no source
 * attached nothing happens, and audio errors go to the screen's error handler.
 */
package com.ixrania.sequence;

import com.badlogic.gdx.f.a.a.i;
import com.ixrania.common.audio.AudioException;
import com.ixrania.common.audio.AudioOutput;
import com.ixrania.common.audio.ProcessedSource;
import com.ixrania.common.ui.BaseScreen;
import com.ixrania.common.ui.Message;
import com.ixrania.common.value.SimpleAmount;
import com.ixrania.common.widget.Action;
import com.ixrania.common.widget.ActionTable;
import com.ixrania.sequence.assets.Assets;

public class PlaybackControls {

	private BaseScreen reporter;
	private AudioOutput player;
	private ProcessedSource ticker;

	/**
	 * Registers itself as its own click action. setControls must be called before the button is
	 * drawn or clicked, since both isChecked and run read the controller.
	 */
	public static class PlayButton extends ActionTable implements Action {

		private PlaybackControls controller;

        public PlayButton(String emptyCaption, i skin) {
        	super(emptyCaption, Assets.makeButtonStyle(skin, "button_play", null, "button_pause"));
        	setOnClick(this);
        }

        public void setControls(PlaybackControls controls) {
        	this.controller = controls;
        }

		@Override
		public boolean isChecked() {
			return controller.isPlaying();
		}

		@Override
		public void run() {
			controller.setPlaying(!controller.isPlaying());
		}
    }


    public PlaybackControls(BaseScreen reporter, AudioOutput player) {
    	this.reporter = reporter;
		this.player = player;
		ticker = new ProcessedSource(new SimpleAmount(1.0));
	}

	public void setPlaying(boolean aPlaying) {
		if(player.hasSource()) {
			try {
				// A stopped output is started only for play; a request to pause it does nothing.
				if(!player.isRunning()) {
					if(aPlaying) {
						player.start();
						player.setPaused(false);
					}
				} else {
					player.setPaused(!aPlaying);
				}
			} catch(AudioException aEx) {
				reporter.handleException(Message.ERROR_PLAYING_SOUND, aEx);
			}
		}
	}

	public boolean isPlaying() {
		return player.hasSource() && player.isRunning() && !player.isPaused();
	}
}
