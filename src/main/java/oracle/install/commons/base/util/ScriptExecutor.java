package oracle.install.commons.base.util;

/**
 * Runs the scripts that a setup asks to be run as a privileged user, giving results of type T.
 */
public interface ScriptExecutor<T> {
}
