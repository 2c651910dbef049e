/*
 * Holds the French texts for the SSH connectivity messages, chosen by the standard ResourceBundle
 * lookup for French locales, with the base English bundle as fallback for missing keys.
 */
package oracle.install.commons.net.support.resource;

import java.util.ListResourceBundle;

import oracle.install.commons.net.support.SSHSupportStatusCode;
import oracle.install.commons.util.ResourceKey;

public class StringResourceBundle_fr extends ListResourceBundle {

  /**
   * The command-failure text doubles its apostrophe because, when formatted with MessageFormat, a
   * single quote starts a quoted section; two quotes print one apostrophe and leave {0} active.
   */
  private static final Object[][] contents = new Object[][] {
    { ResourceKey.value(SSHSupportStatusCode.ESTABLISHING_PASSWORDLESS_SSH_CONNECTIVITY), "Etablissement de la connexion SSH entre les noeuds sélectionnés. Cette opération peut durer plusieurs minutes. Veuillez patienter..." },
    { ResourceKey.value(SSHSupportStatusCode.PASSWORDLESS_SSH_CONNECTIVITY_ESTABLISHED), "La connexion SSH sans mot de passe a été établie entre les noeuds sélectionnés." },
    { ResourceKey.value(SSHSupportStatusCode.CHECKING_PASSWORDLESS_SSH_CONNECTIVITY), "Test de la connexion SSH sans mot de passe entre les noeuds sélectionnés. Cette opération peut durer plusieurs minutes, veuillez patienter..." },
    { ResourceKey.value(SSHSupportStatusCode.PASSWORDLESS_SSH_CONNECTIVITY_EXIST), "La connexion SSH sans mot de passe entre les noeuds sélectionnés est déjà établie." },
    { "OUISSHSupportManager.commandExecution.failed", "Impossible d''exécuter la commande suivante : {0}" },
    { "ConfigProgressMonitor.logTitle", "Emplacement de fichier journal" }
  };

  /**
   * ListResourceBundle calls this to build its lookup table from the rows above.
   */
  @Override
  protected Object[][] getContents() {
    return contents;
  }
}
