package oracle.install.commons.net.support;

/**
 * Status messages of SSH connectivity operations; their texts are in StringResourceBundle.
 */
public enum SSHSupportStatusCode {
    /**
     * Renaming a constant changes its text key, e.g.
     * SSHSupportStatusCode.CHECKING_PASSWORDLESS_SSH_CONNECTIVITY.
     */
    ESTABLISHING_PASSWORDLESS_SSH_CONNECTIVITY,
    PASSWORDLESS_SSH_CONNECTIVITY_ESTABLISHED,
    CHECKING_PASSWORDLESS_SSH_CONNECTIVITY,
    PASSWORDLESS_SSH_CONNECTIVITY_EXIST
}
