package oracle.install.commons.base.prereq;

import oracle.install.commons.util.exception.ErrorCode;
import oracle.install.commons.util.exception.Severity;
import oracle.install.commons.util.exception.annotation.ErrorCodeCategory;
import oracle.install.commons.util.exception.annotation.ErrorCodeDef;

/**
 * Errors of the prerequisite checks.
 */
@ErrorCodeCategory( type = "INS",
                    resourceBundle = "oracle.install.commons.base.resource.ErrorCodeResourceBundle",
                    helpId = "oracle.install.commons.base.errorCode.support")
public enum PrereqCheckerErrorCode implements ErrorCode {

  /**
   * Checks whose failure cannot be ignored failed: {0} log file, {1} the checks.
   */
  @ErrorCodeDef( id = "40001", severity = Severity.FATAL_NOT_IGNORABLE)
  FATAL_PREREQUISITES_FAILED,

  /**
   * Mandatory checks failed: {0} log file.
   */
  @ErrorCodeDef( id = "40002", severity = Severity.FATAL)
  MANDATORY_PREREQUISITES_NOT_MET,

  /**
   * Optional checks failed: {0} log file.
   */
  @ErrorCodeDef( id = "40003", severity = Severity.WARNING)
  OPTIONAL_PREREQUISITES_NOT_MET,

  /**
   * The user went on after checks failed.
   */
  @ErrorCodeDef( id = "40004", severity = Severity.WARNING)
  USER_IGNORED_PREREQ_WARNING
}
