package oracle.install.commons.base.util;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Facts about the platform the program runs on.
 */
public class PlatformInfo {

    private static final PlatformInfo instance = new PlatformInfo();

    public static PlatformInfo getInstance() {
        return instance;
    }

    public boolean isWindows() {
        return System.getProperty("os.name", "").startsWith("Windows");
    }

    /**
     * @return the fully qualified name of this host, "localhost" when it cannot be found
     */
    public String getFullHostName() {
        try {
            return InetAddress.getLocalHost().getCanonicalHostName();
        } catch (UnknownHostException e) {
            return "localhost";
        }
    }
}
