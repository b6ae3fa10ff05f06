/*
 * Looks up a locale-specific message with a fallback and lists the locales it serves.
 */
package com.dralevel.common.localization;

import java.util.Locale;
import java.util.Set;

public interface Localization {
    String getLocalized(Locale locale, String messageKey, String fallbackMessage);
    Set<Locale> getAvailableLocales();
}
