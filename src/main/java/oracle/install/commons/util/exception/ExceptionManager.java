package oracle.install.commons.util.exception;

import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.install.commons.util.Application;
import oracle.install.commons.util.ExitStatus;
import oracle.install.commons.util.StatusMessage;

/**
 * Reports errors to the user and the log.
 */
public class ExceptionManager {

    private static final Logger logger = Logger.getLogger(ExceptionManager.class.getName());

    private static final ExceptionManager instance = new ExceptionManager();

    private final ErrorMessageHandler errMsgHandler = new ErrorMessageHandler();

    public static ExceptionManager getInstance() {
        return instance;
    }

    public ErrorMessageHandler getErrMsgHandler() {
        return errMsgHandler;
    }

    /**
     * Prints the error's severity and message, with its error code's id where it has one, and the
     * message of its cause; logs it, and records a failure exit status unless it is a warning.
     */
    public static void report(Throwable t) {
        // Anything that is not an InstallException is treated as FATAL.
        Severity severity = t instanceof InstallException ? ((InstallException) t).getSeverity() : Severity.FATAL;
        // toString gives at least the class name when there is no message.
        String message = t.getMessage() == null ? t.toString() : t.getMessage();
        if (t.getCause() != null) {
            // Only the direct cause's message is added; deeper causes appear only in the logged
            // stack trace.
            message += "\nCause: " + t.getCause().getMessage();
        }
        System.err.println(severity + ": " + message);
        logger.log(severity == Severity.WARNING ? Level.WARNING : Level.SEVERE, message, t);
        // Warnings leave the exit status alone. Anything else makes shutdown exit with 1, unless
        // another status was recorded earlier.
        if (severity != Severity.WARNING) {
            Application.addExitStatus(ExitStatus.FAILURE);
        }
    }

    /**
     * Shows status messages to the user.
     */
    public static class ErrorMessageHandler {

        /**
         * @param parent the window the message belongs to, null for none
         */
        public void adviceMessage(Object parent, StatusMessage message) {
            // parent is not used; the message goes to stdout and to the log at its own level.
            System.out.println(message.getMessage());
            logger.log(message.getLevel(), message.getMessage());
        }
    }
}
