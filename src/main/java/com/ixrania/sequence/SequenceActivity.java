/*
 * Android entry point that creates the sequencer presenter and opens patterns from incoming view
 * links. Both the launch intent and later intents go through onNewIntent. When the host matches
 * and the path has a fixed prefix, it hands the rest of the path to the presenter, then clears the
 * stored intent.
 */
package com.ixrania.sequence;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.ixrania.common.IxraniaActivity;
import com.ixrania.common.GameApp;
import com.ixrania.common.analytics.AnalyticsReporter;

public class SequenceActivity extends IxraniaActivity {

	@Override
	protected String getLogTag() {
		return "SEQUENCE";
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		onNewIntent(getIntent());
	}

	@Override
	protected void onNewIntent(Intent intent) {
		Uri data = intent.getData();
		if(data != null) {
			if("www.sequencer.example".equals(data.getHost()) && data.getPath().startsWith("/sequence/pat/")) {
				// The pattern code is everything after the prefix, passed on unchanged.
				String pattern = data.getPath().substring("/sequence/pat/".length());
				((SequencePresenter)getGame()).loadPattern(pattern);
			}
		}
		setIntent(null);
	}

	@Override
	protected GameApp createGame(Activity activity) {
		AnalyticsReporter analyticsReporter = new AnalyticsReporter(this, SequencePresenter.ANALYTICS_DEBUG, "UA-00000000-0");
		return new SequencePresenter(new SequenceBridge(activity, analyticsReporter));
	}
}
