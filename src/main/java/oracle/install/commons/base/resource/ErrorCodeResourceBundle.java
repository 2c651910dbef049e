/*
 * A resource bundle mapping each error key to its message text. Each key joins the category type
 * INS with a numeric id, so the ids in InstallEngineErrorCode and PrereqCheckerErrorCode, such as
 * 20001, match keys such as INS-20001.
 */
package oracle.install.commons.base.resource;

import java.util.ListResourceBundle;

/**
 * Messages of the error codes, kept under their ids. {0}, {1} are MessageFormat arguments.
 */
public class ErrorCodeResourceBundle extends ListResourceBundle {

  /**
   * Lookup goes by key, so the order of the rows, such as INS-30001 coming last, does not matter.
   * The messages are MessageFormat patterns: {0} and {1} take arguments, and a doubled quote as in
   * ''{0}'' prints a single quote, giving for example "Argument 'foo' is not valid." INS-40001
   * takes the log file as {0} and the failed checks as {1}, which are appended directly after the
   * colon.
   */
  private static final Object[][] contents = new Object[][] {
    { "INS-10101", "Response file specified for installation was not found." },
    { "INS-10102", "Failed to initialize the installer." },
    { "INS-10103", "Response file was expected but not specified to installer." },
    { "INS-10104", "Failed to access the response file." },
    { "INS-10105", "Response file specified for installation contains invalid content." },
    { "INS-10106", "Response file specified for installation is in Unknown format." },
    { "INS-10107", "Invalid usage of the show progress argument." },
    { "INS-10108", "Response file specified for installation has an invalid name." },
    { "INS-10109", "Failed to perform remote copy operation." },
    { "INS-10110", "Failed to perform remote copy operation." },
    { "INS-10111", "One of the cluster operations failed." },
    { "INS-10112", "Remote copy operation failed due to an unexpected error." },
    { "INS-10113", "One of the cluster operations failed." },
    { "INS-10114", "Argument ''{0}'' is not valid." },
    { "INS-20001", "Failed to initialize the setup driver." },
    { "INS-20002", "The central inventory could not be used." },
    { "INS-40001", "Prerequisite checks that cannot be ignored failed. See the log {0}. Failed checks:{1}" },
    { "INS-40002", "The target environment does not meet some mandatory requirements. See the log {0}." },
    { "INS-40003", "The target environment does not meet some optional requirements. See the log {0}." },
    { "INS-40004", "Some prerequisite checks failed and were ignored." },
    { "INS-50001", "Setting up SSH connectivity is disabled." },
    { "INS-50002", "Checking SSH connectivity is disabled." },
    { "INS-50003", "Failed to establish passwordless SSH connectivity on the nodes {0}." },
    { "INS-50004", "Passwordless SSH connectivity is not set up on the nodes {0}." },
    { "INS-50005", "Unable to get the SSH connectivity details of the nodes." },
    { "INS-50006", "An internal error occurred while setting up SSH connectivity." },
    { "INS-30001", "The inventory pointer file does not name the group (inst_group) of the existing central inventory." },
  };

  @Override
  protected Object[][] getContents() {
    return contents;
  }
}
