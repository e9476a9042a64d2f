/*
 * Supplies the name BaseScreen logs to analytics when showing or closing Named dialogs.
 */
package com.ixrania.common.reporting;

public interface Named {
    String getScreenName();
}
