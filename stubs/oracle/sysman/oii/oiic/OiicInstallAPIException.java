/*
 * Stand-in for the install engine, which cannot be had: an install operation failed.
 */
package oracle.sysman.oii.oiic;

public class OiicInstallAPIException extends Exception {
    public OiicInstallAPIException(String message, Throwable cause) {
        super(message, cause);
    }
}
