/*
 * The single shared holder of the newest prerequisite job: AbstractPrereqAction sets it before
 * starting the checks, and PrereqCheckerFrame polls it.
 */
package oracle.install.commons.base.prereq;

/**
 * Holds the job of the prerequisite checks that ran last.
 */
public class PrereqChecker {

    private static final PrereqChecker instance = new PrereqChecker();

    /**
     * This field is volatile so that the polling Swing timer sees a job set on another thread.
     */
    private volatile CompositePrereqCheckerJob verificationJob;

    public static PrereqChecker getInstance() {
        return instance;
    }

    public CompositePrereqCheckerJob getVerificationJob() {
        return verificationJob;
    }

    public void setVerificationJob(CompositePrereqCheckerJob verificationJob) {
        this.verificationJob = verificationJob;
    }
}
