/*
 * Runs one verification task on the given nodes as a Job and turns the task's overall status into
 * SUCCEEDED or FAILED. It keeps the result so that logTaskOverallResult can report the failed
 * nodes and errors afterwards. The severity given at construction is reported only once the job
 * has failed.
 */
package oracle.install.commons.base.prereq;

import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.cluster.verification.OverallStatus;
import oracle.cluster.verification.VerificationError;
import oracle.cluster.verification.VerificationResultSet;
import oracle.cluster.verification.VerificationTask;
import oracle.install.commons.util.exception.Severity;
import oracle.install.commons.util.progress.Job;
import oracle.install.commons.util.progress.ProgressModel;
import oracle.install.commons.util.progress.Status;

/**
 * A prerequisite check: a verification task run on the target nodes. It fails when the task fails
 * on a node, with the severity given for the check.
 */
public class PrereqCheckerJob extends Job {

    private static final Logger logger = Logger.getLogger(PrereqCheckerJob.class.getName());

    private final VerificationTask verificationTask;

    private final Severity failureSeverity;

    private final String[] nodes;

    private VerificationResultSet result;

    public PrereqCheckerJob(VerificationTask verificationTask, Severity failureSeverity, String[] nodes) {
        // The task's element name serves as both the job's name and its description.
        super(verificationTask.getElementName(), verificationTask.getElementName(), 0F);
        this.verificationTask = verificationTask;
        this.failureSeverity = failureSeverity;
        this.nodes = nodes;
    }

    public VerificationTask getVerificationTask() {
        return verificationTask;
    }

    @Override
    protected Status execute(ProgressModel progressModel) {
        result = verificationTask.performVerification(nodes);
        // Any overall status other than SUCCESSFUL counts as a failure.
        return result.getOverallStatus() == OverallStatus.SUCCESSFUL ? Status.SUCCEEDED : Status.FAILED;
    }

    @Override
    public Severity getFailureSeverity() {
        // This is null until the job has failed, so a check that passed or has not run reports no
        // severity.
        return getStatus() == Status.FAILED ? failureSeverity : null;
    }

    /**
     * Logs the status of the check and the errors of each node.
     */
    public void logTaskOverallResult() {
        logger.log(Level.INFO, "{0}: {1} ({2})", new Object[]{getName(), getStatus(), failureSeverity});
        // The result is null before execute has run; in that case only the status line is logged.
        if (result != null && result.hasNodeResults()) {
            for (String node : result.getFailedNodes()) {
                logger.log(Level.INFO, "  failed on {0}", node);
            }
            for (VerificationError error : result.getErrors()) {
                logger.log(Level.INFO, "  {0}", error.getErrorMessage());
            }
        }
    }
}
