package oracle.install.driver.oui;

import java.io.File;
import java.io.IOException;
import java.util.logging.FileHandler;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

/**
 * Writes the log of a setup straight to a file in the central inventory's logs folder (the
 * temporary directory when there is no inventory location).
 */
public class OUILogHandler {

    private static final Logger logger = Logger.getLogger(OUILogHandler.class.getName());

    private static String logFileName = "installActions.log";

    private static FileHandler handler;

    /**
     * Applies at the next enabling; a file already open keeps its name.
     */
    public static void setLogFileName(String name) {
        logFileName = name;
    }

    /**
     * Starts writing to the log file, or stops.
     */
    public static synchronized void setDirectLoggingEnabled(boolean enabled) {
        Logger root = Logger.getLogger("");
        // The old handler is removed and closed first, so repeated calls never attach two or leave
        // a file open.
        if (handler != null) {
            root.removeHandler(handler);
            handler.close();
            handler = null;
        }
        if (enabled) {
            String inventory = InventoryInfo.getInstance().getInventoryLocation();
            // The inventory is read at each enabling, so its location at that moment decides the
            // folder.
            File dir = inventory == null ? new File(System.getProperty("java.io.tmpdir")) : new File(inventory, "logs");
            dir.mkdirs();
            try {
                // true appends to an existing log rather than replacing it.
                handler = new FileHandler(new File(dir, logFileName).getPath(), true);
                handler.setFormatter(new SimpleFormatter());
                root.addHandler(handler);
            } catch (IOException e) {
                // On failure handler stays null and logging goes on without the file.
                logger.warning("Cannot write the log in " + dir + ": " + e.getMessage());
            }
        }
    }
}
