// Stand-in for the old Google Analytics Android SDK (v2/v3): it sends nothing and logs to the Android log.
package com.google.analytics.tracking.android;

public class GAServiceManager {
	private static final GAServiceManager INSTANCE = new GAServiceManager();

	private GAServiceManager() {
	}

	/** Returns the shared instance. */
	public static GAServiceManager a() {
		return INSTANCE;
	}
}
