// Stand-in for the old Google Analytics Android SDK (v2/v3): it sends nothing and logs to the Android log.
package com.google.analytics.tracking.android;

import android.content.Context;

public class GoogleAnalytics {
	private static GoogleAnalytics instance;
	private boolean debug;
	private boolean dryRun;

	private GoogleAnalytics() {
	}

	/** Returns the shared instance. */
	public static synchronized GoogleAnalytics a(Context context) {
		if (instance == null) instance = new GoogleAnalytics();
		return instance;
	}

	/** Sets the debug flag. */
	public void a(boolean debug) {
		this.debug = debug;
	}

	/** Sets the dry-run flag. */
	public void b(boolean dryRun) {
		this.dryRun = dryRun;
	}

	/** Returns a tracker for the tracking id. */
	public Tracker a(String trackingId) {
		// New each call; the SDK caches per id.
		return new Tracker(trackingId);
	}
}
