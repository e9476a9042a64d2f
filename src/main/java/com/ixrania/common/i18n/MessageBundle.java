/*
 * Holds message templates loaded from UTF-8 properties files and fills in their placeholders.
 * Repeated loads merge into one table, and a later file replaces keys already present.
 */
package com.ixrania.common.i18n;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.Locale;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class MessageBundle {

  private Properties properties = new Properties();

  public void load(InputStream stream) {
    properties.putAll(readProperties(stream));
  }

  public String getMessage(MessageKey key, Object... args) {
    // A missing key with no arguments comes back as null, which Messages uses to detect a missing
    // key.
    return key == null ? "" : format(properties.getProperty(key.getKey()), args);
  }

  public String format(String text, Object... args) {
    // args alternate name and value, and an odd trailing element is ignored. A MessageKey value is
    // replaced by its own text from this bundle.
    for (int i = 0; i < args.length / 2; i++) {
      String name = args[i * 2].toString();
      Object object = args[i * 2 + 1];
      if (object instanceof MessageKey) {
        object = getMessage((MessageKey) object);
      }
      String value = text.replace("${" + name + "}", object.toString());
      // ${name%fmt} goes through String.format in the English locale, so ${rate%.2f} with 1.5
      // gives 1.50.
      Pattern formattedSubstitution = Pattern.compile("\\$\\{" + name + "(%[^\\}]+)\\}");
      Matcher matcher = formattedSubstitution.matcher(value);
      if (matcher.find()) {
        String format = matcher.group(1);
        value = value.replace(matcher.group(0), String.format(Locale.ENGLISH, format, object));
      }
      if (object instanceof Number) {
        int n = ((Number) object).intValue();
        // ${name|a|b|c} picks the option at intValue, clamped to the last one: count 5 in
        // ${count|none|one|many} gives many. An empty option falls back to earlier ones, and a
        // negative number gives an empty string.
        Pattern sub = Pattern.compile("\\$\\{" + name + "\\|(.*?)\\}");
        matcher = sub.matcher(value);
        if (matcher.find()) {
          String choice = "";
          String[] options = matcher.group(1).split("\\|");
          if (n > options.length - 1) {
            n = options.length - 1;
          }
          while (choice.isEmpty() && n >= 0) {
            choice = options[n];
            n--;
          }
          value = value.replace(matcher.group(0), choice);
        }
      }
      text = value;
    }
    return text;
  }

  static Properties readProperties(InputStream inputStream) {
    Properties properties = new Properties();
    try {
      InputStreamReader isr = new InputStreamReader(inputStream, "UTF-8");
      properties.load(isr);
      isr.close();
    } catch (UnsupportedEncodingException e) {
      throw new RuntimeException("Error loading localized resource", e);
    } catch (IOException e) {
      throw new RuntimeException("Error loading localized resource", e);
    }
    return properties;
  }

}
