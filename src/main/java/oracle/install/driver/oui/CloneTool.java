package oracle.install.driver.oui;

import oracle.install.commons.base.driver.common.Cloner;
import oracle.install.commons.util.exception.ExceptionManager;

/**
 * Starts the silent clone tool: the clone driver runs through a Cloner with the command line
 * arguments, and the process ends with the application's exit status.
 */
public class CloneTool {

    public static void main(String[] args) {
        new OUICloneDriver() {};
        Cloner cloner = new Cloner();
        try {
            cloner.startup(DriverConstants.STRING_RESOURCE_BUNDLE_NAME, args);
        } catch (Exception e) {
            // A failed startup is reported, not thrown on, so the shutdown below still runs.
            ExceptionManager.report(e);
        }
        cloner.shutdown();
    }
}
