/*
 * Keeps a message key and its arguments so the text can be built later. getLocalizedMessage always
 * renders the English fallback, whatever language is set.
 */
package com.ixrania.common.i18n;

public class LocalizedException extends Exception {

  private final MessageKey key;
  private Object[] args;

  public LocalizedException(MessageKey key, Object... args) {
    this(null, key, args);
  }

  public LocalizedException(Throwable cause, MessageKey key, Object... args) {
    super(cause);
    this.key = key;
    this.args = args;
  }

  public MessageKey getKey() {
    return key;
  }

  public Object[] getArgs() {
    return args;
  }

  @Override
  public String getLocalizedMessage() {
    return Messages.getFallbackMessage(key, args);
  }

}
