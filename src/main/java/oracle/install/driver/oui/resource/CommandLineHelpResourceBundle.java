/*
 * ListResourceBundle of English help texts, one per command line argument, and getContents returns
 * the table itself. Each entry pairs a key with a text that starts with "- ". The texts for
 * ORACLE_HOME and ORACLE_BASE say they are required for cloning. The text for ORACLE_HOME_NAME
 * says it is optional, which matches InventoryInfo.computeOracleHomeName choosing a free
 * OraHome<N> name.
 */
package oracle.install.driver.oui.resource;

import java.util.ListResourceBundle;

/**
 * English help texts of the command line arguments, the base of the localized bundles. The key of
 * an argument is "application.commandline.cmdhelp." and its name.
 */
public class CommandLineHelpResourceBundle extends ListResourceBundle {

  /**
   * Each key is the prefix followed by the argument name with its case unchanged, so ORACLE_HOME
   * stays upper case and invPtrLoc keeps its mixed case. A lookup has to use the same spelling.
   */
  static final Object[][] mesgKey = {
    { "application.commandline.cmdhelp.silent", "- Runs without prompting. The input comes from a response file or from name=value pairs on the command line." },
    { "application.commandline.cmdhelp.help", "- Shows this help." },
    { "application.commandline.cmdhelp.executePrereqs", "- Runs the prerequisite checks only." },
    { "application.commandline.cmdhelp.ignorePrereqFailure", "- Goes on when prerequisite checks fail." },
    { "application.commandline.cmdhelp.suppressRootMessage", "- Does not list the scripts to run as the root user." },
    { "application.commandline.cmdhelp.invPtrLoc", "- Path of the inventory pointer file, which names the central inventory (inventory_loc) and its group (inst_group)." },
    { "application.commandline.cmdhelp.contextId", "- Id of the context whose arguments apply." },
    { "application.commandline.cmdhelp.ORACLE_HOME", "- Full path of the home. Required for cloning." },
    { "application.commandline.cmdhelp.ORACLE_BASE", "- Full path of the base directory. Required for cloning." },
    { "application.commandline.cmdhelp.ORACLE_HOME_NAME", "- Name of the home in the central inventory. Optional: a free default name is chosen without it." },
    { "application.commandline.cmdhelp.OSDBA_GROUP", "- Operating system group of the OSDBA privileges." },
    { "application.commandline.cmdhelp.OSOPER_GROUP", "- Operating system group of the OSOPER privileges." },
    { "application.commandline.cmdhelp.OSASM_GROUP", "- Operating system group of the OSASM privileges." },
    { "application.commandline.cmdhelp.OSBACKUPDBA_GROUP", "- Operating system group of the backup and recovery privileges." },
    { "application.commandline.cmdhelp.OSDGDBA_GROUP", "- Operating system group of the Data Guard administration privileges." },
    { "application.commandline.cmdhelp.OSKMDBA_GROUP", "- Operating system group of the key management privileges." },
    { "application.commandline.cmdhelp.OSRACDBA_GROUP", "- Operating system group of the cluster database administration privileges." },
    { "application.commandline.cmdhelp.secure", "- Runs the home's services as the user named by ORACLE_HOME_USER." },
    { "application.commandline.cmdhelp.virtualAccount", "- Uses a Windows virtual account as the home's user." },
    { "application.commandline.cmdhelp.ORACLE_HOME_USER", "- User of the cloned home. Without it, a Windows built-in account is used." },
  };

  /**
   * This override makes getContents public, where ListResourceBundle declares it protected, so
   * callers outside the bundle machinery can read the whole table.
   */
  @Override
  public Object[][] getContents() {
    // ListResourceBundle reads this array once, on its first lookup, and keeps the pairs in its
    // own map after that.
    return mesgKey;
  }
}
