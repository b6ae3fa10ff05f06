/*
 * Checks how bestMatch picks a locale from a supported set of root and German.
 */
package com.dralevel.common.localization;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Locale;
import java.util.Optional;
import java.util.Set;

import org.junit.jupiter.api.Test;

class LocalizationUtilsTest {
    private final Set<Locale> supported = Set.of(Locale.ROOT, Locale.GERMAN);

    @Test
    void bestMatchDropsSubtagsUntilASupportedLocaleMatches() {
        // de-CH loses its region, leaving de, which is supported.
        assertEquals(Optional.of(Locale.GERMAN), LocalizationUtils.bestMatch(Locale.forLanguageTag("de-CH"), supported));
    }

    @Test
    void bestMatchIsEmptyWhenNothingMatches() {
        // Root is in the set, yet the result is empty, so bestMatch does not fall back to root.
        assertEquals(Optional.empty(), LocalizationUtils.bestMatch(Locale.JAPANESE, supported));
    }
}
