/*
 * Identifies a message by the property name that getKey returns.
 */
package com.ixrania.common.i18n;

public interface MessageKey {

  public String getKey();

}
