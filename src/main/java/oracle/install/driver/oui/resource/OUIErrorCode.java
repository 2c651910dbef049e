package oracle.install.driver.oui.resource;

import oracle.install.commons.util.exception.ErrorCode;
import oracle.install.commons.util.exception.Severity;
import oracle.install.commons.util.exception.annotation.ErrorCodeCategory;
import oracle.install.commons.util.exception.annotation.ErrorCodeDef;

/**
 * Errors of the setup drivers in oracle.install.driver.oui.
 */
@ErrorCodeCategory( type = "INS",
                    resourceBundle = "oracle.install.commons.base.resource.ErrorCodeResourceBundle",
                    helpId = "oracle.install.commons.base.errorCode.support")
public enum OUIErrorCode implements ErrorCode {

  /**
   * The inventory pointer file names no group for the existing central inventory.
   */
  @ErrorCodeDef( id = "30001", severity = Severity.FATAL)
  NO_INVENTORY_GROUP_PRESENT_ORAINST_LOC_FILE
}
