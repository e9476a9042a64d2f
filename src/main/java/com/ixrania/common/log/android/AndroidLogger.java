/*
 * Sends log lines to Android's Log under one fixed tag: WARN goes to Log.w, INFO to Log.i, and
 * DEBUG or any other level to Log.d.
 */
package com.ixrania.common.log.android;

import android.util.Log;

import com.ixrania.common.log.LogSink;
import com.ixrania.common.log.Logger;

public class AndroidLogger implements LogSink {

  private String tag;

  public AndroidLogger(String tag) {
    this.tag = tag;
  }

  @Override
  public void log(Logger.Level level, String message) {
    if (level == Logger.Level.WARN) {
      Log.w(tag, message);
    }
    else if (level == Logger.Level.INFO) {
      Log.i(tag, message);
    }
    else {
      Log.d(tag, message);
    }
  }

}
