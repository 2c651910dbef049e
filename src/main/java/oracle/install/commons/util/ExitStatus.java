package oracle.install.commons.util;

/**
 * An exit status that an application can record and end the process with.
 */
public interface ExitStatus {

    /**
     * Recorded when a fatal error has been reported.
     */
    ExitStatus FAILURE = () -> 1;

    /**
     * @return the process exit code of this status
     */
    int getExitCode();
}
