/*
 * Wraps a literal string that ignores locale: the default and every translation return it
 * unformatted, the key is empty, and the map holds only the JVM default locale.
 */
package com.dralevel.common.localization;

import java.util.Locale;
import java.util.Map;

public class FixedMessage implements LocalizationMessage {
    private final String message;

    public FixedMessage(String message) {
        this.message = message;
    }

    @Override
    public final String getKey() {
        return "";
    }

    @Override
    public final String getDefaultMessage() {
        return message;
    }

    @Override
    public final String getTranslatedMessage(Locale locale) {
        return message;
    }

    @Override
    public Map<Locale, String> getTranslatedMessages() {
        return Map.of(Locale.getDefault(), message);
    }
}
