/*
 * Supplies Simplified Chinese help texts for the installer's command-line options and parameters
 * as a Java resource bundle. Each entry pairs a key, built as "application.commandline.cmdhelp."
 * plus an option or parameter name, with a one-line description that starts with a dash. The
 * static table is the only state. The JDK's ResourceBundle machinery calls getContents to read it
 * and builds its own key lookup from it, so callers fetch a text with getString on the full key
 * and never index the array. The options covered run from silent and response-file runs through
 * cluster, cloning, gold-image, patching, downgrade and privileged-script settings.
 */
package oracle.install.driver.oui.resource;

import java.util.ListResourceBundle;

/**
 * The _zh_CN suffix is what lets ResourceBundle.getBundle choose this class for the zh_CN locale
 * when given the base name without the suffix. The loader creates the class reflectively, so it
 * must stay public and keep a public no-argument constructor; here that constructor is the
 * implicit one. A key not found here is looked up in the parent bundle chain, following the usual
 * ResourceBundle rules.
 */
public class CommandLineHelpResourceBundle_zh_CN extends ListResourceBundle{

  /**
   * Each inner array must hold exactly two elements: the String key first and its text second.
   * ListResourceBundle reads only those two positions. Keys must be unique, because when the
   * lookup map is built a repeated key silently replaces the earlier text. A null key or value
   * makes that build throw NullPointerException. Keys are matched with exact String equality, so
   * option names keep their command-line case, such as ORACLE_HOME in capitals and invPtrLoc in
   * camel case. For example, getString("application.commandline.cmdhelp.help") returns "- 显示帮助。".
   * The comma after the last row is legal Java and adds no entry.
   */
  static final java.lang.Object[][] mesgKey = {
    {
      "application.commandline.cmdhelp.silent", 
      "- 在无提示模式下运行。输入内容可以是一个响应文件, 也可以是命令行变量值对的列表。"
    },
    {
      "application.commandline.cmdhelp.responseFile", 
      "- 指定要使用的响应文件的完整路径。"
    },
    {
      "application.commandline.cmdhelp.help", 
      "- 显示帮助。"
    },
    {
      "application.commandline.cmdhelp.clusterware", 
      "- 显示安装的 Oracle 集群就绪服务版本。"
    },
    {
      "application.commandline.cmdhelp.crsLocation", 
      "- 覆盖从主产品清单中获取的 Oracle 集群就绪服务位置。仅用于集群安装, 用来指定 Oracle 集群就绪服务主目录位置的路径。"
    },
    {
      "application.commandline.cmdhelp.invPtrLoc", 
      "- 指向其他产品清单位置。orainst.loc 文件包含主产品清单位置 (inventory_loc) 和产品清单组 (inst_group)。"
    },
    {
      "application.commandline.cmdhelp.jreLoc", 
      "- 指定在安装中使用的 jre 的位置。"
    },
    {
      "application.commandline.cmdhelp.logLevel", 
      "- 根据此参数所提供的优先级启用消息日志。有效选项包括: 严重, 警告, 信息, 配置, 详细, 较为详细, 非常详细。"
    },
    {
      "application.commandline.cmdhelp.paramFile", 
      "- 指定要在安装中使用的 oraparam.ini 文件的位置。"
    },
    {
      "application.commandline.cmdhelp.attachHome", 
      "- 将主目录附加到主产品清单。"
    },
    {
      "application.commandline.cmdhelp.clone", 
      "- 使 Oracle 主目录副本与当前环境匹配。"
    },
    {
      "application.commandline.cmdhelp.debug", 
      "- 在调试模式下运行。"
    },
    {
      "application.commandline.cmdhelp.detachHome", 
      "- 将主目录与主产品清单分离, 而不删除 Oracle 主目录内的产品清单目录。"
    },
    {
      "application.commandline.cmdhelp.enableRollingUpgrade", 
      "- 允许在安装了某个产品的节点子集上对该产品进行升级。仅在集群环境中使用。"
    },
    {
      "application.commandline.cmdhelp.executeSysPrereqs", 
      "- 执行系统先决条件检查并退出。"
    },
    {
      "application.commandline.cmdhelp.force", 
      "- 允许在无提示模式下安装到非空目录。"
    },
    {
      "application.commandline.cmdhelp.ignoreSysPrereqs", 
      "- 忽略系统先决条件检查的结果。"
    },
    {
      "application.commandline.cmdhelp.printdiskusage", 
      "- 记录有关磁盘使用情况的调试信息。"
    },
    {
      "application.commandline.cmdhelp.printmemory", 
      "- 记录有关内存使用情况的调试信息。"
    },
    {
      "application.commandline.cmdhelp.printtime", 
      "- 记录有关时间使用情况的调试信息。"
    },
    {
      "application.commandline.cmdhelp.waitForCompletion", 
      "- 等待安装完成, 而不是衍生安装程序并返回控制台提示符。"
    },
    {
      "application.commandline.cmdhelp.suppressPreCopyScript", 
      "- 禁止执行复制前脚本。"
    },
    {
      "application.commandline.cmdhelp.acceptUntrustedCertificates", 
      "- 接受来自安全站点的不受信任的证书。"
    },
    {
      "application.commandline.cmdhelp.suppressPostCopyScript", 
      "- 禁止执行复制后脚本。"
    },
    {
      "application.commandline.cmdhelp.noconfig", 
      "- 不执行配置工具。"
    },
    {
      "application.commandline.cmdhelp.noconsole", 
      "- 禁止在控制台中显示消息。不分配控制台。"
    },
    {
      "application.commandline.cmdhelp.formCluster", 
      "- 安装 Oracle Clusterware 以构成集群。"
    },
    {
      "application.commandline.cmdhelp.remotecp", 
      "- 指定本地集群节点上远程复制程序的路径。仅用于集群安装。"
    },
    {
      "application.commandline.cmdhelp.remoteshell", 
      "- 指定本地集群节点上远程 Shell 程序的路径。仅用于集群安装。"
    },
    {
      "application.commandline.cmdhelp.executePrereqs", 
      "- 仅执行先决条件检查。"
    },
    {
      "application.commandline.cmdhelp.skipPrereqs", 
      "- 跳过先决条件检查。"
    },
    {
      "application.commandline.cmdhelp.ignorePrereqFailure", 
      "- 忽略所有先决条件检查失败。"
    },
    {
      "application.commandline.cmdhelp.ignoreInternalDriverError", 
      "- 忽略任何内部驱动程序错误。"
    },
    {
      "application.commandline.cmdhelp.downloadUpdates", 
      "- 仅下载更新。"
    },
    {
      "application.commandline.cmdhelp.showProgress", 
      "- 在控制台上显示安装进度。仅无提示模式安装才支持此选项。"
    },
    {
      "application.commandline.cmdhelp.promptForPassword", 
      "- 无提示安装 Oracle 数据库期间在控制台上提供口令。"
    },
    {
      "application.commandline.cmdhelp.deinstall", 
      "- 卸载指定的主目录。"
    },
    {
      "application.commandline.cmdhelp.local", 
      "- 仅在本地节点上执行操作, 而不考虑指定的集群节点。"
    },
    {
      "application.commandline.cmdhelp.cfs", 
      "- 指示指定的 Oracle 主目录位于集群文件系统 (共享) 上。"
    },
    {
      "application.commandline.cmdhelp.noCopy", 
      "- 执行配置, 但不将软件复制到远程节点。"
    },
    {
      "application.commandline.cmdhelp.skipRemoteCopy", 
      "- 跳过将软件复制到远程节点的操作。"
    },
    {
      "application.commandline.cmdhelp.virtualAccount", 
      "- 对 Oracle 主目录用户使用 Windows 虚拟帐户。"
    },
    {
      "application.commandline.cmdhelp.lenientInstallMode", 
      "- 通过自动忽略输入参数中的无效数据, 执行“最佳效果”安装。"
    },
    {
      "application.commandline.cmdhelp.applyRU", 
      "- 将发行版更新应用于 Oracle 主目录。"
    },
    {
      "application.commandline.cmdhelp.applyOneOffs", 
      "- 将一次性补丁程序应用于 Oracle 主目录。多个一次性补丁程序可以采用逗号分隔的位置列表格式传递。"
    },
    {
      "application.commandline.cmdhelp.applyInstallerUpdates", 
      "- 为安装使用安装程序更新。"
    },
    {
      "application.commandline.cmdhelp.executeConfigTools", 
      "- 对安装的主目录执行配置工具。"
    },
    {
      "application.commandline.cmdhelp.all", 
      "- 对安装的主目录执行所有配置工具, 包括已经成功的配置工具。"
    },
    {
      "application.commandline.cmdhelp.skipStackCheck", 
      "- 跳过堆栈状态检查。"
    },
    {
      "application.commandline.cmdhelp.ORACLE_HOME", 
      "- 指定 Oracle 主目录位置的完整路径。这对于克隆是必需参数。"
    },
    {
      "application.commandline.cmdhelp.ORACLE_BASE", 
      "- 指定 Oracle 基目录位置的完整路径。这对于克隆是必需参数。"
    },
    {
      "application.commandline.cmdhelp.ORACLE_HOME_NAME", 
      "- 为主目录指定 Oracle 主目录名称。可以传递 -defaultHomeName 标记而非 ORACLE_HOME_NAME 以便为主目录分配默认的 Oracle 主目录名称, 因此该参数是可选的。"
    },
    {
      "application.commandline.cmdhelp.OSDBA_GROUP", 
      "- 指定要用作 OSDBA 授权组的操作系统组。建议为 Oracle 数据库和 Oracle Grid Infrastructure 软件克隆操作传递此参数。"
    },
    {
      "application.commandline.cmdhelp.OSOPER_GROUP", 
      "- 指定要用作 OSOPER 授权组的操作系统组。建议为 Oracle 数据库和 Oracle Grid Infrastructure 软件克隆操作传递此参数。"
    },
    {
      "application.commandline.cmdhelp.OSASM_GROUP", 
      "- 指定要用作 OSASM 授权组的操作系统组。建议为 Oracle Grid Infrastructure 软件克隆操作传递此参数。"
    },
    {
      "application.commandline.cmdhelp.OSBACKUPDBA_GROUP", 
      "- 指定要用作 OSBACKUPDBA 授权数据库备份和恢复相关管理组的操作系统组。建议为 Oracle 数据库软件克隆操作传递此参数。"
    },
    {
      "application.commandline.cmdhelp.OSDGDBA_GROUP", 
      "- 指定要用作 OSDGDBA 授权管理和监视 Oracle Data Guard 组的操作系统组。建议为 Oracle 数据库软件克隆操作传递此参数。"
    },
    {
      "application.commandline.cmdhelp.OSKMDBA_GROUP", 
      "- 指定要用作 OSKMDBA 授权 Oracle Wallet Manager 管理组的操作系统组。建议为 Oracle 数据库软件克隆操作传递此参数。"
    },
    {
      "application.commandline.cmdhelp.OSRACDBA_GROUP", 
      "- 指定要用作 OSRACDBA 授权组的操作系统组。建议为 Oracle 数据库软件克隆操作传递此参数。"
    },
    {
      "application.commandline.cmdhelp.ORACLE_HOME_USER", 
      "- 为要克隆的主目录指定 Oracle 主目录用户。如果没有为 ORACLE_HOME_USER 指定此参数, 则 Windows 内置帐户将用作 Oracle 主目录用户。"
    },
    {
      "application.commandline.cmdhelp.INVENTORY_LOCATION", 
      "- 指定产品清单文件存放位置的完整路径。对于 Windows 操作系统, 这是可选参数。"
    },
    {
      "application.commandline.cmdhelp.createGoldImage", 
      "- 从当前 Oracle 主目录创建 Gold Image。"
    },
    {
      "application.commandline.cmdhelp.sourceHome", 
      "- 指定将从其创建 Gold Image 的 Oracle 主目录的完整路径。"
    },
    {
      "application.commandline.cmdhelp.destinationLocation", 
      "- 指定将存放所创建 Gold Image 的位置的完整路径。"
    },
    {
      "application.commandline.cmdhelp.exclFiles", 
      "- 指定要从新 Gold Image 中排除的文件的完整路径。"
    },
    {
      "application.commandline.cmdhelp.skipOpatchVersionCheck", 
      "- 在使用定制 opatch 对 oracle 主目录打补丁时跳过 opatch 检查。"
    },
    {
      "application.commandline.cmdhelp.switchGridHome", 
      "- 更改 Oracle Grid Infrastructure 主目录路径。"
    },
    {
      "application.commandline.cmdhelp.downgrade", 
      "- 将网格基础结构降级回旧主目录 (仅在升级不完整的情况下使用)。"
    },
    {
      "application.commandline.cmdhelp.nodes", 
      "- 指定其中配置了网格基础结构的节点列表。"
    },
    {
      "application.commandline.cmdhelp.oldHome", 
      "- 指定要降级回的旧网格基础结构主目录的位置。"
    },
    {
      "application.commandline.cmdhelp.configmethod", 
      "- 指定以授权用户身份执行脚本的方法。如果未指定, 则系统将指示用户以授权用户身份登录来运行脚本。有效选项为: root,sudo。"
    },
    {
      "application.commandline.cmdhelp.sudopath", 
      "- 指定 sudo 程序的完整路径。这是可选参数。在为 configmethod 指定了 'sudo' 并且默认路径中没有 'sudo' 程序时, 需要此项。"
    },
    {
      "application.commandline.cmdhelp.sudousername", 
      "- 指定 sudoer 的名称。"
    },
    {
      "application.commandline.cmdhelp.dryRunForUpgrade", 
      " - 执行网格基础结构升级过程的预演。"
    },
  };

  /**
   * ListResourceBundle calls this when the bundle's lookup map is first needed, on the first key
   * lookup, and keeps the resulting map. After that, getString and getObject answer from the map,
   * not from the array. Callers reach the texts through the bundle rather than by calling this
   * method.
   */
  @Override
  public Object[][] getContents() {
    // Returns the same static table on every call, shared by every instance of the bundle. Row
    // order carries no meaning. Lookups go by key, and getKeys enumerates the built map, not the
    // rows in order, so new rows can go anywhere in the table.
    return mesgKey;
  }

}
