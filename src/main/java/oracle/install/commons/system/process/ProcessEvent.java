package oracle.install.commons.system.process;

import java.util.EventObject;

/**
 * A launched process started, completed with exit code 0, or failed. Its source is the launch
 * information.
 */
public class ProcessEvent extends EventObject {

    public enum Type {
        PROCESS_STARTED,
        PROCESS_COMPLETED,
        PROCESS_FAILED
    }

    private final Process process;

    private final Type type;

    public ProcessEvent(Process process, Type type, ProcessLaunchInfo processLaunchInfo) {
        // The launch info is the EventObject source, so getSource() returns it, not the process.
        super(processLaunchInfo);
        this.process = process;
        this.type = type;
    }

    public Process getProcess() {
        return process;
    }

    public Type getType() {
        return type;
    }
}
