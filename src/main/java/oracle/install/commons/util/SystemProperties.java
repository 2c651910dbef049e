package oracle.install.commons.util;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Typed reads of system properties, with defaults for unset or unreadable values.
 */
public class SystemProperties {

    private static final Logger logger = Logger.getLogger(SystemProperties.class.getName());

    private static final SystemProperties instance = new SystemProperties();

    public static SystemProperties getInstance() {
        return instance;
    }

    /**
     * @param type a type with a static valueOf(String), e.g. Integer
     */
    public <T> T getValue(Class<T> type, String key, T defaultValue) {
        String value = System.getProperty(key);
        if (value == null) {
            return defaultValue;
        }
        try {
            // The value is trimmed first, e.g. Integer with " 8 " gives 8. A missing valueOf or an
            // unparsable value logs a warning and gives the default.
            return type.cast(type.getMethod("valueOf", String.class).invoke(null, value.trim()));
        } catch (Exception e) {
            logger.log(Level.WARNING, "Invalid value {0} of property {1}", new Object[]{value, key});
            return defaultValue;
        }
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        // Boolean.valueOf never fails: anything other than "true", ignoring case, gives false.
        return getValue(Boolean.class, key, defaultValue);
    }
}
