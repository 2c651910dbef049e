/*
 * Stand-in for cluster verification, which cannot be had: the results of a verification.
 */
package oracle.cluster.verification;

import java.util.List;

public class VerificationResultSet extends NodeResultSet<VerificationResult> {

    public VerificationResultSet(List<VerificationResult> nodeResults) {
        super(nodeResults);
    }

    public OverallStatus getOverallStatus() {
        return getFailedNodes().isEmpty() ? OverallStatus.SUCCESSFUL : OverallStatus.VERIFICATION_FAILED;
    }
}
