/*
 * Receives action names and exceptions for reporting; AnalyticsReporter forwards both to its
 * tracker.
 */
package com.ixrania.common.reporting;

public interface ErrorListener {
    void logMessage(String actionName);

    void reportException(Throwable throwable);
}
