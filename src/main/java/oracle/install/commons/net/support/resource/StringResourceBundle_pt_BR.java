/*
 * Holds the Brazilian Portuguese texts for the SSH connectivity messages; the pt_BR suffix makes
 * ResourceBundle pick it for that locale, falling back to a pt bundle, if any, and then to the
 * base English one.
 */
package oracle.install.commons.net.support.resource;

import java.util.ListResourceBundle;

import oracle.install.commons.net.support.SSHSupportStatusCode;
import oracle.install.commons.util.ResourceKey;

public class StringResourceBundle_pt_BR extends ListResourceBundle {

  /**
   * Keys mirror the base bundle exactly, and the {0} in the command-failure row takes the first
   * format argument.
   */
  private static final Object[][] contents = new Object[][] {
    { ResourceKey.value(SSHSupportStatusCode.ESTABLISHING_PASSWORDLESS_SSH_CONNECTIVITY), "Estabelecendo conectividade de SSH entre os nós selecionados. Isso poderá levar alguns minutos. Aguarde..." },
    { ResourceKey.value(SSHSupportStatusCode.PASSWORDLESS_SSH_CONNECTIVITY_ESTABLISHED), "Conectividade de SSH sem senha estabelecida com sucesso entre os nós selecionados." },
    { ResourceKey.value(SSHSupportStatusCode.CHECKING_PASSWORDLESS_SSH_CONNECTIVITY), "Testando conectividade de SSH sem senha entre os nós selecionados. Isso pode levar alguns minutos. Aguarde..." },
    { ResourceKey.value(SSHSupportStatusCode.PASSWORDLESS_SSH_CONNECTIVITY_EXIST), "Conectividade de SSH sem senha já estabelecida entre os nós selecionados." },
    { "OUISSHSupportManager.commandExecution.failed", "Falha ao executar o comando a seguir: {0}" },
    { "ConfigProgressMonitor.logTitle", "Localização do Arquivo de Log" }
  };

  /**
   * ListResourceBundle calls this once to load these rows.
   */
  @Override
  protected Object[][] getContents() {
    return contents;
  }
}
