/*
 * Holds the Japanese texts for the SSH connectivity messages, chosen by the standard
 * ResourceBundle lookup for Japanese locales, falling back to the base English bundle for missing
 * keys.
 */
package oracle.install.commons.net.support.resource;

import java.util.ListResourceBundle;

import oracle.install.commons.net.support.SSHSupportStatusCode;
import oracle.install.commons.util.ResourceKey;

public class StringResourceBundle_ja extends ListResourceBundle {

  /**
   * Keys stay identical to the base bundle; the {0} in the command-failure row takes the first
   * format argument.
   */
  private static final Object[][] contents = new Object[][] {
    { ResourceKey.value(SSHSupportStatusCode.ESTABLISHING_PASSWORDLESS_SSH_CONNECTIVITY), "選択されたノード間でSSH接続を確立しています。この処理には数分かかる場合があります。お待ちください..." },
    { ResourceKey.value(SSHSupportStatusCode.PASSWORDLESS_SSH_CONNECTIVITY_ESTABLISHED), "選択されたノード間でパスワード不要のSSH接続の確立に成功しました。" },
    { ResourceKey.value(SSHSupportStatusCode.CHECKING_PASSWORDLESS_SSH_CONNECTIVITY), "選択されたノード間でパスワード不要のSSH接続をテストしています。この処理には数分かかる場合があります。お待ちください..." },
    { ResourceKey.value(SSHSupportStatusCode.PASSWORDLESS_SSH_CONNECTIVITY_EXIST), "選択されたノード間でパスワード不要のSSH接続はすでに確立されています。" },
    { "OUISSHSupportManager.commandExecution.failed", "次のコマンドの実行に失敗しました: {0}" },
    { "ConfigProgressMonitor.logTitle", "ログ・ファイルの場所" }
  };

  /**
   * Supplies the rows for ListResourceBundle's lookup table.
   */
  @Override
  protected Object[][] getContents() {
    return contents;
  }
}
