package oracle.install.commons.util.exception;

import java.util.logging.Level;

import oracle.install.commons.util.StatusMessage;
import oracle.install.commons.util.message.PlainContent;

/**
 * The status message of an error code, with optional extra details whose current text is added
 * to the message.
 */
public class DefaultErrorMessage implements StatusMessage {

    private final ErrorInfo errorInfo;

    public DefaultErrorMessage(ErrorCode errorCode, Object... args) {
        errorInfo = new ErrorInfo(errorCode, args);
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    @Override
    public Level getLevel() {
        // Only WARNING maps to Level.WARNING; every other severity gives SEVERE.
        return errorInfo.errorCode.getSeverity() == Severity.WARNING ? Level.WARNING : Level.SEVERE;
    }

    @Override
    public String getMessage() {
        String message = errorInfo.errorCode.getMessage(errorInfo.args);
        PlainContent details = errorInfo.extraDetails;
        // Details are read on each call, so details set after construction still show. Null
        // details or null content are left off.
        return (details == null || details.getContent() == null) ? message : message + "\n" + details.getContent();
    }

    @Override
    public String toString() {
        return getMessage();
    }

    /**
     * The error code of the message, its arguments and extra details.
     */
    public static class ErrorInfo {

        private final ErrorCode errorCode;

        private final Object[] args;

        private PlainContent extraDetails;

        /**
         * Package-private, so only classes in this package create it, e.g. DefaultErrorMessage.
         */
        ErrorInfo(ErrorCode errorCode, Object[] args) {
            this.errorCode = errorCode;
            this.args = args;
        }

        public ErrorCode getErrorCode() {
            return errorCode;
        }

        /**
         * Can be set after the message is built; getMessage picks it up.
         */
        public void setExtraDetails(PlainContent extraDetails) {
            this.extraDetails = extraDetails;
        }
    }
}
