package oracle.install.commons.net.support;

import java.util.Arrays;
import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import oracle.install.commons.util.StatusMessage;
import oracle.install.commons.util.StatusMessages;

/**
 * The SSH connectivity of nodes: those configured and those not, the status messages of each node
 * and the overall one. A node set as configured leaves the unconfigured ones, and the other way
 * round.
 */
public class SSHConnectivityDetails {

    private String sharedUserName;

    /**
     * TreeSet keeps node names sorted and without duplicates.
     */
    private final Set<String> configuredNodes = new TreeSet<>();

    private final Set<String> unconfiguredNodes = new TreeSet<>();

    private final Map<String, StatusMessages<StatusMessage>> statusMessages = new TreeMap<>();

    private StatusMessage overallStatusMessage;

    public String getSharedUserName() {
        return sharedUserName;
    }

    public void setSharedUserName(String sharedUserName) {
        this.sharedUserName = sharedUserName;
    }

    /**
     * Returns the live set; changing it directly bypasses the rule that keeps the two sets apart.
     */
    public Set<String> getConfiguredNodes() {
        return configuredNodes;
    }

    public void setConfiguredNodes(Collection<String> nodes) {
        configuredNodes.clear();
        configuredNodes.addAll(nodes);
        // Keeps a node from being both configured and unconfigured. Nodes in neither set stay in
        // neither.
        unconfiguredNodes.removeAll(nodes);
    }

    public Set<String> getUnconfiguredNodes() {
        return unconfiguredNodes;
    }

    public void setUnconfiguredNodes(Collection<String> nodes) {
        unconfiguredNodes.clear();
        unconfiguredNodes.addAll(nodes);
        // This is the same rule from the other side.
        configuredNodes.removeAll(nodes);
    }

    public void setUnconfiguredNodes(String[] nodes) {
        // The elements are copied into the set, so later changes to the array do not show.
        setUnconfiguredNodes(Arrays.asList(nodes));
    }

    /**
     * @return true when no node is left unconfigured
     */
    public boolean isConfigurationComplete() {
        // Nodes never set either way do not count, so an empty unconfigured set reads as complete.
        return unconfiguredNodes.isEmpty();
    }

    public StatusMessages<StatusMessage> getStatusMessages(String node) {
        // Creates and keeps an empty list on first access, so callers can add to the list they get
        // back.
        return statusMessages.computeIfAbsent(node, n -> new StatusMessages<>());
    }

    public StatusMessage getOverallStatusMessage() {
        return overallStatusMessage;
    }

    public void setOverallStatusMessage(StatusMessage overallStatusMessage) {
        this.overallStatusMessage = overallStatusMessage;
    }
}
