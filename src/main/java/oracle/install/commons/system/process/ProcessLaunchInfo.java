package oracle.install.commons.system.process;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/**
 * What ProcessLauncher launches: the process builder, the processors of its standard output and
 * error (none: the output is dropped), and the listeners of its events.
 */
public class ProcessLaunchInfo {

    private final ProcessBuilder processBuilder;

    private OutputProcessor stdoutProcessor;

    private OutputProcessor stderrProcessor;

    /**
     * Copy-on-write lets listeners be added while an event is firing; the running loop sees the
     * list as it was when it started.
     */
    private final List<Consumer<ProcessEvent>> listeners = new CopyOnWriteArrayList<>();

    public ProcessLaunchInfo(ProcessBuilder processBuilder) {
        this.processBuilder = processBuilder;
    }

    public ProcessBuilder getProcessBuilder() {
        return processBuilder;
    }

    /**
     * @return the file name of the command's program
     */
    public String getExecutable() {
        List<String> command = processBuilder.command();
        // Gives only the file name, e.g. /bin/ls gives ls. An empty command gives null.
        return command.isEmpty() ? null : new File(command.get(0)).getName();
    }

    public OutputProcessor getStdoutProcessor() {
        return stdoutProcessor;
    }

    public void setStdoutProcessor(OutputProcessor stdoutProcessor) {
        this.stdoutProcessor = stdoutProcessor;
    }

    public OutputProcessor getStderrProcessor() {
        return stderrProcessor;
    }

    public void setStderrProcessor(OutputProcessor stderrProcessor) {
        this.stderrProcessor = stderrProcessor;
    }

    public void addProcessListener(Consumer<ProcessEvent> listener) {
        listeners.add(listener);
    }

    public void fireProcessEvent(ProcessEvent event) {
        // Listeners run in the order they were added, on the caller's thread. An exception from
        // one stops the rest.
        for (Consumer<ProcessEvent> listener : listeners) {
            listener.accept(event);
        }
    }
}
