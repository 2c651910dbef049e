package oracle.install.commons.util;

/**
 * The kind of user interface an application runs with.
 */
public enum UIType {
    /**
     * No user interface: the application runs silently.
     */
    NONE,

    /**
     * Windows and dialogs.
     */
    GRAPHICAL
}
