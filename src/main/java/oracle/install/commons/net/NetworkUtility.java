package oracle.install.commons.net;

import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;

/**
 * Network helpers.
 */
public class NetworkUtility {

    private static final NetworkUtility instance = new NetworkUtility();

    public static NetworkUtility getInstance() {
        return instance;
    }

    /**
     * @return true when node names this host: a loopback address or one of its interfaces
     */
    public boolean isLocalHost(String node) {
        try {
            InetAddress address = InetAddress.getByName(node);
            return address.isLoopbackAddress() || address.isAnyLocalAddress() || NetworkInterface.getByInetAddress(address) != null;
        } catch (IOException e) {
            // A name that cannot be resolved counts as not local.
            return false;
        }
    }
}
