// Stand-in for the old Google Analytics Android SDK (v2/v3): it sends nothing and logs to the Android log.
package com.google.analytics.tracking.android;

public interface ExceptionParser {
	/** Returns the description of the throwable thrown on the named thread. */
	String a(String threadName, Throwable t);
}
