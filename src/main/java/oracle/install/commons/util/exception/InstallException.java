package oracle.install.commons.util.exception;

/**
 * An exception that carries an error code, its message arguments and a severity.
 */
public class InstallException extends Exception {

    private final ErrorCode errorCode;

    private final Severity severity;

    public InstallException(Throwable cause, ErrorCode errorCode, Severity severity, Object... args) {
        super(errorCode.getMessage(args), cause);
        this.errorCode = errorCode;
        // A null severity falls back to the error code's own severity, so the result is never null
        // unless the code's is.
        this.severity = severity == null ? errorCode.getSeverity() : severity;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }

    public Severity getSeverity() {
        return severity;
    }
}
