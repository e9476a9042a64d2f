/*
 * Gives the game an error listener, a change notifier, and dispose and resume hooks.
 */
package com.ixrania.common;

import com.ixrania.common.events.ChangeNotifier;
import com.ixrania.common.reporting.ErrorListener;

public interface AppContext {
  ErrorListener getAnalytics();
  
  ChangeNotifier getRegistry();
  
  void dispose();
  
  void resume();
}
