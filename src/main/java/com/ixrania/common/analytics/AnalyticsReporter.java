/*
 * Sends names given to logMessage and caught exceptions to a Google Analytics Tracker built from
 * the given id, and routes uncaught exceptions to the same tracker. The constructor wraps the
 * current default uncaught handler in an ExceptionReporter, passes this object to it as its
 * ExceptionParser, and installs the reporter as the new default. Stack-trace text from the parser
 * method serves both paths.
 */
package com.ixrania.common.analytics;

import android.content.Context;

import com.ixrania.common.reporting.ErrorListener;
import com.google.analytics.tracking.android.ExceptionParser;
import com.google.analytics.tracking.android.ExceptionReporter;
import com.google.analytics.tracking.android.GAServiceManager;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;

import java.io.PrintWriter;
import java.io.StringWriter;

public class AnalyticsReporter implements ErrorListener, ExceptionParser {
    private GoogleAnalytics analytics;
    private Tracker tracker;

    public AnalyticsReporter(Context context, boolean debugConfiguration, String analyticsId) {
        analytics = GoogleAnalytics.a(context);
        analytics.a(debugConfiguration);
        analytics.b(debugConfiguration);
        tracker = analytics.a(analyticsId);

        ExceptionReporter exceptionReporter = new ExceptionReporter(tracker,
                GAServiceManager.a(),
                Thread.getDefaultUncaughtExceptionHandler(),
                context);

        exceptionReporter.a(this);

        Thread.setDefaultUncaughtExceptionHandler(exceptionReporter);
    }

    @Override
    public void logMessage(String actionName) {
        tracker.a(actionName);
    }

    @Override
    public void reportException(Throwable throwable) {
        tracker.a(a(null, throwable), false);
    }

    @Override
    public String a(String stackTraceMessage, Throwable throwable) {
        StringWriter out = new StringWriter();
        PrintWriter writer = new PrintWriter(out);
        throwable.printStackTrace(writer);
        return out.toString();
    }
}
