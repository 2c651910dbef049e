package oracle.install.commons.base.driver.common;

import oracle.install.commons.util.exception.ErrorCode;
import oracle.install.commons.util.exception.Severity;
import oracle.install.commons.util.exception.annotation.ErrorCodeCategory;
import oracle.install.commons.util.exception.annotation.ErrorCodeDef;

/**
 * <code>InstallerErrorCode</code> enumerates all error codes specific for
 * installer.
 * 
 *
 */
@ErrorCodeCategory( type = "INS",
                    resourceBundle = "oracle.install.commons.base.resource.ErrorCodeResourceBundle",
                    helpId = "oracle.install.commons.base.errorCode.support")
public enum InstallerErrorCode implements ErrorCode {
  
  /**
   * Response file specified for installation was not found.
   */
  @ErrorCodeDef( id = "10101", severity = Severity.FATAL)
  RESPONSE_FILE_NOT_FOUND,  
  
  /**
   * Failed to initialize the installer.
   */
  @ErrorCodeDef( id = "10102", severity = Severity.FATAL)
  INSTALLER_INIT_FAILED, 
  
  /**
   * Response file was expected but not specified to installer.
   */
  @ErrorCodeDef( id = "10103", severity = Severity.FATAL)
  RESPONSE_FILE_EXPECTED,  
  
  /**
   * Failed to access the response file.
   */
  @ErrorCodeDef( id = "10104", severity = Severity.FATAL)
  RESPONSE_FILE_NOT_ACCESSIBLE,  
  
  /**
   * Response file specified for installation contains invalid content.
   */
  @ErrorCodeDef( id = "10105", severity = Severity.FATAL)
  INVALID_RESPONSE_FILE,  
  
  /**
   * Response file specified for installation is in Unknown format.
   */
  @ErrorCodeDef( id = "10106", severity = Severity.FATAL)
  UNKNOWN_RESPONSE_FILE_FORMAT,
  
  /**
   * Invalid usage of the show progress argument.
   */
  @ErrorCodeDef( id = "10107", severity = Severity.FATAL)
  INVALID_USSAGE_OF_SHOW_PROGRESS_ARGUMENT,
  
  /**
   * Response file specified for installation has an invalid name.
   */
  @ErrorCodeDef( id = "10108", severity = Severity.FATAL)
  INVALID_RESPONSE_FILE_NAME,  
  
  /**
   * Failed to perform remote copy operation.
   */
  @ErrorCodeDef( id = "10109", severity = Severity.FATAL)
  ACTIONABLE_REMOTE_COPY_OPERATION_FAILED,
  
  /**
   * Failed to perform remote copy operation.
   */
  @ErrorCodeDef( id = "10110", severity = Severity.FATAL)
  REMOTE_COPY_OPERATION_FAILED,  
  
  /**
   * One of the cluster operations failed
   */
  @ErrorCodeDef( id = "10111", severity = Severity.FATAL)
  CLUSTER_OPERATION_FAILED,    
    
  /**
   * Remote copy operation failed due to an unexpected error.
   */
  @ErrorCodeDef( id = "10112", severity = Severity.FATAL)
  REMOTE_COPY_UNEXPECTED_ERROR,
  
  /**
   * One of the cluster operations failed
   */
  @ErrorCodeDef( id = "10113", severity = Severity.FATAL)
  ACTIONABLE_CLUSTER_OPERATION_FAILED,
  
  /**
   * Argument '%0$s' is not valid.
   */
  @ErrorCodeDef(id = "10114", severity = Severity.FATAL)
  INSTALLER_INVALID_ARGUMENT_VALUE
  
}
