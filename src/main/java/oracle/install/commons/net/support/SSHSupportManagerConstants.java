package oracle.install.commons.net.support;

/**
 * Defaults of the SSH support manager.
 */
public interface SSHSupportManagerConstants {

    /**
     * Both setup and the setup check default to working on all nodes at once.
     */
    SSHSetupPolicy DEFAULT_SETUP_POLICY = SSHSetupPolicy.PARALLEL;

    SSHSetupPolicy DEFAULT_SETUP_CHECK_POLICY = SSHSetupPolicy.PARALLEL;
}
