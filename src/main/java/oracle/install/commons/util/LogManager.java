package oracle.install.commons.util;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.ConsoleHandler;
import java.util.logging.FileHandler;
import java.util.logging.Handler;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

/**
 * Sends the application's log to its log file, in the directory named by the system property
 * oracle.install.logDir (the temporary directory by default), instead of the console.
 */
public class LogManager {

    private static LogManager instance;

    private final File defaultLogFile;

    private LogManager() {
        // hh with a gives a 12-hour clock with an AM/PM marker. The stamp has one-second
        // resolution, so two runs in the same second name the same file.
        String stamp = new SimpleDateFormat("yyyy-MM-dd_hh-mm-ssa").format(new Date());
        File dir = new File(System.getProperty("oracle.install.logDir", System.getProperty("java.io.tmpdir")));
        defaultLogFile = new File(dir, "installActions" + stamp + ".log");
        Logger root = Logger.getLogger("");
        try {
            dir.mkdirs();
            // Opened to append, so a second run in the same second adds to that file instead of
            // overwriting it.
            FileHandler handler = new FileHandler(defaultLogFile.getPath(), true);
            handler.setFormatter(new SimpleFormatter());
            // Only console handlers are removed, so records stop reaching stderr; other handlers
            // stay.
            for (Handler h : root.getHandlers()) {
                if (h instanceof ConsoleHandler) {
                    root.removeHandler(h);
                }
            }
            root.addHandler(handler);
        } catch (IOException e) {
            // If the file cannot be opened, the console handlers are left in place, so this
            // warning still shows.
            root.warning("Cannot write the log file " + defaultLogFile + ": " + e.getMessage());
        }
    }

    /**
     * Synchronized so that concurrent first calls create only one instance and one file handler.
     */
    public static synchronized LogManager getInstance() {
        if (instance == null) {
            instance = new LogManager();
        }
        return instance;
    }

    public File getDefaultLogFile() {
        return defaultLogFile;
    }
}
