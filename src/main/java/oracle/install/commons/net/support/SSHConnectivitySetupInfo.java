package oracle.install.commons.net.support;

/**
 * What an SSH connectivity setup is asked for: the nodes to set up, those already set up, the
 * shared user and its password, and whether existing keys are reused.
 */
public class SSHConnectivitySetupInfo {

    /**
     * The arrays are kept as given and the getters return those same arrays.
     */
    private final String[] existingNodes;

    private final String[] nodes;

    private final String sharedUsername;

    /**
     * Held as a String for the object's whole life; getSharedPassword returns it as is.
     */
    private final String sharedPassword;

    private final boolean reuseKeys;

    public SSHConnectivitySetupInfo(String[] existingNodes, String[] nodes, String sharedUsername,
                                    String sharedPassword, boolean reuseKeys) {
        this.existingNodes = existingNodes;
        this.nodes = nodes;
        this.sharedUsername = sharedUsername;
        this.sharedPassword = sharedPassword;
        this.reuseKeys = reuseKeys;
    }

    public String[] getExstingNodes() {
        return existingNodes;
    }

    public String[] getNodes() {
        return nodes;
    }

    public String getSharedUsername() {
        return sharedUsername;
    }

    public String getSharedPassword() {
        return sharedPassword;
    }

    public boolean isReuseKeys() {
        return reuseKeys;
    }
}
