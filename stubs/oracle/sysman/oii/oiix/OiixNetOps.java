/*
 * Stand-in for the install engine, which cannot be had: host name helpers.
 */
package oracle.sysman.oii.oiix;

public class OiixNetOps {

    /**
     * @return the host name without its domain, e.g. "node1" for "node1.example.com"
     */
    public static String getMachineName(String fullHostName) {
        int dot = fullHostName.indexOf('.');
        return dot < 0 ? fullHostName : fullHostName.substring(0, dot);
    }
}
