/*
 * A contract for playing an AudioSource that can pause, stop and switch sources.
 */
package com.ixrania.common.audio;

public interface AudioOutput {

  public void start() throws AudioException;

  public void setSource(AudioSource source);

  public void setPaused(boolean paused);

  public void requestStop();

  void stop();

  public boolean isRunning();

  public boolean isPaused();

  public boolean hasSource();

}
