package oracle.install.commons.util.progress;

/**
 * How a job ended.
 */
public enum Status {
    SUCCEEDED,
    /**
     * Some of the parts of the job failed.
     */
    SUCCEEDED_PARTIALLY,
    /**
     * Ended without failure, but with a warning.
     */
    WARNING,
    /**
     * Also set by Job.run when execute throws.
     */
    FAILED
}
