/*
 * Stand-in for cluster verification, which cannot be had: how a fixup ended.
 */
package oracle.cluster.verification;

public enum FixupOverallStatus {
    SUCCESSFUL,
    FAILED
}
