/*
 * Holds the German texts for the SSH connectivity messages, chosen by the standard ResourceBundle
 * lookup for German locales; any key absent here falls back to the base English bundle.
 */
package oracle.install.commons.net.support.resource;

import java.util.ListResourceBundle;

import oracle.install.commons.net.support.SSHSupportStatusCode;
import oracle.install.commons.util.ResourceKey;

public class StringResourceBundle_de extends ListResourceBundle {

  /**
   * Keys must match the base bundle exactly, or German lookups miss and return the English text
   * instead; the {0} in the command-failure text is filled by the first format argument.
   */
  private static final Object[][] contents = new Object[][] {
    { ResourceKey.value(SSHSupportStatusCode.ESTABLISHING_PASSWORDLESS_SSH_CONNECTIVITY), "SSH-Verbindung zwischen den gewählten Knoten wird hergestellt. Dieser Vorgang kann einige Minuten dauern. Bitte haben Sie einen Moment Geduld..." },
    { ResourceKey.value(SSHSupportStatusCode.PASSWORDLESS_SSH_CONNECTIVITY_ESTABLISHED), "Kennwortlose SSH-Verbindung zwischen den gewählten Knoten erfolgreich hergestellt." },
    { ResourceKey.value(SSHSupportStatusCode.CHECKING_PASSWORDLESS_SSH_CONNECTIVITY), "Kennwortlose SSH-Verbindung zwischen den gewählten Knoten wird getestet. Dieser Vorgang kann einige Minuten dauern. Bitte haben Sie einen Moment Geduld..." },
    { ResourceKey.value(SSHSupportStatusCode.PASSWORDLESS_SSH_CONNECTIVITY_EXIST), "Kennwortlose SSH-Verbindung zwischen den gewählten Knoten bereits hergestellt." },
    { "OUISSHSupportManager.commandExecution.failed", "Der folgende Befehl konnte nicht ausgeführt werden: {0}" },
    { "ConfigProgressMonitor.logTitle", "Speicherort der Logdatei" }
  };

  /**
   * ListResourceBundle reads this array on its first lookup to build the key table, so a null key
   * or value fails there.
   */
  @Override
  protected Object[][] getContents() {
    return contents;
  }
}
