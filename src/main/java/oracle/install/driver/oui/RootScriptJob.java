/*
 * Job that prints a numbered list of the scripts to run as root to standard output, then always
 * reports SUCCEEDED. It must run after the SetupJob it holds, because it reads that job's
 * variables and inventory flag, which are set only by that job's execute.
 */
package oracle.install.driver.oui;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import oracle.install.commons.util.Application;
import oracle.install.commons.util.progress.Job;
import oracle.install.commons.util.progress.ProgressModel;
import oracle.install.commons.util.progress.Status;

/**
 * Tells the user which scripts to run as root after a setup job: the central inventory's
 * orainstRoot.sh when the setup created the inventory, and root.sh of the home.
 */
public class RootScriptJob extends Job {

    private final SetupJob setupJob;

    public RootScriptJob(SetupJob setupJob) {
        super("RootScripts", "Root scripts", 0.05F);
        this.setupJob = setupJob;
    }

    @Override
    protected Status execute(ProgressModel progressModel) {
        List<File> scripts = new ArrayList<>();
        // orainstRoot.sh is listed only when the setup job found no central inventory before its
        // session ran, and then it comes first.
        if (setupJob.isInventoryCreated()) {
            scripts.add(new File(InventoryInfo.getInstance().getInventoryLocation(), OUICloneDriver.ORAINST_ROOT_SCRIPT_FILE));
        }
        // String.valueOf turns a missing ORACLE_HOME into the text "null", so the path is still
        // built and printed.
        scripts.add(new File(String.valueOf(setupJob.getVariables().get("ORACLE_HOME")), "root.sh"));
        StringBuilder message = new StringBuilder(Application.getInstance()
            .getResource(DriverConstants.STRING_RESOURCE_BUNDLE_NAME)
            .getString("rootScript.message", "As a root user, run the following script(s):"));
        // The numbering starts at 1: with both scripts, the output reads "1.
        // <inventory>/orainstRoot.sh" and then "2. <home>/root.sh".
        for (int i = 0; i < scripts.size(); i++) {
            message.append("\n\t").append(i + 1).append(". ").append(scripts.get(i).getAbsolutePath());
        }
        System.out.println(message);
        return Status.SUCCEEDED;
    }
}
