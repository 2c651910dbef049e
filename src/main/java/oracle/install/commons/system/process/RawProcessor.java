package oracle.install.commons.system.process;

/**
 * Receives the output of a process in chunks of at most its buffer size.
 */
public abstract class RawProcessor extends OutputProcessor {

    private final int bufferSize;

    /**
     * bufferSize bounds the length that processData receives for each chunk.
     */
    protected RawProcessor(int bufferSize) {
        this.bufferSize = bufferSize;
    }

    public int getBufferSize() {
        return bufferSize;
    }

    /**
     * @param length the number of characters of data that hold output
     */
    public abstract void processData(char[] data, int length);
}
