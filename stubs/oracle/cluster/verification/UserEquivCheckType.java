/*
 * Stand-in for cluster verification, which cannot be had: the kinds of user equivalence.
 */
package oracle.cluster.verification;

public enum UserEquivCheckType {
    CV_EQUIV_SSH
}
