package oracle.install.driver.oui;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.install.commons.base.driver.common.SetupDriver;
import oracle.install.commons.base.driver.common.SetupDriverException;
import oracle.install.commons.base.util.ScriptExecutor;

/**
 * A setup driver that runs the install engine on a setup bean of type T.
 */
public abstract class OUISetupDriver<T> extends SetupDriver {

    private static final Logger logger = Logger.getLogger(OUISetupDriver.class.getName());

    protected T setupBean;

    /**
     * The properties the install engine is initialized with, filled by load().
     */
    protected Properties properties;

    /**
     * Gives the install engine the inventory pointer file and names the log after the driver.
     */
    @Override
    public void load() throws SetupDriverException {
        // A new set on every load, dropping what an earlier load put in.
        properties = new Properties();
        File pointer = InventoryInfo.getInstance().getPointerFile();
        // With no pointer file the property is left unset.
        if (pointer != null) {
            properties.setProperty("oracle.installer.invPtrLoc", pointer.getPath());
        }
        // e.g. app id "clone" gives the log "clone.log".
        OUILogHandler.setLogFileName(getAppId() + ".log");
    }

    /**
     * @return the name of the driver's application, the prefix of its log
     */
    protected abstract String getAppId();

    public String getProperty(String key) {
        // Null before load has run.
        return properties == null ? null : properties.getProperty(key);
    }

    /**
     * Adds the driver's properties to the session variables in hashMap, where these lack them.
     */
    protected HashMap constructAdditionalProperties(HashMap hashMap) throws SetupDriverException {
        // load must run first: properties is null until then.
        for (String key : properties.stringPropertyNames()) {
            // Session variables win: a key already in hashMap keeps its value.
            hashMap.putIfAbsent(key, properties.getProperty(key));
        }
        return hashMap;
    }

    public abstract ScriptExecutor<?> getRootScriptExecutor();

    public abstract SessionDetails getSessionDetails(SetupJob.OUISetupMode setupMode) throws SetupDriverException;

    @Override
    public void processCommandLine(String... args) {
        logger.log(Level.INFO, "Setup driver arguments: {0}", Arrays.asList(args));
    }
}
