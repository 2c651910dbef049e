/*
 * Describes an installing application: the warnings it records, its exit status when prerequisites
 * are not met, and a reader that turns its name=value command-line arguments into default flow
 * data.
 */
package oracle.install.commons.base.driver.common;

import java.util.Properties;

import oracle.install.commons.util.Application;
import oracle.install.commons.util.ExitStatus;

/**
 * An application that installs software.
 */
public class Installer extends Application {

    /**
     * Warnings an installer records.
     */
    public enum InstallerWarning {
        PREREQS_FAILED_WITH_WARNING,
        PREREQUISITES_IGNORED
    }

    /**
     * Exit statuses of installers.
     */
    public enum CommonExitStatus implements ExitStatus {
        PREREQUISITES_NOT_MET(6);

        private final int exitCode;

        CommonExitStatus(int exitCode) {
            this.exitCode = exitCode;
        }

        @Override
        public int getExitCode() {
            return exitCode;
        }
    }

    /**
     * @return the name=value arguments, e.g. CLUSTER_NODES
     */
    public Properties getFlowDataDefaults() {
        Properties defaults = new Properties();
        for (String arg : getArguments()) {
            int equals = arg.indexOf('=');
            // An argument needs an '=' after at least one character and no leading '-', so "=x"
            // and "-a=b" are skipped; "A=B=C" gives A with the value "B=C", and a repeated name
            // keeps its last value.
            if (equals > 0 && !arg.startsWith("-")) {
                defaults.setProperty(arg.substring(0, equals), arg.substring(equals + 1));
            }
        }
        return defaults;
    }
}
