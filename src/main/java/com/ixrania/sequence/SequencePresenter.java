/*
 * Sets up the sequencer app. On startup it sets the language, registers the message files and
 * queues the skin and assets for loading, and the matrix screen is shown first. A pattern from a
 * link is applied to the screen's model on the render thread. If no screen exists yet, the pattern
 * is kept and applied by the runnable posted after the next setScreen.
 */
package com.ixrania.sequence;

import com.badlogic.gdx.Gdx;
import com.ixrania.common.GameApp;
import com.ixrania.common.i18n.Messages;
import com.ixrania.common.skin.UiSkin;
import com.ixrania.sequence.assets.Assets;
import com.ixrania.sequence.ui.matrix.SequenceScreen;

import java.util.concurrent.atomic.AtomicReference;

public class SequencePresenter extends GameApp {

	// Debug switches (analytics debug mode, FPS label), following GameApp's verbose flag
	public static final boolean ANALYTICS_DEBUG = verbose;
	public static final boolean SHOW_FPS = verbose;

	// Pattern received before the screen exists, applied once it is shown
	private AtomicReference<String> pendingPattern = new AtomicReference<String>();

	public SequencePresenter(SequenceHost host) {
		super(host);
	}

	@Override
	public void a() {
		super.a();
		Messages.setLanguage("en");
		Messages.register("/messages/%s.txt");

    	UiSkin skin = new UiSkin();
		setSkin(skin);
		enqueueLoader(skin);
		enqueueLoader(Assets.INSTANCE);
	}

	@Override
	protected void onLoaded() {
		Assets.INSTANCE.finishLoading(skin);
	}

	@Override
	protected Class getStartScreenClass() {
		return SequenceScreen.class;
	}

	public void loadPattern(final String pattern) {
		if(screen != null) {
			// Posting moves the model change onto the render thread, whichever thread delivered
			// the link.
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					((SequenceScreen)screen).getMatrixModel().setPattern(pattern);
				}
			});
		} else {
			pendingPattern.set(pattern);
		}
	}

	@Override
	public void setScreen(Class screenClass) {
		super.setScreen(screenClass);

		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				// getAndSet empties the slot, so a stored pattern is applied only once even if
				// setScreen runs again.
				String pattern = pendingPattern.getAndSet(null);
				if(pattern != null) {
					((SequenceScreen)screen).getMatrixModel().setPattern(pattern);
				}
			}
		});
	}
}
