package com.dralevel.common.localization;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.Objects;
import java.util.Optional;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>Loads localized messages from <i>properties</i> resource bundles with the given base name
 * (<i>messages</i> by default).</p>
 */
public class StandardLocalization implements Localization {
    public static final Localization DEFAULT = new StandardLocalization();

    private static final Logger LOGGER = LoggerFactory.getLogger(StandardLocalization.class);
    private static final String DEFAULT_BASE_NAME = "messages";

    private final String baseName;

    public StandardLocalization(String baseName) {
        this.baseName = baseName;
    }

    /**
     * The base name is the class's fully qualified name.
     */
    public StandardLocalization(Class<?> context) {
        this(context.getName());
    }

    public StandardLocalization() {
        this(DEFAULT_BASE_NAME);
    }

    /**
     * Returns localized message by messageKey for provided locale.
     * @param locale choosen locale
     * @param messageKey key in resources properties
     * @param fallbackMessage fallback message to use if nothing found
     * @return localized message, or fallbackMessage if the key is missing
     */
    @Override
    public String getLocalized(Locale locale, String messageKey, String fallbackMessage) {
        // A missing bundle throws a RuntimeException here; it is not caught below.
        ResourceBundle bundle = getResourceBundle(locale);

        try {
            // With a null key, the fallback text itself is looked up as the key. If both are null,
            // getString throws NullPointerException.
            return bundle.getString(
                    Optional.ofNullable(messageKey)
                            .orElse(fallbackMessage));
        } catch (MissingResourceException e) {
            LOGGER.error("Unable to find localization token for provided message", e);
            // A missing key is logged and the raw fallback returned; callers do any formatting.
            return fallbackMessage;
        }
    }

    /**
     * Loads the resource bundle for the locale (the default locale if null) using ResourceBundleUTF8Control.
     */
    public ResourceBundle getResourceBundle(Locale locale) {
        Objects.requireNonNull(baseName, "Base name of the resource bundle is required");

        try {
            if (locale != null) {
                return ResourceBundle.getBundle(baseName, locale, new ResourceBundleUTF8Control());
            } else {
                // Without a locale, getBundle uses Locale.getDefault().
                return ResourceBundle.getBundle(baseName, new ResourceBundleUTF8Control());
            }
        } catch (MissingResourceException e) {
            throw new RuntimeException("Unable to locate ResourceBundle " + baseName, e);
        }
    }

    /**
     * Retrieve localized message for each available locale for specified key
     *
     * @param key - localization key
     * @return Map of locale-message-pairs
     */
    public Map<Locale, String> getAllLocalizedMessages(final String key) {
        final Map<Locale, String> messages = new HashMap<>();

        getResourceBundles().forEach(bundle -> {
            try {
                // Keyed by the locale of the bundle actually loaded, which is Locale.ROOT for the
                // base file. A missing key leaves that locale out.
                messages.put(bundle.getLocale(), bundle.getString(key));
            } catch (final MissingResourceException e) {
                LOGGER.error("Can't find message for key: {} and locale: {}", key, bundle.getLocale().getLanguage());
            }
        });

        return messages;
    }

    /**
     * Loads resource bundles for all available locales
     *
     * @return Set of resourceBundles
     */
    private Set<ResourceBundle> getResourceBundles() {
        // getBundle caches bundles and falls back to parent locales, so many JDK locales return
        // the same instance. The set keeps each bundle once.
        final Set<ResourceBundle> resourceBundles = new HashSet<>();

        for (Locale locale : Locale.getAvailableLocales()) {
            try {
                resourceBundles.add(ResourceBundle.getBundle(baseName, locale, new ResourceBundleUTF8Control()));
            } catch (final MissingResourceException ignore) {
                // locales without a bundle are skipped
            }
        }
        return Collections.unmodifiableSet(resourceBundles);
    }

    @Override
    public Set<Locale> getAvailableLocales() {
        // Each call scans every JDK locale.
        return getResourceBundles().stream()
                .map(ResourceBundle::getLocale)
                .collect(Collectors.toSet());
    }
}
