package oracle.install.commons.flow;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Runs the tasks of a flow context one after another on a background thread.
 */
public class FlowWorker {

    private static final Logger logger = Logger.getLogger(FlowWorker.class.getName());

    /**
     * A single thread runs tasks one at a time in submit order. It is a daemon, so unfinished
     * tasks do not keep the JVM alive.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "FlowWorker");
        thread.setDaemon(true);
        return thread;
    });

    private final List<Future<?>> tasks = new ArrayList<>();

    FlowWorker() {
    }

    /**
     * @return the worker of the context
     */
    public static FlowWorker getInstance(FlowContext flowContext) {
        return flowContext.getFlowWorker();
    }

    /**
     * Shares the lock with the snapshot in waitForCompletion, so no task is lost between the copy
     * and the clear.
     */
    public synchronized void submit(Callable<?> task) {
        tasks.add(executor.submit(task));
    }

    /**
     * Waits until the tasks submitted so far are done; a failed task is logged.
     */
    public void waitForCompletion() throws InterruptedException {
        List<Future<?>> pending;
        synchronized (this) {
            // Tasks submitted while waiting are left for the next call. get runs outside the lock,
            // so submit is not blocked.
            pending = new ArrayList<>(tasks);
            tasks.clear();
        }
        for (Future<?> task : pending) {
            try {
                task.get();
            } catch (ExecutionException e) {
                // A failure is logged and not rethrown, and waiting goes on for the remaining
                // tasks.
                logger.log(Level.SEVERE, "A flow task failed", e.getCause());
            }
        }
    }
}
