package oracle.install.commons.util;

import java.util.logging.Level;

/**
 * A message about the state of an operation, with its level.
 */
public interface StatusMessage {

    /**
     * A java.util.logging level such as WARNING or SEVERE, used when the message is logged.
     */
    Level getLevel();

    String getMessage();
}
