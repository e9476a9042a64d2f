// Stand-in for the old Google Analytics Android SDK (v2/v3): it sends nothing and logs to the Android log.
package com.google.analytics.tracking.android;

import android.content.Context;

public class ExceptionReporter implements Thread.UncaughtExceptionHandler {
	private final Tracker tracker;
	private final Thread.UncaughtExceptionHandler original;
	private ExceptionParser parser;

	public ExceptionReporter(Tracker tracker, GAServiceManager serviceManager,
			Thread.UncaughtExceptionHandler original, Context context) {
		this.tracker = tracker;
		this.original = original;
	}

	/** Sets the parser that describes uncaught exceptions. */
	public void a(ExceptionParser parser) {
		this.parser = parser;
	}

	@Override
	public void uncaughtException(Thread thread, Throwable throwable) {
		// Null parser means toString; the SDK's default is StandardExceptionParser.
		String description = parser != null
				? parser.a(thread != null ? thread.getName() : null, throwable)
				: throwable.toString();
		tracker.a(description, true);
		if (original != null) original.uncaughtException(thread, throwable);
	}
}
