/*
 * Holds the Spanish texts for the SSH connectivity messages, chosen by the standard ResourceBundle
 * lookup for Spanish locales, with the base English bundle as fallback for missing keys.
 */
package oracle.install.commons.net.support.resource;

import java.util.ListResourceBundle;

import oracle.install.commons.net.support.SSHSupportStatusCode;
import oracle.install.commons.util.ResourceKey;

public class StringResourceBundle_es extends ListResourceBundle {

  /**
   * Rows keep the same keys and order as the base bundle; a key spelled differently here would not
   * override anything and the English text would show through.
   */
  private static final Object[][] contents = new Object[][] {
    { ResourceKey.value(SSHSupportStatusCode.ESTABLISHING_PASSWORDLESS_SSH_CONNECTIVITY), "Estableciendo conectividad SSH entre los nodos seleccionados. Esta operación puede tardar varios minutos. Espere..." },
    { ResourceKey.value(SSHSupportStatusCode.PASSWORDLESS_SSH_CONNECTIVITY_ESTABLISHED), "Se ha establecido correctamente una conectividad SSH sin contraseña entre los nodos seleccionados." },
    { ResourceKey.value(SSHSupportStatusCode.CHECKING_PASSWORDLESS_SSH_CONNECTIVITY), "Probando la conectividad SSH sin contraseña entre los nodos seleccionados. Esta operación puede tardar varios minutos. Espere..." },
    { ResourceKey.value(SSHSupportStatusCode.PASSWORDLESS_SSH_CONNECTIVITY_EXIST), "Ya se ha establecido una conectividad SSH sin contraseña entre los nodos seleccionados." },
    { "OUISSHSupportManager.commandExecution.failed", "Fallo al ejecutar el siguiente comando: {0}" },
    { "ConfigProgressMonitor.logTitle", "Ubicación del Archivo Log" }
  };

  /**
   * Returns the shared static array itself, so each call hands back the same rows.
   */
  @Override
  protected Object[][] getContents() {
    return contents;
  }
}
