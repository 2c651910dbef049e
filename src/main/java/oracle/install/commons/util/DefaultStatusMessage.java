package oracle.install.commons.util;

import java.util.logging.Level;

/**
 * A status message of a given level and text.
 */
public class DefaultStatusMessage implements StatusMessage {

    private final Level level;

    private final String message;

    public DefaultStatusMessage(Level level, String message) {
        this.level = level;
        this.message = message;
    }

    @Override
    public Level getLevel() {
        return level;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        // Gives the text alone, so printing or concatenating the message shows no level.
        return getMessage();
    }
}
