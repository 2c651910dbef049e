package oracle.install.commons.system.process;

/**
 * Reads and drops output that no processor was given for, so the process never blocks on a full
 * pipe.
 */
public class OutputConsumer extends RawProcessor {

    public OutputConsumer() {
        // Reads at most 8192 characters per chunk; the size only affects how often processData
        // runs.
        super(8192);
    }

    @Override
    public void processData(char[] data, int length) {
        // the output is not wanted
    }
}
