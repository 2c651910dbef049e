/*
 * Stand-in for the install engine, which cannot be had: facts about the install area.
 */
package oracle.sysman.oii.oiii;

import java.io.File;

import oracle.sysman.oii.oiic.OiicAPIInstaller;

public class OiiiInstallAreaControl {

    /**
     * @return true when the install environment has no central inventory yet
     */
    public static boolean isCleanMachine() {
        File inventory = OiicAPIInstaller.getAPIInstallerInstance().getInventoryFile();
        return inventory == null || !inventory.exists();
    }
}
