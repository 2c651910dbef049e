package oracle.install.commons.net.support;

/**
 * The system properties of the SSH support manager, all read when it is created:
 * oracle.install.ssh.threadPoolSize, .setupEnabled, .setupTimeout, .setupPolicy,
 * .setupCheckEnabled, .setupCheckTimeout, .setupCheckPolicy and .maxStartups.
 */
public interface SSHSupportManagerSysProps {
}
