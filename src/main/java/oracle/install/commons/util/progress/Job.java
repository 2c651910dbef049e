package oracle.install.commons.util.progress;

import oracle.install.commons.util.exception.Severity;

/**
 * A unit of work that runs and ends with a status. Its weight is the share of the progress that it
 * moves on when it ends.
 */
public abstract class Job {

    private final String name;

    private final String description;

    private final float weight;

    private Status status;

    protected Job(String name, String description, float weight) {
        this.name = name;
        this.description = description;
        this.weight = weight;
    }

    public String getName() {
        return name;
    }

    public Status getStatus() {
        return status;
    }

    /**
     * @return how severe the failure of this job is, null when it has not failed
     */
    public Severity getFailureSeverity() {
        // Default for a failed job; subclasses override it for another severity.
        return status == Status.FAILED ? Severity.FATAL : null;
    }

    /**
     * Does the work of the job.
     *
     * @return the status the job ends with
     */
    protected abstract Status execute(ProgressModel progressModel) throws Exception;

    /**
     * Runs the job; an exception ends it FAILED and is thrown on.
     */
    public void run(ProgressModel progressModel) throws Exception {
        // Reset so that a rerun does not show the previous status while it runs. It stays null if
        // execute returns null.
        status = null;
        progressModel.setMessage(description);
        try {
            status = execute(progressModel);
        } catch (Exception e) {
            // Set before rethrowing, so getStatus and getFailureSeverity see the failure.
            status = Status.FAILED;
            throw e;
        } finally {
            // In finally: a failed job still moves the progress on by its full weight.
            progressModel.advance(weight);
        }
    }
}
