/*
 * Base driver for adding nodes through OUI. The constructor puts the shared OUICommandHelper in
 * ADDNODE mode, and load prepares system and OUI properties, initialises the install environment,
 * and rejects a failed inventory init or an inventory pointer file without a group. Standalone
 * runs, meaning those outside both the setup wizard and grid config, get OUI locations derived
 * from ORACLE_HOME and direct OUI logging. transformToNonFQDN is a helper that cuts host names
 * down to their first label.
 */
package oracle.install.driver.oui;

import java.io.File;
import java.util.Properties;
import java.util.logging.Logger;

import oracle.install.commons.base.driver.common.InstallEngineErrorCode;
import oracle.install.commons.base.driver.common.SetupDriverException;
import oracle.install.commons.base.util.PlatformInfo;
import oracle.install.commons.base.util.cli.CommandLineArgumentHandler;
import oracle.install.commons.util.Application;
import oracle.install.driver.oui.resource.OUIErrorCode;
import oracle.sysman.oii.oiic.OiicAPIInstaller;
import oracle.sysman.oii.oiic.OiicIllegalStateException;
import oracle.sysman.oii.oiic.OiicInstallAPIException;
import oracle.sysman.oii.oiii.OiiiInstallAreaControl;

public abstract class OUINodeScalerDriver<T> extends OUISetupDriver<T> {
    
    private static Logger logger = Logger.getLogger(OUINodeScalerDriver.class.getName());
    /**
     * Both flags are read per instance when the driver is constructed; when either is true,
     * setAdditionalOUIProperties does nothing and direct OUI logging stays off.
     */
    private boolean isSetupWizard = Boolean.getBoolean("oracle.installer.setupWizard"); 
    private boolean isGridConfig = Boolean.getBoolean("oracle.installer.gridConfig");
    private String inventoryLoc;

    public void setInventoryLoc(String inventoryLoc){
        this.inventoryLoc = inventoryLoc;
    }

    public String getInventoryLoc(){
        return inventoryLoc;
    }

    public OUINodeScalerDriver() {
        OUICommandHelper.setMode(SetupJob.OUISetupMode.ADDNODE);
    }
    
    
    @Override
    public void showUsage() {
        System.setProperty("application.commandline.hideMutuallyExclusiveArgsNotMatchingContextOrPlatform", Boolean.TRUE.toString());
        CommandLineArgumentHandler commandLineArgumentHandler = CommandLineArgumentHandler.getInstance();
        commandLineArgumentHandler.setContextId(System.getProperty("application.commandline.currentContextId", null));
        commandLineArgumentHandler.showHelp(Application.getInstance().getArguments());
    }

    @Override
    public void load() throws SetupDriverException {
        super.load();

        // Runs before initInstallEnvironment, so the startup location is already in the properties
        // passed to it.
        setAdditionalOUIProperties(properties);
        
        
        //Reset the remote copy system property from its trimmed value, defaulting to false
        String useOUIRemoteCopy =  System.getProperty("oracle.installer.performRemoteCopyInAPIMode"); 
        // A value of only spaces is not empty, so it is stored trimmed as an empty string rather
        // than defaulting to false; an unset or empty value becomes false.
        if (useOUIRemoteCopy != null && useOUIRemoteCopy.length() > 0){
            System.setProperty("oracle.installer.performRemoteCopyInAPIMode", useOUIRemoteCopy.trim()); 
        } else {
            System.setProperty("oracle.installer.performRemoteCopyInAPIMode", Boolean.FALSE.toString());
        }
        
        OiicAPIInstaller apiInstaller = OiicAPIInstaller.getAPIInstallerInstance();

        // Init install
        int exitStatus = 0;
        try {
            if (inventoryLoc != null) {
                // Only OiicIllegalStateException and OiicInstallAPIException are wrapped as
                // DRIVER_INIT_FAILED; any other exception propagates unchanged.
                exitStatus = apiInstaller.initInstallEnvironment(properties, false, 4, inventoryLoc);
            } else {
                exitStatus = apiInstaller.initInstallEnvironment(properties, false, 4);
            }
        } catch (OiicIllegalStateException e1) {
            throw new SetupDriverException(e1, InstallEngineErrorCode.DRIVER_INIT_FAILED);
        } catch (OiicInstallAPIException e1) {
            throw new SetupDriverException(e1, InstallEngineErrorCode.DRIVER_INIT_FAILED);
        }
        if (isOUILogUsed()) {
            OUILogHandler.setDirectLoggingEnabled(true);
        }

        // Fail on inventory init errors unless this is a clean machine
        if (exitStatus == 1001 && !OiiiInstallAreaControl.isCleanMachine()) {
            throw new SetupDriverException(InstallEngineErrorCode.INVENTORY_INIT_FAILED);
        }

        // Error out when the inventory exists but the inventory pointer file has no group name,
        // unless the inventory group check is skipped.
        if (!PlatformInfo.getInstance().isWindows() &&
            !Boolean.getBoolean("oracle.install.skipInventoryGroupCheck") &&
            InventoryInfo.getInstance().isInventoryExist() &&
            (InventoryInfo.getInstance().getUnixGroupName() == null ||
             InventoryInfo.getInstance().getUnixGroupName().isEmpty())) {
            throw new SetupDriverException(OUIErrorCode.NO_INVENTORY_GROUP_PRESENT_ORAINST_LOC_FILE);
        }

        // Set only after every check above has passed; a thrown exception leaves it unchanged.
        System.setProperty("oracle.installer.skipUserEquivalenceCheck", "true");

    }


    protected void setAdditionalOUIProperties(Properties properties) {

        if (!isSetupWizard && !isGridConfig) {
            System.setProperty("oracle.installer.standalone.addnode", "true");

            //Set the Flags
            String OhLoc = System.getProperty("ORACLE_HOME");

            File fOUILoc = new File(OhLoc, "oui");
            File fStartupLoc = new File(fOUILoc, "bin");

            System.setProperty("oracle.installer.oui_loc", fOUILoc.getAbsolutePath());
            properties.setProperty("oracle.installer.startup_location",fStartupLoc.getAbsolutePath());
            File jreLoc = new File(OhLoc + File.separator + "jdk" + File.separator + "jre");
            System.setProperty("oracle.installer.jre_loc", jreLoc.getAbsolutePath());
        }
    }

    /**
     * True exactly when setAdditionalOUIProperties applies, that is, when neither the setup wizard
     * nor grid config flag is set.
     */
    protected boolean isOUILogUsed() {
        if (!isSetupWizard && !isGridConfig) {
            return true;
        }
        return false;
    }

    /**
     * Generates string array that has only the [node] names of nodes
     * provided as input to this driver. e.g. we get [node].domain.example,
     * we will create an array with just [node]
     *
     * @param nodes Input driver nodes
     * @return Node name array which does not have domain name
     */

    protected String[] transformToNonFQDN(String[] nodes) {
      // Keeps order and length, and only the first dot matters: a.b.c gives a, a name without a
      // dot is copied as is, and a leading dot yields an empty string.
      String nonFQDN[] = new String[nodes.length];
      for (int i = 0; i < nodes.length; i++) {
        int dotIndex = nodes[i].indexOf('.');
        if(dotIndex > -1) {
          nonFQDN[i] = nodes[i].substring(0, dotIndex);
        } else {
          nonFQDN[i] = nodes[i];
        }
      }
      return nonFQDN;
    }

}
