/*
 * Stand-in for cluster verification, which cannot be had: the result of a fixup on one node.
 */
package oracle.cluster.verification;

import java.util.List;

public class FixupResult extends VerificationResult {

    public FixupResult(String node, List<VerificationError> errors) {
        super(node, errors);
    }
}
