/*
 * Supplies the default English texts for the SSH connectivity progress messages and a
 * command-failure message, which the standard ResourceBundle lookup uses whenever no
 * locale-specific bundle of the same base name holds a key.
 */
package oracle.install.commons.net.support.resource;

import java.util.ListResourceBundle;

import oracle.install.commons.net.support.SSHSupportStatusCode;
import oracle.install.commons.util.ResourceKey;

public class StringResourceBundle extends ListResourceBundle {

  /**
   * Each row pairs a key with its text: four keys come from ResourceKey.value on status codes and
   * two are literal strings, and every localized bundle reuses these exact keys.
   */
  private static final Object[][] contents = new Object[][] {
    { ResourceKey.value(SSHSupportStatusCode.ESTABLISHING_PASSWORDLESS_SSH_CONNECTIVITY), "Establishing SSH connectivity between the selected nodes. This may take several minutes. Please wait..." },
    { ResourceKey.value(SSHSupportStatusCode.PASSWORDLESS_SSH_CONNECTIVITY_ESTABLISHED), "Successfully established passwordless SSH connectivity between the selected nodes." },
    { ResourceKey.value(SSHSupportStatusCode.CHECKING_PASSWORDLESS_SSH_CONNECTIVITY), "Testing passwordless SSH connectivity between the selected nodes. This may take several minutes, please wait..." },
    { ResourceKey.value(SSHSupportStatusCode.PASSWORDLESS_SSH_CONNECTIVITY_EXIST), "Passwordless SSH connectivity between the selected nodes already established." },
    { "OUISSHSupportManager.commandExecution.failed", "Failed to execute the following command: {0}" },
    { "ConfigProgressMonitor.logTitle", "Log File Location" }
  };

  @Override
  protected Object[][] getContents() {
    return contents;
  }
}
