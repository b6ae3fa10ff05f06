/*
 * Makes ResourceBundle loading decode properties files as UTF-8 when this Control is given to
 * ResourceBundle.getBundle. Each candidate locale is resolved to one resource file, which is read
 * through a UTF-8 Reader.
 */
package com.dralevel.common.localization;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

/**
 * Reads <i>properties</i> resource bundles as UTF-8. Other formats are loaded as the JDK does.
 */
public class ResourceBundleUTF8Control extends ResourceBundle.Control {
    @Override
    public ResourceBundle newBundle(
            String baseName,
            Locale locale,
            String format,
            ClassLoader loader,
            boolean reload) throws IllegalAccessException, InstantiationException, IOException {
        // Standard Control formats are java.class and java.properties; class-based bundles keep
        // the inherited loading.
        if (!"java.properties".equals(format)) {
            return super.newBundle(baseName, locale, format, loader, reload);
        }

        // For base name example.messages and German, toBundleName gives example.messages_de and
        // toResourceName turns that into example/messages_de.properties.
        URL url = loader.getResource(toResourceName(toBundleName(baseName, locale), "properties"));
        if (url == null) {
            // Null tells getBundle this candidate has no bundle, so it moves on to the next
            // candidate locale.
            return null;
        }

        URLConnection connection = url.openConnection();
        // On reload, read the file again instead of a cached stream.
        connection.setUseCaches(!reload);
        // The file is read in full by the constructor, after which try-with-resources closes the
        // stream.
        try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            return new PropertyResourceBundle(reader);
        }
    }
}
