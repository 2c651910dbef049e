/*
 * Stand-in for cluster verification, which cannot be had: the per-node results of an operation.
 * A node failed when its result holds errors.
 */
package oracle.cluster.verification;

import java.util.ArrayList;
import java.util.List;

public abstract class NodeResultSet<R extends VerificationResult> {

    private final List<R> nodeResults;

    protected NodeResultSet(List<R> nodeResults) {
        this.nodeResults = nodeResults;
    }

    public boolean hasNodeResults() {
        return !nodeResults.isEmpty();
    }

    public List<R> getNodeResults() throws NodeResultsUnavailableException {
        if (nodeResults.isEmpty()) {
            throw new NodeResultsUnavailableException("No node results.");
        }
        return nodeResults;
    }

    private List<String> getNodes(boolean failed) {
        List<String> nodes = new ArrayList<>();
        for (R result : nodeResults) {
            if (result.getErrors().isEmpty() != failed) {
                nodes.add(result.getNode());
            }
        }
        return nodes;
    }

    public List<String> getFailedNodes() {
        return getNodes(true);
    }

    public List<String> getSuccessfulNodes() {
        return getNodes(false);
    }

    public List<VerificationError> getErrors() {
        List<VerificationError> errors = new ArrayList<>();
        for (R result : nodeResults) {
            errors.addAll(result.getErrors());
        }
        return errors;
    }
}
