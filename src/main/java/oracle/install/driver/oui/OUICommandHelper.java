package oracle.install.driver.oui;

/**
 * Holds the mode the setup drivers run in.
 */
public class OUICommandHelper {

    /**
     * Null until setMode is called.
     */
    private static SetupJob.OUISetupMode mode;

    public static void setMode(SetupJob.OUISetupMode setupMode) {
        mode = setupMode;
    }
}
