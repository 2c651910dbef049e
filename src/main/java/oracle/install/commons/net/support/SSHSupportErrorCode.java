package oracle.install.commons.net.support;

import oracle.install.commons.util.exception.ErrorCode;
import oracle.install.commons.util.exception.Severity;
import oracle.install.commons.util.exception.annotation.ErrorCodeCategory;
import oracle.install.commons.util.exception.annotation.ErrorCodeDef;

/**
 * Errors of SSH connectivity operations.
 */
@ErrorCodeCategory( type = "INS",
                    resourceBundle = "oracle.install.commons.base.resource.ErrorCodeResourceBundle",
                    helpId = "oracle.install.commons.base.errorCode.support")
public enum SSHSupportErrorCode implements ErrorCode {

  /**
   * The full id joins the category type and this id, e.g. INS-50001. The message text is kept
   * under that id in the resource bundle.
   */
  @ErrorCodeDef( id = "50001", severity = Severity.FATAL)
  SETUP_DISABLED,

  @ErrorCodeDef( id = "50002", severity = Severity.FATAL)
  SETUP_CHECK_DISABLED,

  /**
   * {0}: the nodes where the setup failed.
   */
  @ErrorCodeDef( id = "50003", severity = Severity.FATAL)
  FAILED_TO_ESTABLISH_SSH_CONNECTIVITY,

  /**
   * {0}: the nodes without connectivity.
   */
  @ErrorCodeDef( id = "50004", severity = Severity.FATAL)
  PASSWORDLESS_SSH_CONNECTIVITY_NOT_SETUP,

  /**
   * Every code here is FATAL, so DefaultErrorMessage gives each of them level SEVERE.
   */
  @ErrorCodeDef( id = "50005", severity = Severity.FATAL)
  UNABLE_TO_GET_CONNECTIVITY_DETAILS,

  @ErrorCodeDef( id = "50006", severity = Severity.FATAL)
  INTERNAL_DRIVER_ERROR
}
