/*
 * Stand-in for cluster verification, which cannot be had: a fixup could not be carried out.
 */
package oracle.cluster.verification;

public class FixupException extends Exception {
    public FixupException(String message, Throwable cause) {
        super(message, cause);
    }
}
