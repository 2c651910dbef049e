package oracle.install.commons.util;

/**
 * This enum should be used to define the kind of progress reporter 
 * following the front-end from which our IP will be invoked. 
 *
 */
public enum ProgressReportType {
    /**
     * Standard progress reporting dialog to be used from UI.
     */
    STANDARD_DIALOG,

    /**
     * Textual progress reporting
     */
    TEXTUAL,

    /**
     * Progress reporting to console
     */
    CONSOLE,

    /**
     * Progress reporting over REST
     */
    REST
}
