/*
 * Job that runs one install engine session. It copies the session's variables, lets the current
 * setup driver add its properties where they are missing, records whether the machine had no
 * central inventory yet, and then hands the map to the engine. The map and the flag are kept for
 * later jobs such as RootScriptJob, and they stay null and false until execute has run.
 */
package oracle.install.driver.oui;

import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.install.commons.base.driver.common.SetupDriver;
import oracle.install.commons.util.progress.Job;
import oracle.install.commons.util.progress.ProgressModel;
import oracle.install.commons.util.progress.Status;
import oracle.sysman.oii.oiic.OiicAPIInstaller;
import oracle.sysman.oii.oiii.OiiiInstallAreaControl;

/**
 * Runs a session of the install engine: its variables, completed by the setup driver's
 * constructAdditionalProperties, go to the engine.
 */
public class SetupJob extends Job {

    private static final Logger logger = Logger.getLogger(SetupJob.class.getName());

    public enum OUISetupMode {
        CLONE,
        ADDNODE
    }

    private final SessionDetails sessionDetails;

    private final OUISetupMode setupMode;

    private HashMap variables;

    private boolean inventoryCreated;

    public SetupJob(String name, String description, float weight, SessionDetails sessionDetails, OUISetupMode setupMode) {
        super(name, description, weight);
        this.sessionDetails = sessionDetails;
        this.setupMode = setupMode;
    }

    @Override
    protected Status execute(ProgressModel progressModel) throws Exception {
        // The cast needs the running driver to be an OUISetupDriver; otherwise the
        // ClassCastException ends the job FAILED through Job.run.
        OUISetupDriver<?> driver = (OUISetupDriver<?>) SetupDriver.getInstance();
        // The copy keeps the driver's additions out of the SessionDetails map, and putIfAbsent
        // keeps session values over driver ones.
        variables = driver.constructAdditionalProperties(new HashMap<>(sessionDetails.getVariables()));
        // This is read before runSession, while it still shows whether an inventory existed before
        // the session.
        inventoryCreated = OiiiInstallAreaControl.isCleanMachine();
        logger.log(Level.INFO, "Running the {0} session {1}", new Object[]{setupMode, sessionDetails.getName()});
        OiicAPIInstaller.getAPIInstallerInstance().runSession(variables);
        return Status.SUCCEEDED;
    }

    /**
     * @return the variables the session ran with
     */
    HashMap getVariables() {
        return variables;
    }

    /**
     * @return true when the session created the central inventory
     */
    boolean isInventoryCreated() {
        return inventoryCreated;
    }
}
