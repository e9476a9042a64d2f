/*
 * Prints finished log lines to standard output with a time prefix; it is synchronized because
 * SimpleDateFormat is not thread-safe.
 */
package com.ixrania.common.log;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ConsoleLogger implements LogSink {

  private DateFormat timeFormat = new SimpleDateFormat("HH:mm:ss.SSS");

  @Override
  public synchronized void log(Logger.Level level, String message) {
    System.out.println(timeFormat.format(new Date()) + " " + message);
  }

}
