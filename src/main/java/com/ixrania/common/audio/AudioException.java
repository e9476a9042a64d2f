/*
 * A checked audio error that carries a message key and the arguments for its localized text.
 */
package com.ixrania.common.audio;

import com.ixrania.common.i18n.LocalizedException;
import com.ixrania.common.i18n.MessageKey;

public class AudioException extends LocalizedException {

  public AudioException(MessageKey key, Object... arguments) {
    super(key, arguments);
  }
  
}
