/*
 * Stand-in for cluster verification, which cannot be had: the results of a fixup.
 */
package oracle.cluster.verification;

import java.util.List;

public class FixupResultSet extends NodeResultSet<FixupResult> {

    public FixupResultSet(List<FixupResult> nodeResults) {
        super(nodeResults);
    }

    public FixupOverallStatus getFixupOverallStatus() {
        return getFailedNodes().isEmpty() ? FixupOverallStatus.SUCCESSFUL : FixupOverallStatus.FAILED;
    }
}
