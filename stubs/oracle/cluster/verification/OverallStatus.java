/*
 * Stand-in for cluster verification, which cannot be had: how a verification ended.
 */
package oracle.cluster.verification;

public enum OverallStatus {
    SUCCESSFUL,
    VERIFICATION_FAILED,
    OPERATION_FAILED
}
