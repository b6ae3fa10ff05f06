/*
 * A message that exposes its key, its default text, and its translations for one locale or for
 * all.
 */
package com.dralevel.common.localization;

import java.util.Locale;
import java.util.Map;

public interface LocalizationMessage {
    String getKey();
    String getDefaultMessage();
    String getTranslatedMessage(Locale locale);
    Map<Locale, String> getTranslatedMessages();
}
