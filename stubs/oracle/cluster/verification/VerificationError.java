/*
 * Stand-in for cluster verification, which cannot be had: an error found on a node.
 */
package oracle.cluster.verification;

public class VerificationError {

    private final String errorMessage;

    private final String cause;

    public VerificationError(String errorMessage, String cause) {
        this.errorMessage = errorMessage;
        this.cause = cause;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getCause() {
        return cause;
    }
}
