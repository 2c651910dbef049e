/*
 * Table of driver texts keyed by message id. RootScriptJob looks up "rootScript.message" here and
 * passes the same English text as a default.
 */
package oracle.install.driver.oui.resource;

import java.util.ListResourceBundle;

/**
 * Texts of the setup drivers.
 */
public class StringResourceBundle extends ListResourceBundle {

  private static final Object[][] contents = new Object[][] {
    { "clone.secure.flag.error.msessage.windows", "-secure flag should always be used in conjunction with ORACLE_SERVICE_USER" },
    { "rootScript.message", "As a root user, run the following script(s):" },
  };

  @Override
  protected Object[][] getContents() {
    return contents;
  }
}
