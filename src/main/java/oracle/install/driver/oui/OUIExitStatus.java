package oracle.install.driver.oui;

import oracle.install.commons.util.ExitStatus;

/**
 * Exit statuses of the setup drivers.
 */
public enum OUIExitStatus implements ExitStatus {

    /**
     * The session variables are not valid.
     */
    VAR_VALIDATION_FAILURE(3);

    private final int exitCode;

    /**
     * exitCode is the status the process ends with, e.g. 3 for VAR_VALIDATION_FAILURE.
     */
    OUIExitStatus(int exitCode) {
        this.exitCode = exitCode;
    }

    @Override
    public int getExitCode() {
        return exitCode;
    }
}
