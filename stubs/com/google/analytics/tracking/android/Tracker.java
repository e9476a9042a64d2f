// Stand-in for the old Google Analytics Android SDK (v2/v3): it sends nothing and logs to the Android log.
package com.google.analytics.tracking.android;

import android.util.Log;

public class Tracker {
	private static final String TAG = "GAStandIn";
	private final String trackingId;

	Tracker(String trackingId) {
		this.trackingId = trackingId;
	}

	/** Sends a view. */
	public void a(String viewName) {
		Log.i(TAG, "view: " + viewName);
	}

	/** Sends an exception. */
	public void a(String description, boolean fatal) {
		Log.i(TAG, "exception: " + description + " fatal=" + fatal);
	}
}
