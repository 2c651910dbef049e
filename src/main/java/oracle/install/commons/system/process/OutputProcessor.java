package oracle.install.commons.system.process;

/**
 * Receives an output stream of a launched process: begin, then the output (see LineProcessor and
 * RawProcessor), then end.
 */
public abstract class OutputProcessor {

    /**
     * Null before setProcess is called and once all output has come, so check it before use.
     */
    private Process process;

    /**
     * @param process the process whose output comes, null once it has all come
     */
    public void setProcess(Process process) {
        this.process = process;
    }

    public Process getProcess() {
        return process;
    }

    /**
     * Called before the first output; does nothing unless overridden.
     */
    public void begin() {
    }

    /**
     * Called after the last output, also when reading failed; does nothing unless overridden.
     */
    public void end() {
    }
}
