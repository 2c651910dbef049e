package oracle.install.commons.system.process;

/**
 * Receives the output of a process line by line.
 */
public abstract class LineProcessor extends OutputProcessor {

    /**
     * @param lineNumber 1 for the first line
     */
    public abstract void processLine(String line, int lineNumber);
}
