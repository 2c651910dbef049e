package oracle.install.commons.util;

import java.lang.reflect.Constructor;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Creates the object that serves a type. A system property named after the type names a
 * replacement class; otherwise the given instance serves.
 */
public class ProxyFactory {

    private static final Logger logger = Logger.getLogger(ProxyFactory.class.getName());

    private static final ProxyFactory instance = new ProxyFactory();

    public static ProxyFactory getInstance() {
        return instance;
    }

    /**
     * @return an instance of the class named by the system property of type, else null
     */
    public <T> T createProxy(Class<T> type) {
        return createProxy(type, null);
    }

    /**
     * @return an instance of the class named by the system property of type, else defaultInstance
     */
    public <T> T createProxy(Class<T> type, T defaultInstance) {
        // The property key is the type's full class name, e.g.
        // oracle.install.commons.net.NetworkUtility.
        String className = System.getProperty(type.getName());
        if (className != null) {
            try {
                Constructor<?> constructor = Class.forName(className).getDeclaredConstructor();
                // Lets a non-public no-argument constructor be used.
                constructor.setAccessible(true);
                return type.cast(constructor.newInstance());
            } catch (Exception e) {
                logger.log(Level.SEVERE, "Unable to create instance of class:" + className, e);
            }
        }
        return defaultInstance;
    }
}
