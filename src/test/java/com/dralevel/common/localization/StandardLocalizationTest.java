/*
 * Tests StandardLocalization over the messages bundles: lookup through the parent chain, fallback
 * text, null handling, the error for a missing base name, each constructor, and the per-locale
 * maps. The JVM default locale is pinned to English for each test and restored afterwards, since
 * bundle lookup depends on it.
 */
package com.dralevel.common.localization;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class StandardLocalizationTest {
    private final StandardLocalization l10n = new StandardLocalization("messages");
    /**
     * Captured when the test instance is built, which happens before the BeforeEach method changes
     * the default.
     */
    private final Locale savedDefault = Locale.getDefault();

    @BeforeEach
    void setDefaultLocale() {
        // No English bundle exists, so French lookups end at the root bundle rather than a
        // default-locale bundle.
        Locale.setDefault(Locale.ENGLISH);
    }

    @AfterEach
    void restoreDefaultLocale() {
        Locale.setDefault(savedDefault);
    }

    @Test
    void getLocalizedReadsUtf8TextFromTheLocaleBundleAndItsParent() {
        // The umlaut and sharp s come back intact only if the file was decoded as UTF-8.
        assertEquals("Grüß dich", l10n.getLocalized(Locale.forLanguageTag("de-CH"), "greeting", "fallback"));
        // The German bundle lacks this key, so the value comes from the root bundle as its parent.
        assertEquals("Goodbye", l10n.getLocalized(Locale.GERMAN, "farewell", "fallback"));
        assertEquals("Hello", l10n.getLocalized(Locale.FRENCH, "greeting", "fallback"));
    }

    @Test
    void getLocalizedFallsBackWhenNoBundleHoldsTheKey() {
        assertEquals("fallback", l10n.getLocalized(Locale.GERMAN, "missing", "fallback"));
        // The key exists only in the German bundle; a root lookup never searches child bundles.
        assertEquals("fallback", l10n.getLocalized(Locale.ROOT, "only.de", "fallback"));
        // A null key looks up the fallback text as the key.
        assertEquals("Grüß dich", l10n.getLocalized(Locale.GERMAN, null, "greeting"));
    }

    @Test
    void getResourceBundleUsesTheDefaultLocaleForNull() {
        Locale.setDefault(Locale.GERMAN);
        // A null locale is replaced by the default locale, here German.
        assertEquals(Locale.GERMAN, l10n.getResourceBundle(null).getLocale());
    }

    @Test
    void getResourceBundleNamesTheBaseNameWhenNoBundleExists() {
        RuntimeException e = assertThrows(RuntimeException.class,
                () -> new StandardLocalization("absent").getResourceBundle(Locale.GERMAN));
        // The exception message must name the base name that could not be found.
        assertTrue(e.getMessage().contains("absent"), e.getMessage());
    }

    @Test
    void constructorsFindTheirBundles() {
        assertEquals("Hello", StandardLocalization.DEFAULT.getLocalized(Locale.ROOT, "greeting", "fallback"));
        // The class-based constructor yields different text, so it reads a bundle other than
        // messages.
        assertEquals("Hello from the class bundle", new StandardLocalization(StandardLocalizationTest.class)
                .getLocalized(Locale.GERMAN, "greeting", "fallback"));
    }

    @Test
    void getAllLocalizedMessagesMapsEachBundleLocaleToItsText() {
        // Empties the JDK bundle cache so bundles loaded by earlier tests do not carry over into
        // this lookup.
        ResourceBundle.clearCache();
        assertEquals(Map.of(Locale.ROOT, "Hello", Locale.GERMAN, "Grüß dich"), l10n.getAllLocalizedMessages("greeting"));
        // Only locales whose bundle holds the key appear, so root is absent here.
        assertEquals(Map.of(Locale.GERMAN, "Nur auf Deutsch"), l10n.getAllLocalizedMessages("only.de"));
    }

    @Test
    void getAvailableLocalesListsTheBundlesFound() {
        assertEquals(Set.of(Locale.ROOT, Locale.GERMAN), l10n.getAvailableLocales());
    }
}
