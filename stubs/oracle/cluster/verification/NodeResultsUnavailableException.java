/*
 * Stand-in for cluster verification, which cannot be had: there are no per-node results.
 */
package oracle.cluster.verification;

public class NodeResultsUnavailableException extends Exception {
    public NodeResultsUnavailableException(String message) {
        super(message);
    }
}
