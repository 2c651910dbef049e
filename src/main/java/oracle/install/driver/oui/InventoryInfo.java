package oracle.install.driver.oui;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.install.commons.base.util.PlatformInfo;
import oracle.install.commons.base.util.cli.CommandLineArgumentHandler;

/**
 * The central inventory named by the inventory pointer file: -invPtrLoc, else the platform's
 * default. The pointer file holds inventory_loc and inst_group; the inventory file holds
 * "<home name>.location" for each registered home.
 */
public class InventoryInfo {

    private static final Logger logger = Logger.getLogger(InventoryInfo.class.getName());

    private static final InventoryInfo instance = new InventoryInfo();

    public static InventoryInfo getInstance() {
        return instance;
    }

    /**
     * @return the inventory pointer file, null where the platform has none
     */
    public File getPointerFile() {
        // -invPtrLoc wins over the platform default.
        String pointer = CommandLineArgumentHandler.getInstance().getArgumentValue("invPtrLoc");
        if (pointer != null) {
            return new File(pointer);
        }
        // On Windows without -invPtrLoc there is no pointer file, so the inventory location and
        // group come back null.
        return PlatformInfo.getInstance().isWindows() ? null : new File("/etc/oraInst.loc");
    }

    /**
     * A null or missing file, or a read failure, gives empty properties, never null; the failure
     * is only logged.
     */
    private static Properties read(File file) {
        Properties properties = new Properties();
        if (file != null && file.isFile()) {
            try (Reader in = new FileReader(file)) {
                properties.load(in);
            } catch (IOException e) {
                logger.log(Level.WARNING, "Cannot read " + file, e);
            }
        }
        return properties;
    }

    public String getInventoryLocation() {
        // The file is read again on every call, so a change to it shows at once.
        return read(getPointerFile()).getProperty("inventory_loc");
    }

    public String getUnixGroupName() {
        return read(getPointerFile()).getProperty("inst_group");
    }

    private File getInventoryFile() {
        String location = getInventoryLocation();
        return location == null ? null : new File(location, "inventory.properties");
    }

    public boolean isInventoryExist() {
        File inventory = getInventoryFile();
        return inventory != null && inventory.exists();
    }

    /**
     * @return the name under which oracleHome is registered, else the first unused OraHome<N>
     */
    public String computeOracleHomeName(String oracleHome) {
        Properties homes = read(getInventoryFile());
        for (String key : homes.stringPropertyNames()) {
            // Compared as File paths, not canonical paths, so a link and its target do not match.
            if (key.endsWith(".location") && new File(homes.getProperty(key)).equals(new File(oracleHome))) {
                // e.g. "OraDb1.location" gives "OraDb1". Key order is not fixed, so if two keys
                // match, either name may come back.
                return key.substring(0, key.length() - ".location".length());
            }
        }
        // Takes the lowest free number, e.g. OraHome1 and OraHome2 taken gives OraHome3; no
        // inventory gives OraHome1.
        int n = 1;
        while (homes.containsKey("OraHome" + n + ".location")) {
            n++;
        }
        return "OraHome" + n;
    }
}
