/*
 * Stores a message key, a default MessageFormat pattern and its arguments, and formats them only
 * when asked. The pattern comes either from the default or from what the Localization returns for
 * a locale. getTranslatedMessages runs getTranslatedMessage once for each locale the Localization
 * reports.
 */
package com.dralevel.common.localization;

import java.text.MessageFormat;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public class FixedLocalizationMessage implements LocalizationMessage {
    private final Localization l10n;
    private final String key;
    private final String defaultValue;
    private final List<Object> args;

    public FixedLocalizationMessage(
            Localization l10n,
            String key,
            String defaultValue,
            List<Object> args) {
        this.l10n = l10n;
        this.key = key;
        this.defaultValue = defaultValue;
        this.args = args;
    }

    public FixedLocalizationMessage(
            Localization l10n,
            String key,
            String defaultValue,
            Object... args) {
        // List.of throws NullPointerException if any argument is null.
        this(l10n, key, defaultValue, List.of(args));
    }

    @Override
    public final String getKey() {
        return key;
    }

    @Override
    public final String getDefaultMessage() {
        // The placeholders are filled from args by position, so "Hello {0}" with ["Bob"] gives
        // "Hello Bob".
        return MessageFormat.format(defaultValue, args.toArray());
    }

    @Override
    public final String getTranslatedMessage(Locale locale) {
        return MessageFormat.format(l10n.getLocalized(locale, key, defaultValue), args.toArray());
    }

    @Override
    public Map<Locale, String> getTranslatedMessages() {
        return l10n.getAvailableLocales().stream()
                .collect(Collectors.toMap(Function.identity(), this::getTranslatedMessage));
    }
}
