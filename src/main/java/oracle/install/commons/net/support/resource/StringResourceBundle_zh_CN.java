/*
 * Supplies Simplified Chinese text for the zh_CN locale as a ListResourceBundle. The four SSH
 * connectivity status messages are keyed through ResourceKey.value on SSHSupportStatusCode
 * constants. The two other messages use plain string keys.
 */
package oracle.install.commons.net.support.resource;

import java.util.ListResourceBundle;

import oracle.install.commons.net.support.SSHSupportStatusCode;
import oracle.install.commons.util.ResourceKey;

public class StringResourceBundle_zh_CN extends ListResourceBundle {

   /**
    * Each row pairs a key with its text. The {0} in the command-failure message is a MessageFormat
    * slot for one argument.
    */
   private static final Object[][] contents = {

      { ResourceKey.value(SSHSupportStatusCode.ESTABLISHING_PASSWORDLESS_SSH_CONNECTIVITY),            
         "正在所选节点之间建立 SSH 连接。这可能要花费几分钟时间。请稍候..."},
      { ResourceKey.value(SSHSupportStatusCode.PASSWORDLESS_SSH_CONNECTIVITY_ESTABLISHED),            
         "已在所选节点之间成功建立无口令 SSH 连接。"},
      { ResourceKey.value(SSHSupportStatusCode.CHECKING_PASSWORDLESS_SSH_CONNECTIVITY),            
         "正在测试所选节点之间的无口令 SSH 连接。这可能要花费几分钟时间, 请稍候..."},
      { ResourceKey.value(SSHSupportStatusCode.PASSWORDLESS_SSH_CONNECTIVITY_EXIST),            
         "已在所选节点之间建立无口令 SSH 连接。"},
      
      {"OUISSHSupportManager.commandExecution.failed", "无法执行以下命令: {0}"},
      {"ConfigProgressMonitor.logTitle", "日志文件位置"}, 
   };

   /**
    * Returns the Contents of this resource bundle.
    */
   @Override
   protected Object[][] getContents() {
      // Returns the shared static array without copying it, so every call sees the same rows.
      return contents;
   }
}
