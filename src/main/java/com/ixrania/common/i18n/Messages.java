/*
 * A static registry that builds localized text from resource files. Each registered base is loaded
 * into a bundle for the current language, which starts as the JVM default, and into an English
 * fallback bundle. getMessage uses the fallback only when the language bundle lacks the key.
 */
package com.ixrania.common.i18n;

import java.io.InputStream;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class Messages {

  private static MessageBundle bundle = new MessageBundle();
  private static MessageBundle fallbackBundle = new MessageBundle();
  private static String language = Locale.getDefault().getLanguage();
  private static Set<String> loadedBases = new HashSet<String>();

  private Messages() {
  }

  public static void register(String base) {
    synchronized (Messages.class) {
      // loadedBases makes registering the same base twice a no-op, and it lets setLanguage reload
      // every base.
      if (loadedBases.add(base)) {
        loadInto(bundle, base, language);
        loadInto(fallbackBundle, base, "en");
      }
    }
  }

  public static void setLanguage(String language) {
    synchronized (Messages.class) {
      Messages.language = language;
      // Only the language bundle is rebuilt; the English fallback stays as it was loaded.
      bundle = new MessageBundle();
      for (String loadedBase : loadedBases) {
        loadInto(bundle, loadedBase, language);
      }
    }
  }

  public static String getMessage(MessageKey key, Object... args) {
    // A key that the current language lacks comes from the English bundle.
    MessageBundle b = bundle.getMessage(key) != null ? bundle : fallbackBundle;
    return b.getMessage(key, args);
  }

  public static String getFallbackMessage(MessageKey key, Object[] args) {
    return fallbackBundle.getMessage(key, args);
  }

  private static void loadInto(MessageBundle target, String base, String lang) {
    InputStream inputStream = openResource(base, lang);
    // A language without its own file gets the English file; if that is absent too, nothing is
    // loaded.
    if (inputStream == null) {
      inputStream = openResource(base, "en");
    }
    if (inputStream != null) {
      target.load(inputStream);
    }
  }

  // base is a format pattern that receives the language code
  private static InputStream openResource(String base, String lang) {
    return Messages.class.getResourceAsStream(String.format(base, lang));
  }

}
