package oracle.install.commons.net.support;

import oracle.install.commons.util.exception.ErrorCode;
import oracle.install.commons.util.exception.InstallException;

/**
 * An SSH connectivity operation failed.
 */
public class SSHSupportManagerException extends InstallException {

    public SSHSupportManagerException(ErrorCode errorCode) {
        // No message arguments are passed, so placeholders such as {0} get no value.
        super(null, errorCode, null);
    }

    public SSHSupportManagerException(Throwable cause, ErrorCode errorCode) {
        super(cause, errorCode, null);
    }
}
