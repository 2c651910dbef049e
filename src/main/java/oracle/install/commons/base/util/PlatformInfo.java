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
        // When os.name is unset the default "" is used, which reports not Windows.
        return System.getProperty("os.name", "").startsWith("Windows");
    }

    /**
     * @return the fully qualified name of this host where it resolves to one, else its name;
     *         "localhost" when it has none
     */
    public String getFullHostName() {
        try {
            InetAddress localHost = InetAddress.getLocalHost();
            String canonical = localHost.getCanonicalHostName();
            // The canonical name is used only when it extends the host name with a domain. Host
            // "node1" with canonical "node1.dom" gives "node1.dom"; an IP or unrelated name gives
            // "node1".
            return canonical.startsWith(localHost.getHostName() + ".") ? canonical : localHost.getHostName();
        } catch (UnknownHostException e) {
            return "localhost";
        }
    }
}
