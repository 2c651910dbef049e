package oracle.install.commons.net.support;

/**
 * Whether SSH operations on several nodes run one node after another or at the same time.
 */
public enum SSHSetupPolicy {
    SEQUENTIAL,
    PARALLEL;

    /**
     * @return the policy named by the system property, else defaultPolicy
     */
    public static SSHSetupPolicy getSSHSetupPolicy(String sysPropName, SSHSetupPolicy defaultPolicy) {
        String value = System.getProperty(sysPropName);
        try {
            // Case and surrounding spaces are ignored, so " parallel " gives PARALLEL. An unknown
            // name also falls back to defaultPolicy.
            return value == null ? defaultPolicy : valueOf(value.trim().toUpperCase());
        } catch (IllegalArgumentException e) {
            return defaultPolicy;
        }
    }
}
