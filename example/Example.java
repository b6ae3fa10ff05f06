/*
 * Runs the localization API end to end and prints each result to standard output. A
 * StandardLocalization built with no arguments looks up keys per locale, reports which bundle
 * served each locale, lists every text for a key and the set of locales its bundles cover. Keys
 * and arguments are then wrapped in message objects, and requested locales are matched against
 * that set.
 */
import java.util.List;
import java.util.Locale;
import java.util.Set;

import com.dralevel.common.localization.FixedLocalizationMessage;
import com.dralevel.common.localization.FixedMessage;
import com.dralevel.common.localization.LocalizationMessage;
import com.dralevel.common.localization.LocalizationUtils;
import com.dralevel.common.localization.StandardLocalization;

/** Reads example/messages.properties and example/messages_de.properties from the classpath. */
public class Example {
    public static void main(String[] args) {
        StandardLocalization l10n = new StandardLocalization();
        List<Locale> requested = List.of(Locale.forLanguageTag("de-CH"), Locale.ROOT);

        for (Locale locale : requested) {
            // ResourceBundle.getLocale returns the locale of the bundle actually found, so for
            // de-CH the printed bundle locale can differ from the requested one.
            System.out.println("[" + locale + "] bundle " + l10n.getResourceBundle(locale).getLocale()
                    + ": " + l10n.getLocalized(locale, "farewell", "Bye")
                    + " / " + l10n.getLocalized(locale, "cart", "{0} items"));
        }
        // No bundle holds this key: the fallback text comes back, and the miss is logged.
        System.out.println("missing key: " + l10n.getLocalized(Locale.GERMAN, "no.such.key", "Fallback text"));

        System.out.println("all greetings: " + l10n.getAllLocalizedMessages("greeting"));
        // Kept in a variable because the locale matching at the end reuses it as the supported
        // set.
        Set<Locale> available = l10n.getAvailableLocales();
        System.out.println("available locales: " + available);

        // The single argument goes in as a vararg here, while the next line passes its arguments
        // as a List; both forms are accepted.
        LocalizationMessage greeting = new FixedLocalizationMessage(l10n, "greeting", "Hi, {0}!", "Anna");
        LocalizationMessage cart = new FixedLocalizationMessage(l10n, "cart", "{0} items", List.of(3));
        // FixedMessage holds literal text, so its placeholder is printed unchanged for every
        // locale.
        for (LocalizationMessage message : List.of(greeting, cart, new FixedMessage("Literal {0} text"))) {
            System.out.println(message.getDefaultMessage() + " | de: " + message.getTranslatedMessage(Locale.GERMAN)
                    + " | all: " + message.getTranslatedMessages());
        }

        // de-AT has no bundle of its own either, so bestMatch drops the region and can land on
        // German.
        for (Locale locale : List.of(Locale.forLanguageTag("de-AT"), Locale.JAPANESE)) {
            // Japanese has no bundle, so no supported locale matches it.
            System.out.println("best match for " + locale + ": "
                    + LocalizationUtils.bestMatch(locale, available));
        }
    }
}
