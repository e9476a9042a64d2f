/*
 * Implements the context with the listener passed in and a registry created at construction, while
 * dispose and resume do nothing.
 */
package com.ixrania.common;

import com.ixrania.common.events.ChangeNotifier;
import com.ixrania.common.events.keyboard.KeyboardVisibilityNotifier;
import com.ixrania.common.reporting.ErrorListener;

public class DefaultContext implements AppContext {
  private ErrorListener analytics;
  private ChangeNotifier registry;
  
  public DefaultContext(ErrorListener analytics) {
    this.analytics = analytics;
    // Always a KeyboardVisibilityNotifier, which IxraniaActivity casts the registry to.
    registry = new KeyboardVisibilityNotifier();
  }
  
  @Override
  public ErrorListener getAnalytics() {
    return analytics;
  }
  
  @Override
  public ChangeNotifier getRegistry() {
    return registry;
  }

  /**
   * Empty, so the onStop call from IxraniaActivity and the resume call in GameApp.goBack have no
   * effect with this context.
   */
  @Override
  public void dispose() {
  }

  @Override
  public void resume() {
  }
}
