package oracle.install.commons.flow.validation;

import oracle.install.commons.util.exception.ErrorCode;
import oracle.install.commons.util.exception.InstallException;
import oracle.install.commons.util.exception.Severity;

/**
 * A validation failed, with the severity of its error code unless another is given.
 */
public class ValidationException extends InstallException {

    /**
     * A null severity is passed on, so the error code's own severity applies.
     */
    public ValidationException(ErrorCode errorCode, Object... args) {
        super(null, errorCode, null, args);
    }

    /**
     * Takes args as an array, so a call passing a Severity picks this constructor instead of
     * treating the Severity as a message argument.
     */
    public ValidationException(ErrorCode errorCode, Severity severity, Object[] args) {
        super(null, errorCode, severity, args);
    }
}
