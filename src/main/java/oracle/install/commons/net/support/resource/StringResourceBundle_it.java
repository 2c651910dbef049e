/*
 * Holds the Italian texts for the SSH connectivity messages, chosen by the standard ResourceBundle
 * lookup for Italian locales, with the base English bundle as fallback for any key absent here.
 */
package oracle.install.commons.net.support.resource;

import java.util.ListResourceBundle;

import oracle.install.commons.net.support.SSHSupportStatusCode;
import oracle.install.commons.util.ResourceKey;

public class StringResourceBundle_it extends ListResourceBundle {

  /**
   * The apostrophes in these texts are single, which is harmless for the rows without
   * placeholders; only the command-failure row carries {0}, and it has no apostrophe that could
   * quote it away.
   */
  private static final Object[][] contents = new Object[][] {
    { ResourceKey.value(SSHSupportStatusCode.ESTABLISHING_PASSWORDLESS_SSH_CONNECTIVITY), "È in corso la verifica dell'impostazione della connettività SSH senza password tra i nodi selezionati. L'operazione potrebbe richiedere alcuni minuti. Attendere..." },
    { ResourceKey.value(SSHSupportStatusCode.PASSWORDLESS_SSH_CONNECTIVITY_ESTABLISHED), "Connettività SSH senza password tra i nodi selezionati stabilita." },
    { ResourceKey.value(SSHSupportStatusCode.CHECKING_PASSWORDLESS_SSH_CONNECTIVITY), "È in corso il test della connettività SSH senza password tra i nodi selezionati. L'operazione potrebbe richiedere alcuni minuti. Attendere..." },
    { ResourceKey.value(SSHSupportStatusCode.PASSWORDLESS_SSH_CONNECTIVITY_EXIST), "Connettività SSH senza password tra i nodi selezionati già stabilita." },
    { "OUISSHSupportManager.commandExecution.failed", "Esecuzione non riuscita del comando seguente: {0}" },
    { "ConfigProgressMonitor.logTitle", "Posizione file di log" }
  };

  /**
   * Returns the same static array on every call.
   */
  @Override
  protected Object[][] getContents() {
    return contents;
  }
}
