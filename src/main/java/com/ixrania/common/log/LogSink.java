/*
 * A destination for finished log lines, which arrive with their level.
 */
package com.ixrania.common.log;

public interface LogSink {

  public void log(Logger.Level level, String message);

}
