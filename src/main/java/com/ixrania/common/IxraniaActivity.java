/*
 * Starts a game inside an Android activity: installs an Android log sink tagged by the subclass,
 * builds the game with createGame and passes it to a, then attaches the context's registry to this
 * activity as a keyboard visibility notifier. Subclasses supply the game and the log tag, and each
 * stop disposes the game's context.
 */
package com.ixrania.common;

import android.app.Activity;
import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.ixrania.common.events.keyboard.KeyboardVisibilityNotifier;
import com.ixrania.common.log.Logger;
import com.ixrania.common.log.android.AndroidLogger;

public abstract class IxraniaActivity extends AndroidApplication {
  private Logger log;
  private GameApp game;
  
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The sink is installed before this method logs anything.
    Logger.setSink(new AndroidLogger(getLogTag()));
    this.log = Logger.getLogger(getClass().getName());
    log.debug("onCreate");
    
    this.game = createGame(this);
    a(game);
    // The cast holds for DefaultContext, whose registry is always a KeyboardVisibilityNotifier,
    // while a context returning any other registry makes onCreate throw ClassCastException.
    KeyboardVisibilityNotifier notifier = (KeyboardVisibilityNotifier)game.getContext().getRegistry();
    notifier.attachTo(this);
  }
  
  protected GameApp getGame() {
    return game;
  }
  
  @Override
  protected void onSaveInstanceState(Bundle outState) {
    log.debug("onSaveInstanceState");
    super.onSaveInstanceState(outState);
  }
  
  @Override
  protected void onStop() {
    log.debug("onStop");
    super.onStop();
    // Runs after super.onStop on every stop, not only when the activity finishes.
    game.getContext().dispose();
  }
  
  protected abstract GameApp createGame(Activity context);
  protected abstract String getLogTag();
}
