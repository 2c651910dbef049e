package oracle.install.commons.base.interview.common.action;

import java.util.Map;

import oracle.cluster.verification.VerificationTask;
import oracle.install.commons.base.prereq.CompositePrereqCheckerJob;
import oracle.install.commons.base.prereq.PrereqChecker;
import oracle.install.commons.base.prereq.PrereqCheckerJob;
import oracle.install.commons.base.util.PlatformInfo;
import oracle.install.commons.util.exception.Severity;
import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.FlowWorker;
import oracle.install.commons.util.progress.ProgressModel;

/**
 * An action that runs prerequisite checks on the target nodes (this host when none are set). The
 * concrete action names the checks and how severe the failure of each is.
 */
public abstract class AbstractPrereqAction {

    private boolean standalone;

    private String[] targetNodes;

    public void setStandalone(boolean standalone) {
        this.standalone = standalone;
    }

    public void setTargetNodes(String[] targetNodes) {
        this.targetNodes = targetNodes;
    }

    /**
     * @return the checks to run, in order, each with the severity of its failure
     */
    protected abstract Map<VerificationTask, Severity> getPrereqChecks();

    /**
     * Starts the checks on the context's flow worker; PrereqChecker holds their job.
     */
    public void execute(FlowContext flowContext) {
        // With no target nodes set, only this host is checked, by its full name.
        String[] nodes = targetNodes != null ? targetNodes : new String[]{PlatformInfo.getInstance().getFullHostName()};
        CompositePrereqCheckerJob job = new CompositePrereqCheckerJob();
        // Adds one job per check in the map's iteration order. All jobs share the same nodes
        // array.
        getPrereqChecks().forEach((task, severity) -> job.add(new PrereqCheckerJob(task, severity, nodes)));
        // The job is published before it starts, so PrereqCheckerFrame can list its checks as
        // pending.
        PrereqChecker.getInstance().setVerificationJob(job);
        // Returns at once. The checks run on the context's single worker thread after any earlier
        // tasks, and waitForCompletion waits for them.
        FlowWorker.getInstance(flowContext).submit(() -> {
            job.run(new ProgressModel());
            return null;
        });
    }
}
