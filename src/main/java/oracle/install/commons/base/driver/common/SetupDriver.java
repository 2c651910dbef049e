package oracle.install.commons.base.driver.common;

import oracle.install.commons.util.progress.CompositeJob;
import oracle.install.commons.util.progress.ProgressModel;

/**
 * A driver that sets up software: it takes its command line, loads, prepares its jobs and runs
 * them. The last driver created is the one getInstance gives.
 */
public abstract class SetupDriver {

    /**
     * Set by each constructor, so getInstance returns the driver built last, or null before any is
     * built.
     */
    private static SetupDriver instance;

    private final ProgressUI progressUI = new ProgressUI();

    protected SetupDriver() {
        instance = this;
    }

    public static SetupDriver getInstance() {
        return instance;
    }

    public ProgressUI getProgressUI() {
        return progressUI;
    }

    public abstract void processCommandLine(String... args);

    public abstract void showUsage();

    public abstract void load() throws SetupDriverException;

    public abstract CompositeJob prepareJob() throws SetupDriverException;

    /**
     * Loads the driver, then runs the jobs it prepares, showing their progress.
     */
    public void run() throws Exception {
        load();
        // load runs before prepareJob. The job gets whatever model setProgressModel set last, and
        // null if it was never called.
        prepareJob().run(progressUI.getProgressModel());
    }

    /**
     * Shows the progress of the driver's jobs on the console.
     */
    public static class ProgressUI {

        private ProgressModel progressModel;

        public ProgressModel getProgressModel() {
            return progressModel;
        }

        public void setProgressModel(ProgressModel progressModel) {
            this.progressModel = progressModel;
            // Each call adds a listener to the model it is given. Progress is a fraction printed
            // as a rounded percent, so 0.426 prints "42% done."
            progressModel.addPropertyChangeListener(e -> System.out.println(String.format("%s: %d%% done.",
                progressModel.getMessage(), Math.round(progressModel.getProgress() * 100))));
        }
    }
}
