/*
 * A tagged logger that formats messages with String.format and passes them, with their level, to
 * one sink shared by every Logger; setSink swaps that sink for all of them.
 */
package com.ixrania.common.log;

public final class Logger {

  public enum Level {DEBUG, INFO, WARN, NONE}

  private String tag;

  private static Logger.Level minLevel = Logger.Level.DEBUG;
  private static LogSink sink = new ConsoleLogger();

  public static void setSink(LogSink sink) {
    Logger.sink = sink;
  }

  public static Logger getLogger(String tag) {
    return new Logger(tag);
  }

  public Logger(String tag) {
    this.tag = tag;
  }

  public void debug(String message, Object... args) {
    log(Logger.Level.DEBUG, message, args);
  }

  public void info(String message, Object... args) {
    log(Logger.Level.INFO, message, args);
  }

  public void warn(String message, Object... args) {
    log(Logger.Level.WARN, message, args);
  }

  public void log(Logger.Level level, String message, Object... args) {
    // Levels compare by declaration order DEBUG, INFO, WARN, NONE; with minLevel at DEBUG every
    // call passes.
    if (level.ordinal() >= minLevel.ordinal()) {
      sink.log(level, formatMessage(level.name(), tag, message, args));
    }
  }

  private static String formatMessage(String level, String tag, String message, Object[] args) {
    String m = String.format(message, args);
    // The level is padded to five characters, so warn("n=%d", 3) with tag T gives "WARN  T - n=3".
    return String.format("%-5s %s - %s", level, tag, m);
  }

}
