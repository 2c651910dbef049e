/*
 * Stand-in for the install engine, which cannot be had. It keeps a plain central inventory: the
 * file inventory.properties under the inventory location, holding "<home name>.location" and
 * "<home name>.nodes" for each registered home. A session registers its home there, creating the
 * inventory and its orainstRoot.sh on a clean machine.
 */
package oracle.sysman.oii.oiic;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.Map;
import java.util.Properties;

import oracle.sysman.oii.oiix.OiixGeneralQueries;

public class OiicAPIInstaller {

    /**
     * Result of initInstallEnvironment when the central inventory cannot be used.
     */
    public static final int INVENTORY_NOT_USABLE = 1001;

    private static final OiicAPIInstaller instance = new OiicAPIInstaller();

    private File inventoryLoc;

    public static OiicAPIInstaller getAPIInstallerInstance() {
        return instance;
    }

    /**
     * The central inventory is the one that the inventory pointer file names, the file given by
     * the property oracle.installer.invPtrLoc.
     */
    public int initInstallEnvironment(Properties properties, boolean flag, int mode)
            throws OiicIllegalStateException, OiicInstallAPIException {
        String pointer = properties.getProperty("oracle.installer.invPtrLoc");
        Properties pointerFile = new Properties();
        if (pointer != null && new File(pointer).isFile()) {
            try (Reader in = new FileReader(pointer)) {
                pointerFile.load(in);
            } catch (IOException e) {
                throw new OiicInstallAPIException("Cannot read the inventory pointer file " + pointer, e);
            }
        }
        return initInstallEnvironment(properties, flag, mode, pointerFile.getProperty("inventory_loc"));
    }

    /**
     * @return 0, or 1001 when the central inventory at inventoryLoc cannot be used
     */
    public int initInstallEnvironment(Properties properties, boolean flag, int mode, String inventoryLoc)
            throws OiicIllegalStateException, OiicInstallAPIException {
        OiixGeneralQueries.setClusterOFF();
        this.inventoryLoc = inventoryLoc == null ? null : new File(inventoryLoc);
        File inventory = getInventoryFile();
        if (inventory == null || (this.inventoryLoc.exists() && !this.inventoryLoc.isDirectory())
                || (inventory.exists() && !inventory.isFile())) {
            return INVENTORY_NOT_USABLE;
        }
        return 0;
    }

    /**
     * @return the inventory file of the central inventory, null when there is no inventory location
     */
    public File getInventoryFile() {
        return inventoryLoc == null ? null : new File(inventoryLoc, "inventory.properties");
    }

    /**
     * Registers the home of a session, ORACLE_HOME under the name ORACLE_HOME_NAME, with its
     * CLUSTER_NODES when the cluster is on.
     */
    public void runSession(Map<?, ?> variables) throws OiicIllegalStateException, OiicInstallAPIException {
        Object home = variables.get("ORACLE_HOME");
        Object name = variables.get("ORACLE_HOME_NAME");
        File inventory = getInventoryFile();
        if (inventory == null) {
            throw new OiicIllegalStateException("The install environment has no central inventory.");
        }
        if (home == null || name == null) {
            throw new OiicInstallAPIException("ORACLE_HOME and ORACLE_HOME_NAME are required.", null);
        }
        boolean clean = !inventory.exists();
        Properties homes = new Properties();
        try {
            if (clean) {
                inventoryLoc.mkdirs();
                try (Writer out = new FileWriter(new File(inventoryLoc, "orainstRoot.sh"))) {
                    out.write("#!/bin/sh\nchmod -R 770 '" + inventoryLoc.getAbsolutePath() + "'\n");
                }
            } else {
                try (Reader in = new FileReader(inventory)) {
                    homes.load(in);
                }
            }
            homes.setProperty(name + ".location", home.toString());
            Object nodes = variables.get("CLUSTER_NODES");
            if (OiixGeneralQueries.isClusterON() && nodes != null) {
                homes.setProperty(name + ".nodes", nodes.toString());
            }
            try (Writer out = new FileWriter(inventory)) {
                homes.store(out, "Central inventory");
            }
        } catch (IOException e) {
            throw new OiicInstallAPIException("Cannot update the central inventory " + inventory, e);
        }
    }
}
