/*
 * Stand-in for cluster verification, which cannot be had. A named check; plain: it passes on a
 * node whose name resolves and fails with an error naming the node where it does not.
 */
package oracle.cluster.verification;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

public class VerificationTask {

    private final String elementName;

    public VerificationTask(String elementName) {
        this.elementName = elementName;
    }

    public String getElementName() {
        return elementName;
    }

    /**
     * @return the errors of the node, none where its name resolves
     */
    static List<VerificationError> checkNode(String node) {
        List<VerificationError> errors = new ArrayList<>();
        try {
            InetAddress.getByName(node);
        } catch (UnknownHostException e) {
            errors.add(new VerificationError("Node \"" + node + "\" is not reachable: its name does not resolve.", e.toString()));
        }
        return errors;
    }

    public VerificationResultSet performVerification(String[] nodes) {
        List<VerificationResult> results = new ArrayList<>();
        for (String node : nodes) {
            results.add(new VerificationResult(node, checkNode(node)));
        }
        return new VerificationResultSet(results);
    }
}
