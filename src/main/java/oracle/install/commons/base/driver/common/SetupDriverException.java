/*
 * A setup driver failure that carries an ErrorCode and, through the second constructor, the cause;
 * both constructors pass null as the superclass's third argument.
 */
package oracle.install.commons.base.driver.common;

import oracle.install.commons.util.exception.ErrorCode;
import oracle.install.commons.util.exception.InstallException;

/**
 * A setup driver failed.
 */
public class SetupDriverException extends InstallException {

    public SetupDriverException(ErrorCode errorCode) {
        super(null, errorCode, null);
    }

    public SetupDriverException(Throwable cause, ErrorCode errorCode) {
        super(cause, errorCode, null);
    }
}
