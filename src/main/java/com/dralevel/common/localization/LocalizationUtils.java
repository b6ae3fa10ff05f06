/*
 * Static helper that picks the supported locale best matching a requested one.
 */
package com.dralevel.common.localization;

import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Optional;

public class LocalizationUtils {
    private LocalizationUtils() {}

    public static Optional<Locale> bestMatch(Locale required, Collection<Locale> supported) {
        Locale.LanguageRange languageRange = new Locale.LanguageRange(required.toLanguageTag());
        // Lookup drops subtags to find a match, so "de-CH" can match "de". It returns null when
        // nothing matches, which becomes an empty Optional.
        return Optional.ofNullable(Locale.lookup(List.of(languageRange), supported));
    }
}
