/*
 * Drives an OUI clone run. The constructor switches the shared OUICommandHelper into CLONE mode,
 * processCommandLine captures the home and base, and load initialises the install environment
 * against the inventory, chooses the log target and rejects bad inventory states.
 * constructAdditionalProperties and getCloneDetails both turn key=value command-line arguments
 * into property maps; the first also derives the readme flag, the home name, Windows account keys
 * and a reordered cluster node list. prepareJob wraps the clone session in a CompositeJob, and
 * outside Windows adds a root script job after it.
 */
package oracle.install.driver.oui;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.install.commons.base.driver.common.InstallEngineErrorCode;
import oracle.install.commons.base.driver.common.SetupDriverException;
import oracle.install.commons.base.util.PlatformInfo;
import oracle.install.commons.base.util.ScriptExecutor;
import oracle.install.commons.base.util.cli.CommandLineArgumentHandler;
import oracle.install.commons.bean.OracleCloneBean;
import oracle.install.commons.util.Application;
import oracle.install.commons.util.Resource;
import oracle.install.commons.util.progress.CompositeJob;
import oracle.install.driver.oui.resource.OUIErrorCode;
import oracle.sysman.oii.oiic.OiicAPIInstaller;
import oracle.sysman.oii.oiic.OiicIllegalStateException;
import oracle.sysman.oii.oiic.OiicInstallAPIException;
import oracle.sysman.oii.oiii.OiiiInstallAreaControl;
import oracle.sysman.oii.oiio.oiiol.OiiolLoggerUtil;
import oracle.sysman.oii.oiix.OiixGeneralQueries;
import oracle.sysman.oii.oiix.OiixNetOps;

/**
 * Subclasses supply the remaining OUISetupDriver behaviour; the setup bean is always an
 * OracleCloneBean created in the constructor.
 */
public abstract class OUICloneDriver extends OUISetupDriver<OracleCloneBean> {

    /**
     * System property name for the proxy server mappings.
     */
    public static final String PROPERTY_PROXY_MAPPINGS = "oracle.install.driver.oui.proxyMappings";
    public static final String ORAINST_ROOT_SCRIPT_FILE = "orainstRoot.sh";

    /**
     * Serves both as the application id returned by getAppId and as the stem of the timestamped
     * log name set in load: this prefix, then the OUI timestamp, then .log.
     */
    public static final String CLONE_LOG_PREFIX = "cloneActions";
    public static final String TRUE = "TRUE";
    public static final String FALSE = "FALSE";
    private static Logger logger = Logger.getLogger(OUICloneDriver.class.getName());
    private Resource stringResource;
    private String oracleHome;
    private String oracleBase;
    /**
     * Read once when the class loads, so setting oracle.installer.setupWizard later has no effect;
     * when true, load leaves OUI log handling as it is.
     */
    private static final boolean setupWizard = Boolean.getBoolean("oracle.installer.setupWizard");
    /**
     * Optional; when set before load it is passed to initInstallEnvironment and its logs
     * subdirectory is created first, otherwise the overload without a location is used.
     */
    private String inventoryLoc;

    public String getOracleBase(){
        return oracleBase;
    }
    public String getOracleHome(){
        return oracleHome;
    }

    public void setInventoryLoc (String inventoryLoc){
        this.inventoryLoc = inventoryLoc;
    }

    /**
     * The mode is set statically on OUICommandHelper, so creating this driver changes the mode
     * seen by any other code that reads it.
     */
    public OUICloneDriver() {
        setupBean = new OracleCloneBean();
        stringResource = Application.getInstance().getResource(DriverConstants.STRING_RESOURCE_BUNDLE_NAME);
        OUICommandHelper.setMode(SetupJob.OUISetupMode.CLONE);
    }

    @Override
    protected String getAppId() {
        return CLONE_LOG_PREFIX;
    }

    @Override
    public void load() throws SetupDriverException {

        // Runs the parent load first; the inherited properties object is then handed to
        // initInstallEnvironment.
        super.load();

        // Every exception from the init calls is rethrown, so the 1001 check below always sees a
        // code returned by one of the two calls.
        int returnCodeInvCheck = -1;
        OiicAPIInstaller apiInstaller = OiicAPIInstaller.getAPIInstallerInstance();


        try {
            // Make sure the logs directory under the inventory location exists.
            if (inventoryLoc != null) {
                File invLogsLoc = new File(inventoryLoc + File.separator + "logs");
                if (!invLogsLoc.exists()){
                        try {
                            // A failure here is logged and retried with File.mkdirs; if that also
                            // fails it is only logged again, so load goes on without the
                            // directory.
                            Files.createDirectories(invLogsLoc.toPath());
                        } catch (IOException e) {
                            logger.log(Level.INFO, "Could not create the inventory logs location.", e);
                            boolean invLogsCreated = invLogsLoc.mkdirs();
                            if(!invLogsCreated && !invLogsLoc.exists()) {
                                logger.log(Level.INFO, "Could not create the inventory logs location directories.", e);
                            }
                    }
                }
                returnCodeInvCheck = apiInstaller.initInstallEnvironment(properties, true, 3, inventoryLoc);
            } else {
                returnCodeInvCheck = apiInstaller.initInstallEnvironment(properties, true, 3);
            }
        } catch (OiicIllegalStateException e) {
            throw new SetupDriverException(e, InstallEngineErrorCode.DRIVER_INIT_FAILED);
        } catch (OiicInstallAPIException e) {
            throw new SetupDriverException(e, InstallEngineErrorCode.DRIVER_INIT_FAILED);
        } catch (Throwable t) {
            throw new SetupDriverException(t, InstallEngineErrorCode.DRIVER_INIT_FAILED);
        }
        // Log the OUI API output directly unless running from the setup wizard.
        if (!setupWizard) {
            if (!InventoryInfo.getInstance().isInventoryExist() || PlatformInfo.getInstance().isWindows()) {
                // Use a timestamped clone log name when no inventory exists or on Windows.
                String timeStamp = OiiolLoggerUtil.getTimeStamp();
                String logName = CLONE_LOG_PREFIX   + timeStamp + ".log";
                OUILogHandler.setLogFileName (logName);
            }
            OUILogHandler.setDirectLoggingEnabled(true);
        }
        logger.log(Level.INFO, "Entering OUICloneDriver.load() method...");
        // A return code of 1001 is fatal unless OUI reports a clean machine.
        if (returnCodeInvCheck == 1001 && !OiiiInstallAreaControl.isCleanMachine()) {
            throw new SetupDriverException(InstallEngineErrorCode.INVENTORY_INIT_FAILED);
        }

        // Error out when the inventory exists but the inventory pointer file has no group name,
        // unless the inventory group check is skipped.
        if (!PlatformInfo.getInstance().isWindows() &&
                !Boolean.getBoolean("oracle.install.skipInventoryGroupCheck") &&
                InventoryInfo.getInstance().isInventoryExist()  &&
                (InventoryInfo.getInstance().getUnixGroupName() == null ||
                InventoryInfo.getInstance().getUnixGroupName().isEmpty())) {
            throw new SetupDriverException(OUIErrorCode.NO_INVENTORY_GROUP_PRESENT_ORAINST_LOC_FILE);
        }

        // When a nodelist job property is set but neither the DB nor the GRID one enables it,
        // turn off node list updates.
        String enableNodelistJobFeatureDBProp = getProperty("oracle.install.db.enableNodelistJob");
        String enableNodelistJobFeatureGridProp = getProperty("oracle.install.crs.enableNodelistJob");
        // Boolean.parseBoolean treats null and any text other than true, ignoring case, as false.
        // For example, DB=false with GRID unset sets doNotUpdateNodeList, while GRID=TRUE leaves
        // it alone; with neither property set nothing changes.
        if (enableNodelistJobFeatureDBProp != null || enableNodelistJobFeatureGridProp != null) {
            boolean enableNodelistJobFeatureDB = Boolean.parseBoolean(enableNodelistJobFeatureDBProp) ;
            boolean enableNodelistJobFeatureGRID = Boolean.parseBoolean(enableNodelistJobFeatureGridProp) ;
            if (!enableNodelistJobFeatureDB && !enableNodelistJobFeatureGRID) {
                System.setProperty("oracle.installer.doNotUpdateNodeList", "true");
            }
        }
    }

    /*
     * This method will take the key and return property from system property
     * table and by default Application's properties table. 
     * The system property value, if set, overrides the default value.
     * @param key key of the property
     * @return value of property
     */
    @Override
    public String getProperty(String key) {
        // A null or empty key gives null without consulting either source.
        if (key == null || key.length() <= 0) {
            return null;
        }
        String value = System.getProperty(key);
        if (value == null) {
            // Falls back to the Application's table with a null default, so a key missing from
            // both sources yields null.
            value = Application.getInstance().getString(key, null);
        } else 
            logger.log(Level.INFO, "OUICloneDriver.getProperty: key:" + key + " is set as system property");
        return value;
    }

    @Override
    protected HashMap constructAdditionalProperties(HashMap hashMap)  throws SetupDriverException {
        super.constructAdditionalProperties(hashMap);
        // Requires ORACLE_HOME to be in the map already; the readme flag is stored as a Boolean,
        // not as a string.
        String oracle_home = hashMap.get("ORACLE_HOME").toString();
        File readmeLoc = new File(oracle_home,"install/readme.txt");
        hashMap.put("readme.exist",readmeLoc.exists());
        int j=0;
        List<String> args = Application.getInstance().getArguments();
        Iterator<String> it= args.iterator();
        Iterator<String> it1= args.iterator();
        boolean isOracleHomeName=false;
        boolean isSecure=false;
        // Any argument whose text contains ORACLE_HOME_NAME anywhere, not only as its key, counts
        // as a supplied home name.
        while (it.hasNext()){
            String value = it.next();
            if (value.contains("ORACLE_HOME_NAME")) {
                isOracleHomeName = true;
                break;
            }
        }
        int k=0;
        // On Windows, -secure requires an argument containing ORACLE_HOME_USER; its text after the
        // first '=' becomes the home user name and the account is marked not built-in. Without
        // -secure, the built-in account flag is TRUE.
        if (PlatformInfo.getInstance().isWindows()) {
            if (Application.isCommandLineSwitchEnabled("-secure")) {
                while (it1.hasNext()) {
                    String key = it1.next();
                    if (key.contains("ORACLE_HOME_USER")) {
                        isSecure = true;
                        k=key.indexOf("=");
                        String value = key.substring(k+1);
                        hashMap.put("oracle_install_IsBuiltInAccount","FALSE");
                        hashMap.put("oracle_install_OracleHomeUserName", value); 
                        break;
                    }
                }
                // Prints and logs the same message, then asks the application to shut down with
                // VAR_VALIDATION_FAILURE.
                if (!isSecure) {
                    System.out.println(stringResource.getString("clone.secure.flag.error.msessage.windows", "-secure flag should always be used in conjunction with ORACLE_SERVICE_USER"));
                    logger.log(Level.SEVERE, stringResource.getString("clone.secure.flag.error.msessage.windows", "-secure flag should always be used in conjunction with ORACLE_SERVICE_USER"));
                    Application.getInstance().shutdown(OUIExitStatus.VAR_VALIDATION_FAILURE);
                }
            }
            else {
                hashMap.put("oracle_install_IsBuiltInAccount","TRUE");
            }
        }
        // Compute the Oracle home name when it was not passed on the command line.
        if (!isOracleHomeName) {
        // Runs only when no home name argument was found; a home name given as ORACLE_HOME_NAME=x
        // is written by the argument loop below instead.
        String oracleHomeName = InventoryInfo.getInstance().computeOracleHomeName(oracle_home);
        hashMap.put("ORACLE_HOME_NAME", oracleHomeName);
        }
        //getArguments() returns all the parameters passed at the command line e.g .jar -silent -prereqonly.
        //Every key=value argument is added to the map.
        for (int i = 0; i < args.size(); i++) {
            j=args.get(i).indexOf("=");
            if (j != -1) {
                String key = args.get(i).substring(0, j);
                String value = args.get(i).substring(j + 1);
                // The key match ignores case, but the map key is always CLUSTER_NODES; a value not
                // wrapped in braces is dropped entirely and clustering is not switched on.
                if (key.equalsIgnoreCase("CLUSTER_NODES")){
                    if (value != null && value.length() >0 && value.startsWith("{") && value.endsWith("}")) {
                        // Example: {n1, n2, host9.example} on local machine host9 becomes
                        // n1,n2,host9.example and splits into three entries. host9.example moves
                        // to the front, and List.toString without its brackets stores
                        // host9.example, n1, n2.
                        value = value.substring(1, value.length() -1).replaceAll(" ","");
                        List<String> nodesList = new ArrayList<String>(Arrays.asList(value.split(","))) ;
                        // Move the local node to the front of the list.
                        String localNodeName = OiixNetOps.getMachineName(PlatformInfo.getInstance().getFullHostName());
                        // Matching is a case-insensitive substring test, so the first entry that
                        // contains the local name is moved; the break right after the removal
                        // stops the enhanced for loop before it iterates the modified list.
                        for (String node : nodesList) {
                            if (node.toLowerCase().contains(localNodeName.toLowerCase())) {
                                nodesList.remove(node);
                                nodesList.add(0, node);
                                break;
                            }
                        }                    
                        value = nodesList.toString().substring(1,nodesList.toString().length() - 1);
                        hashMap.put("CLUSTER_NODES", value);
                        // Marks the OUI session as clustered only when a braced node list was
                        // given.
                        OiixGeneralQueries.setClusterON();
                    }
                 }
                else {
                    hashMap.put(key,value);
                }

            }
        }

        return hashMap;
    }

    @Override
    public CompositeJob prepareJob() throws SetupDriverException {
        CompositeJob compositeJob = new CompositeJob();

        // The clone job's session details come from getCloneDetails and are built once here.
        SetupJob cloneJob = new SetupJob("Clone", "Oracle Cloning", 0.95F, getCloneDetails(), SetupJob.OUISetupMode.CLONE);
        compositeJob.add(cloneJob);

        //Skip the root script job if the -suppressRootMessage switch is given
       if (!PlatformInfo.getInstance().isWindows() && !Application.isCommandLineSwitchEnabled("-suppressRootMessage")) {
            logger.log(Level.INFO, "Adding root script.");
            compositeJob.add(new RootScriptJob(cloneJob));
        }

        return compositeJob;
    }

    /**
     * Builds the session map from the argument handler first and then from raw key=value
     * arguments, so a raw argument with the same key replaces a handler-derived entry.
     */
    protected SessionDetails getCloneDetails() {
        HashMap<String, String> hashMap = new HashMap<String, String>();
        CommandLineArgumentHandler cliArgumentHandler = CommandLineArgumentHandler.getInstance();

        // These two keys are put unconditionally, unlike the optional keys below.
        hashMap.put("ORACLE_HOME", cliArgumentHandler.getArgumentValue("ORACLE_HOME"));
        hashMap.put("ORACLE_BASE", cliArgumentHandler.getArgumentValue("ORACLE_BASE"));
        if (cliArgumentHandler.isArgumentPassed("ORACLE_HOME_NAME")) {
            hashMap.put("ORACLE_HOME_NAME", cliArgumentHandler.getArgumentValue("ORACLE_HOME_NAME"));
        }

        if (cliArgumentHandler.isArgumentPassed("virtualAccount")) {
            hashMap.put("oracle_install_IsVirtualAccount", "true");
        }

        //For handling privilege related command line properties
        if (cliArgumentHandler.isArgumentPassed("OSDBA_GROUP"))
            hashMap.put("oracle_install_OSDBA", cliArgumentHandler.getArgumentValue("OSDBA_GROUP"));
        if (cliArgumentHandler.isArgumentPassed("OSOPER_GROUP"))
            hashMap.put("oracle_install_OSOPER", cliArgumentHandler.getArgumentValue("OSOPER_GROUP"));
        // OSASM_GROUP seeds all five privilege groups, and the specific group arguments checked
        // after it override their own key. For example, OSASM_GROUP=asm with OSDGDBA_GROUP=dg
        // leaves OSDGD as dg and the other four as asm.
        if (cliArgumentHandler.isArgumentPassed("OSASM_GROUP")) {
            String value = cliArgumentHandler.getArgumentValue("OSASM_GROUP");

            hashMap.put("oracle_install_OSASM", value);
            hashMap.put("oracle_install_OSBKP", value);
            hashMap.put("oracle_install_OSDGD", value);
            hashMap.put("oracle_install_OSKMT", value);
            hashMap.put("oracle_install_OSRAC", value);

        }
        if (cliArgumentHandler.isArgumentPassed("OSBACKUPDBA_GROUP"))
            hashMap.put("oracle_install_OSBKP", cliArgumentHandler.getArgumentValue("OSBACKUPDBA_GROUP"));
        if (cliArgumentHandler.isArgumentPassed("OSDGDBA_GROUP"))
            hashMap.put("oracle_install_OSDGD", cliArgumentHandler.getArgumentValue("OSDGDBA_GROUP"));
        if (cliArgumentHandler.isArgumentPassed("OSKMDBA_GROUP"))
            hashMap.put("oracle_install_OSKMT", cliArgumentHandler.getArgumentValue("OSKMDBA_GROUP"));
        if (cliArgumentHandler.isArgumentPassed("OSRACDBA_GROUP"))
            hashMap.put("oracle_install_OSRAC", cliArgumentHandler.getArgumentValue("OSRACDBA_GROUP"));

        //getArguments() returns all the parameters passed at the command line e.g .jar -silent -prereqonly.
        //Every key=value argument is added to the map.
        int j=0;
        List<String> args = Application.getInstance().getArguments();
        for (int i = 0; i < args.size(); i++) {
            j=args.get(i).indexOf("=");
            if (j != -1) {
                String key = args.get(i).substring(0, j);
                String value = args.get(i).substring(j + 1);
                hashMap.put(key, value);
            }
         }


        SessionDetails sessionDetails = new SessionDetails("session", hashMap);
        return sessionDetails;

    }

    @Override
    public ScriptExecutor<?> getRootScriptExecutor() {
        // Provides no root script executor.
        return null;
    }

    @Override
    public SessionDetails getSessionDetails(SetupJob.OUISetupMode setupMode) throws SetupDriverException {
        // Ignores setupMode and rebuilds the clone map on each call.
        return getCloneDetails();
    }

    @Override
    public void showUsage() {
        // Set before showHelp so the handler hides arguments that don't match the current context
        // or platform; the context id comes from a system property and may be null.
        System.setProperty("application.commandline.hideMutuallyExclusiveArgsNotMatchingContextOrPlatform", Boolean.TRUE.toString());
        CommandLineArgumentHandler commandLineArgumentHandler = CommandLineArgumentHandler.getInstance();
        commandLineArgumentHandler.setContextId(System.getProperty("application.commandline.currentContextId", null));
        commandLineArgumentHandler.showHelp(Application.getInstance().getArguments());
    }

    @Override
    public void processCommandLine(String... args) {
        CommandLineArgumentHandler cliArgumentHandler = CommandLineArgumentHandler.getInstance();
                //To set the command line properties specific to clone

        oracleHome = cliArgumentHandler.getArgumentValue("ORACLE_HOME");
        // Read from the handler before the parent processes args, so the getters return whatever
        // the handler held at this point.
        oracleBase = cliArgumentHandler.getArgumentValue("ORACLE_BASE");
        super.processCommandLine(args);

    }


}
