/*
 * Holds the Korean texts for the SSH connectivity messages, chosen by the standard ResourceBundle
 * lookup for Korean locales, falling back to the base English bundle for missing keys.
 */
package oracle.install.commons.net.support.resource;

import java.util.ListResourceBundle;

import oracle.install.commons.net.support.SSHSupportStatusCode;
import oracle.install.commons.util.ResourceKey;

public class StringResourceBundle_ko extends ListResourceBundle {

  /**
   * The command-failure text places {0} first to suit Korean word order; position in the text does
   * not matter, since the placeholder is filled by argument index.
   */
  private static final Object[][] contents = new Object[][] {
    { ResourceKey.value(SSHSupportStatusCode.ESTABLISHING_PASSWORDLESS_SSH_CONNECTIVITY), "선택한 노드 간에 SSH 접속을 설정하는 중입니다. 이 작업은 약간의 시간이 걸릴 수 있습니다. 기다리십시오." },
    { ResourceKey.value(SSHSupportStatusCode.PASSWORDLESS_SSH_CONNECTIVITY_ESTABLISHED), "선택한 노드 간에 비밀번호 없는 SSH 접속을 설정했습니다." },
    { ResourceKey.value(SSHSupportStatusCode.CHECKING_PASSWORDLESS_SSH_CONNECTIVITY), "선택한 노드 간에 비밀번호 없는 SSH 접속을 테스트하는 중입니다. 이 작업은 약간의 시간이 걸릴 수 있습니다. 기다리십시오." },
    { ResourceKey.value(SSHSupportStatusCode.PASSWORDLESS_SSH_CONNECTIVITY_EXIST), "선택한 노드 간에 비밀번호 없는 SSH 접속이 이미 설정되었습니다." },
    { "OUISSHSupportManager.commandExecution.failed", "{0} 명령 실행을 실패했습니다." },
    { "ConfigProgressMonitor.logTitle", "로그 파일 위치" }
  };

  /**
   * Returns the static rows unchanged.
   */
  @Override
  protected Object[][] getContents() {
    return contents;
  }
}
