/*
 * A resource bundle holding the message shown when the prerequisite checks succeed, looked up by
 * the key PrereqValidator.prereq.success.
 */
package oracle.install.commons.base.prereq.resource;

import java.util.ListResourceBundle;

/**
 * Texts of the prerequisite checks.
 */
public class StringResourceBundle extends ListResourceBundle {

  private static final Object[][] contents = new Object[][] {
    { "PrereqValidator.prereq.success", "Prerequisite checks executed successfully." },
  };

  @Override
  protected Object[][] getContents() {
    return contents;
  }
}
