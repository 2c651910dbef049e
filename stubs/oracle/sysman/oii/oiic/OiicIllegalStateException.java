/*
 * Stand-in for the install engine, which cannot be had: the API installer was used in a state
 * that does not allow the call.
 */
package oracle.sysman.oii.oiic;

public class OiicIllegalStateException extends Exception {
    public OiicIllegalStateException(String message) {
        super(message);
    }
}
