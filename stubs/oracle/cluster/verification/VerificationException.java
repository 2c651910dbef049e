/*
 * Stand-in for cluster verification, which cannot be had: a verification was asked with input it cannot take.
 */
package oracle.cluster.verification;

public class VerificationException extends Exception {
    public VerificationException(String message, Throwable cause) {
        super(message, cause);
    }
}
