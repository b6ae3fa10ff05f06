/*
 * Checks that FixedMessage returns its text as given, with no placeholder filling and quotes kept.
 */
package com.dralevel.common.localization;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Locale;
import java.util.Map;

import org.junit.jupiter.api.Test;

class FixedMessageTest {
    @Test
    void keepsTheLiteralTextForEveryLocale() {
        Locale savedDefault = Locale.getDefault();
        // Set so the expected map can be keyed on a known default locale; the finally block
        // restores it so later tests see the original.
        Locale.setDefault(Locale.GERMAN);
        try {
            LocalizationMessage message = new FixedMessage("Costs {0} 'now'");
            assertEquals("Costs {0} 'now'", message.getDefaultMessage());
            assertEquals("Costs {0} 'now'", message.getTranslatedMessage(Locale.FRENCH));
            assertEquals(Map.of(Locale.GERMAN, "Costs {0} 'now'"), message.getTranslatedMessages());
        } finally {
            Locale.setDefault(savedDefault);
        }
    }
}
