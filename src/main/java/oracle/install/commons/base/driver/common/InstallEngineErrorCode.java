package oracle.install.commons.base.driver.common;

import oracle.install.commons.util.exception.ErrorCode;
import oracle.install.commons.util.exception.Severity;
import oracle.install.commons.util.exception.annotation.ErrorCodeCategory;
import oracle.install.commons.util.exception.annotation.ErrorCodeDef;

/**
 * Errors of the setup drivers that run the install engine.
 */
@ErrorCodeCategory( type = "INS",
                    resourceBundle = "oracle.install.commons.base.resource.ErrorCodeResourceBundle",
                    helpId = "oracle.install.commons.base.errorCode.support")
public enum InstallEngineErrorCode implements ErrorCode {

  /**
   * Failed to initialize the setup driver.
   */
  @ErrorCodeDef( id = "20001", severity = Severity.FATAL)
  DRIVER_INIT_FAILED,

  /**
   * The central inventory could not be used.
   */
  @ErrorCodeDef( id = "20002", severity = Severity.FATAL)
  INVENTORY_INIT_FAILED
}
