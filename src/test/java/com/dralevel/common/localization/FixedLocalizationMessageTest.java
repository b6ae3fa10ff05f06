/*
 * Checks that FixedLocalizationMessage formats its arguments into both the default text and each
 * translated text.
 */
package com.dralevel.common.localization;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.jupiter.api.Test;

class FixedLocalizationMessageTest {
    private final StandardLocalization l10n = new StandardLocalization("messages");

    @Test
    void formatsTheDefaultAndTranslatedTextWithTheArguments() {
        // Arguments passed as varargs fill {0} and {1} in order.
        LocalizationMessage message = new FixedLocalizationMessage(l10n, "cart", "{0} things for {1}", 3, "Anna");
        assertEquals("3 things for Anna", message.getDefaultMessage());
        assertEquals("3 Artikel für Anna", message.getTranslatedMessage(Locale.GERMAN));
    }

    @Test
    void getTranslatedMessagesFormatsEveryAvailableLocale() {
        // The default text is empty and arguments arrive as a List; the expected map holds one
        // formatted entry per bundle locale, root and German.
        LocalizationMessage message = new FixedLocalizationMessage(l10n, "cart", "", List.of(1, "Ben"));
        assertEquals(Map.of(Locale.ROOT, "1 items for Ben", Locale.GERMAN, "1 Artikel für Ben"),
                message.getTranslatedMessages());
    }
}
