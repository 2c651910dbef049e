/*
 * Tests how ExceptionManager.report prints a failure to System.err as severity, error id and
 * formatted message, and which reports set the application's exit status to FAILURE. report
 * captures stderr around one call; exitCode reads the current status through a throwaway
 * Application. clearExitStatus removes FAILURE after each test, so a status from one test does not
 * reach the next.
 */
package oracle.install.commons.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import oracle.install.commons.base.driver.common.InstallerErrorCode;
import oracle.install.commons.util.exception.ExceptionManager;
import oracle.install.commons.util.exception.InstallException;
import oracle.install.commons.util.exception.Severity;

import org.junit.After;
import org.junit.Test;

public class ErrorCodeTest {

    private String report(Throwable t) {
        PrintStream err = System.err;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // The real stderr is put back in finally, even if report throws.
        System.setErr(new PrintStream(buffer, true));
        try {
            ExceptionManager.report(t);
        } finally {
            System.setErr(err);
        }
        return buffer.toString();
    }

    @After
    public void clearExitStatus() {
        Application.removeExitStatus(ExitStatus.FAILURE);
    }

    @Test
    public void reportShowsIdAndMessageWithArguments() {
        // The severity is null and the output starts with FATAL, so a missing severity is reported
        // as fatal; "-x" fills the message placeholder, giving "Argument '-x' is not valid.", and
        // the root cause follows on a Cause line.
        String printed = report(new InstallException(new IllegalStateException("root cause"),
            InstallerErrorCode.INSTALLER_INVALID_ARGUMENT_VALUE, null, "-x"));
        assertTrue(printed, printed.startsWith("FATAL: [INS-10114] Argument '-x' is not valid."));
        assertTrue(printed.contains("Cause: root cause"));
        assertEquals("[INS-10101] Response file specified for installation was not found.",
            InstallerErrorCode.RESPONSE_FILE_NOT_FOUND.getMessage());
    }

    @Test
    public void onlyFatalReportsRecordAFailure() {
        assertTrue(report(new InstallException(null, InstallerErrorCode.INSTALLER_INIT_FAILED, Severity.WARNING))
            .startsWith("WARNING: [INS-10102]"));
        // A WARNING report leaves no failure, so the exit code stays 0.
        assertEquals(0, exitCode());
        // An exception that is not an InstallException is reported as a failure and gives exit
        // code 1.
        report(new RuntimeException("plain"));
        assertEquals(1, exitCode());
    }

    private int exitCode() {
        int[] code = {-1};
        // The no-argument shutdown hands the current status to shutdown(ExitStatus), overridden
        // here to capture it instead of ending the process; null counts as 0, and -1 is left only
        // if it is never called.
        new Application() {
            @Override
            public void shutdown(ExitStatus exitStatus) {
                code[0] = exitStatus == null ? 0 : exitStatus.getExitCode();
            }
        }.shutdown();
        return code[0];
    }
}
