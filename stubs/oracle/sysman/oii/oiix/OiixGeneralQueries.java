/*
 * Stand-in for the install engine, which cannot be had: whether the session installs on a cluster.
 */
package oracle.sysman.oii.oiix;

public class OiixGeneralQueries {

    private static boolean clusterOn;

    public static void setClusterON() {
        clusterOn = true;
    }

    public static void setClusterOFF() {
        clusterOn = false;
    }

    public static boolean isClusterON() {
        return clusterOn;
    }
}
