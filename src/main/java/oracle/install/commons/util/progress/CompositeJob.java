package oracle.install.commons.util.progress;

import java.util.ArrayList;
import java.util.List;

import oracle.install.commons.util.exception.Severity;

/**
 * A job made of jobs that run in order. It fails when all of them fail, succeeds partially when
 * some do, and its failure severity is the most severe of theirs.
 */
public class CompositeJob extends Job {

    private final List<Job> jobs = new ArrayList<>();

    public CompositeJob() {
        // Weight 0: each part advances the progress by its own weight, so this job adds nothing.
        super("Composite", null, 0F);
    }

    public void add(Job job) {
        jobs.add(job);
    }

    public List<Job> getJobs() {
        return jobs;
    }

    @Override
    protected Status execute(ProgressModel progressModel) throws Exception {
        int failed = 0;
        boolean warning = false;
        for (Job job : jobs) {
            // run throws on when a part throws, so the later parts never run and this job ends
            // FAILED.
            job.run(progressModel);
            failed += job.getStatus() == Status.FAILED ? 1 : 0;
            warning |= job.getStatus() == Status.WARNING;
        }
        // With no parts, failed stays 0 and the result is SUCCEEDED.
        if (failed == 0) {
            return warning ? Status.WARNING : Status.SUCCEEDED;
        }
        return failed == jobs.size() ? Status.FAILED : Status.SUCCEEDED_PARTIALLY;
    }

    @Override
    public Severity getFailureSeverity() {
        // Stays null when no part failed.
        Severity severity = null;
        for (Job job : jobs) {
            Severity s = job.getStatus() == Status.FAILED ? job.getFailureSeverity() : null;
            // Severity lists the most severe first, so the lower ordinal wins, e.g.
            // FATAL_NOT_IGNORABLE over FATAL.
            if (s != null && (severity == null || s.compareTo(severity) < 0)) {
                severity = s;
            }
        }
        return severity;
    }
}
