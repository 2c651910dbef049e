package oracle.install.commons.util;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Texts of a resource bundle in the default locale. A missing bundle or key gives the default text.
 */
public class Resource {

    private ResourceBundle bundle;

    public Resource(String bundleName) {
        try {
            bundle = ResourceBundle.getBundle(bundleName);
        } catch (MissingResourceException e) {
            // Without a bundle, every lookup returns its default.
            bundle = null;
        }
    }

    public String getString(String key, String defaultValue) {
        // Checking containsKey first avoids MissingResourceException for absent keys; a null key
        // also gives the default.
        if (bundle != null && key != null && bundle.containsKey(key)) {
            return bundle.getString(key);
        }
        return defaultValue;
    }

    /**
     * @param constant enum constant whose text is looked up under {@link ResourceKey#value(Enum)}
     * @param defaultValue text used when the bundle has none
     * @param args MessageFormat arguments of the text
     */
    public String getEnumString(Enum<?> constant, String defaultValue, Object... args) {
        String text = getString(ResourceKey.value(constant), defaultValue);
        // With no args the text is returned unformatted, so quotes and braces stay as written.
        return (text == null || args.length == 0) ? text : MessageFormat.format(text, args);
    }
}
