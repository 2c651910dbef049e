package oracle.install.commons.util.exception;

/**
 * How severe an error is, the most severe first.
 */
public enum Severity {
    /**
     * Fatal, and the user cannot choose to go on.
     */
    FATAL_NOT_IGNORABLE,

    /**
     * Fatal unless the user chooses to ignore it.
     */
    FATAL,

    /**
     * The operation can go on.
     */
    WARNING
}
