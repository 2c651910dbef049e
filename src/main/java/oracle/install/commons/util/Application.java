package oracle.install.commons.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import oracle.install.commons.base.util.cli.CommandLineArgumentHandler;

/**
 * An application: it is started with its command line arguments, holds its texts, its UI type,
 * the warnings and exit statuses recorded while it runs, and ends the process on shutdown.
 */
public class Application {

    /**
     * Each startup replaces this instance. getInstance creates a plain one only when none exists
     * yet.
     */
    private static Application instance;

    /**
     * Static and kept in insertion order, so the first status recorded decides the exit code.
     * Adding the same status again keeps its place.
     */
    private static final Set<ExitStatus> exitStatuses = new LinkedHashSet<>();

    private static final Set<Enum<?>> warnings = new LinkedHashSet<>();

    private List<String> arguments = new ArrayList<>();

    private Resource properties;

    private UIType uiType = UIType.GRAPHICAL;

    /**
     * @return the started application, or a plain one when none has been started
     */
    public static synchronized Application getInstance() {
        if (instance == null) {
            instance = new Application();
        }
        return instance;
    }

    /**
     * Starts the application: keeps the arguments, reads the properties table from the bundle,
     * validates the arguments, then shows the usage for -help or processes them.
     *
     * @param resourceBundleName bundle of the properties table that getString reads
     * @param args command line arguments
     */
    public void startup(String resourceBundleName, String... args) throws Exception {
        // Set first so that static helpers used below, such as isCommandLineSwitchEnabled, see
        // this instance's arguments.
        synchronized (Application.class) {
            instance = this;
        }
        // Copied into an ArrayList, because the list from Arrays.asList has a fixed size.
        arguments = new ArrayList<>(Arrays.asList(args));
        properties = getResource(resourceBundleName);
        // Sets up the log file before the arguments are handled, so messages from that handling go
        // to the file.
        LogManager.getInstance();
        CommandLineArgumentHandler.getInstance().processCommandLineArguments(arguments);
        if (isCommandLineSwitchEnabled("-help")) {
            showUsage();
        } else {
            // Gets a copy, so changes made by processArguments leave getArguments as it was.
            processArguments(new ArrayList<>(arguments));
        }
    }

    /**
     * Takes the settings of the application from its arguments: -silent runs without a user
     * interface.
     */
    protected void processArguments(List<String> args) throws IllegalArgumentException {
        // The switch counts at any position and in any case; no later argument undoes it.
        for (String arg : args) {
            if ("-silent".equalsIgnoreCase(arg)) {
                setUIType(UIType.NONE);
            }
        }
    }

    protected void showUsage() {
        CommandLineArgumentHandler.getInstance().showHelp(getArguments());
    }

    public List<String> getArguments() {
        return arguments;
    }

    /**
     * @return the value of key in the properties table, else defaultValue
     */
    public String getString(String key, String defaultValue) {
        // properties stays null until startup runs, so until then every key gives its default.
        return properties == null ? defaultValue : properties.getString(key, defaultValue);
    }

    public Resource getResource(String bundleName) {
        return new Resource(bundleName);
    }

    /**
     * @param commandLineSwitch e.g. "-silent"; matched ignoring case
     */
    public static boolean isCommandLineSwitchEnabled(String commandLineSwitch) {
        return StringUtils.indexOfIgnoreCase(getInstance().getArguments(), commandLineSwitch) >= 0;
    }

    public UIType getUIType() {
        return uiType;
    }

    public void setUIType(UIType uiType) {
        this.uiType = uiType;
    }

    public ProgressReportType getProgressReportType() {
        // Any type other than GRAPHICAL, i.e. NONE, reports progress on the console.
        return uiType == UIType.GRAPHICAL ? ProgressReportType.STANDARD_DIALOG : ProgressReportType.CONSOLE;
    }

    /**
     * Ends the process with the first exit status recorded, 0 when there is none.
     */
    public void shutdown() {
        ExitStatus exitStatus;
        synchronized (exitStatuses) {
            // The earliest recorded status still present wins, e.g. FAILURE recorded before any
            // other status gives exit code 1.
            exitStatus = exitStatuses.isEmpty() ? null : exitStatuses.iterator().next();
        }
        shutdown(exitStatus);
    }

    public void shutdown(ExitStatus exitStatus) {
        // Never returns; a null status exits with code 0.
        System.exit(exitStatus == null ? 0 : exitStatus.getExitCode());
    }

    public static void addExitStatus(ExitStatus exitStatus) {
        synchronized (exitStatuses) {
            exitStatuses.add(exitStatus);
        }
    }

    public static void removeExitStatus(ExitStatus exitStatus) {
        synchronized (exitStatuses) {
            exitStatuses.remove(exitStatus);
        }
    }

    public static void addApplicationWarning(Enum<?> warning) {
        synchronized (warnings) {
            warnings.add(warning);
        }
    }

    public static void removeApplicationWarning(Enum<?> warning) {
        synchronized (warnings) {
            warnings.remove(warning);
        }
    }

    public static boolean isApplicationWarningPresent(Enum<?> warning) {
        synchronized (warnings) {
            return warnings.contains(warning);
        }
    }

    /**
     * Prints a status line; null prints nothing.
     */
    public static void showStatus(String status) {
        if (status != null) {
            System.out.println(status);
        }
    }
}
