/*
 * Supplies Traditional Chinese text for the zh_TW locale as a ListResourceBundle. It holds the
 * same six keys as the zh_CN bundle: four SSH status codes mapped through ResourceKey.value, and
 * two plain string keys.
 */
package oracle.install.commons.net.support.resource;

import java.util.ListResourceBundle;

import oracle.install.commons.net.support.SSHSupportStatusCode;
import oracle.install.commons.util.ResourceKey;

public class StringResourceBundle_zh_TW extends ListResourceBundle {

   /**
    * Each row pairs a key with its text. The {0} in the command-failure message is a MessageFormat
    * slot for one argument.
    */
   private static final Object[][] contents = {

      { ResourceKey.value(SSHSupportStatusCode.ESTABLISHING_PASSWORDLESS_SSH_CONNECTIVITY),            
         "正在建立所選節點之間的 SSH 連線. 這項作業可能需要幾分鐘. 請稍候..."},
      { ResourceKey.value(SSHSupportStatusCode.PASSWORDLESS_SSH_CONNECTIVITY_ESTABLISHED),            
         "已順利建立所選節點之間的無密碼 SSH 連線."},
      { ResourceKey.value(SSHSupportStatusCode.CHECKING_PASSWORDLESS_SSH_CONNECTIVITY),            
         "正在測試所選節點之間的無密碼 SSH 連線. 這項作業可能需要幾分鐘, 請稍候..."},
      { ResourceKey.value(SSHSupportStatusCode.PASSWORDLESS_SSH_CONNECTIVITY_EXIST),            
         "已經建立所選節點之間的無密碼 SSH 連線."},
      
      {"OUISSHSupportManager.commandExecution.failed", "無法執行下列命令: {0}"},
      {"ConfigProgressMonitor.logTitle", "日誌檔位置"}, 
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
