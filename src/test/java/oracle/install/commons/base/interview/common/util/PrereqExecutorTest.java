/*
 * Tests that run the prerequisite checks of a silent setup through PrereqExecutor, the way the
 * flow does. They check the job status, the severity prefix and error code written to standard
 * error, the application warnings left set, and the exit code. Each run starts an Installer or
 * NodeScaler whose shutdown only records the exit code. It builds a prereq action from a map of
 * check names to severities and captures both output streams while the executor runs. Application
 * state is static, so it is cleared after each test, and one test also clears it between its two
 * runs.
 */
package oracle.install.commons.base.interview.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.LinkedHashMap;
import java.util.Map;

import oracle.cluster.verification.VerificationTask;
import oracle.install.commons.base.driver.common.Installer;
import oracle.install.commons.base.driver.common.Installer.CommonExitStatus;
import oracle.install.commons.base.driver.common.Installer.InstallerWarning;
import oracle.install.commons.base.driver.common.NodeScaler;
import oracle.install.commons.base.interview.common.action.AbstractPrereqAction;
import oracle.install.commons.base.prereq.PrereqChecker;
import oracle.install.commons.base.prereq.PrereqCheckerJob;
import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.FlowExecutionMode;
import oracle.install.commons.util.Application;
import oracle.install.commons.util.ExitStatus;
import oracle.install.commons.util.exception.Severity;
import oracle.install.commons.util.progress.Status;

import org.junit.After;
import org.junit.Test;

public class PrereqExecutorTest {

    /**
     * The reserved .invalid domain never resolves, so any check that includes this node fails,
     * while localhost passes.
     */
    private static final String BAD_NODE = "no-such-node.invalid";

    /**
     * This is reset to -1 before each run, so a run that never reaches shutdown stays visible, and
     * 0 stands for a null exit status.
     */
    private int exitCode;

    private String out;

    private String err;

    /**
     * Application keeps exit statuses and warnings across tests, so every status and warning these
     * tests can leave set is removed here.
     */
    @After
    public void clearApplicationState() {
        Application.removeExitStatus(ExitStatus.FAILURE);
        Application.removeExitStatus(CommonExitStatus.PREREQUISITES_NOT_MET);
        for (InstallerWarning warning : InstallerWarning.values()) {
            Application.removeApplicationWarning(warning);
        }
    }

    /**
     * Starts the installer with args, then runs the checks through a PrereqExecutor as the
     * application's flow does; shutdown records the exit code instead of ending the JVM.
     */
    private void run(Installer installer, Map<String, Severity> checks, String... args) throws Exception {
        exitCode = -1;
        installer.startup("oracle.install.commons.base.prereq.resource.StringResourceBundle", args);
        AbstractPrereqAction action = new AbstractPrereqAction() {
            @Override
            protected Map<VerificationTask, Severity> getPrereqChecks() {
                Map<VerificationTask, Severity> tasks = new LinkedHashMap<>();
                // The LinkedHashMap keeps the caller's order, so the first check given becomes the
                // first verification job.
                checks.forEach((name, severity) -> tasks.put(new VerificationTask(name), severity));
                return tasks;
            }
        };
        // Both streams are restored in finally, so an executor that throws does not leave later
        // tests writing into these buffers.
        PrintStream stdout = System.out, stderr = System.err;
        ByteArrayOutputStream outBuffer = new ByteArrayOutputStream(), errBuffer = new ByteArrayOutputStream();
        // Autoflush makes sure every line that was written is in the buffers before they are read.
        System.setOut(new PrintStream(outBuffer, true));
        System.setErr(new PrintStream(errBuffer, true));
        try {
            new PrereqExecutor(action).execute(new FlowContext(), FlowExecutionMode.FORWARD);
        } finally {
            System.setOut(stdout);
            System.setErr(stderr);
        }
        out = outBuffer.toString();
        err = errBuffer.toString();
    }

    private Installer installer() {
        return new Installer() {
            @Override
            public void shutdown(ExitStatus exitStatus) {
                // A null exit status is recorded as 0; otherwise the status's own code is kept,
                // for example 1 after a failed mandatory check.
                exitCode = exitStatus == null ? 0 : exitStatus.getExitCode();
            }
        };
    }

    @Test
    public void failedMandatoryCheckShutsDownWithAnError() throws Exception {
        run(installer(), Map.of("Physical memory", Severity.FATAL), "-silent", "CLUSTER_NODES=localhost," + BAD_NODE);
        // Index 0 is the only check this test requested.
        PrereqCheckerJob check = (PrereqCheckerJob) PrereqChecker.getInstance().getVerificationJob().getJobs().get(0);
        assertEquals(Status.FAILED, check.getStatus());
        // A failed FATAL check with no flags gives INS-40002 at FATAL, names the installActions
        // log, and shuts down with exit code 1.
        assertTrue(err, err.startsWith("FATAL: [INS-40002] The target environment does not meet some mandatory requirements. See the log "));
        assertTrue(err.contains("installActions"));
        assertEquals(1, exitCode);
    }

    @Test
    public void ignoredOrExecuteOnlyMandatoryFailures() throws Exception {
        // With -ignorePrereqFailure, the same failure is printed as WARNING, PREREQUISITES_IGNORED
        // is set, and the exit code is 0.
        run(installer(), Map.of("Physical memory", Severity.FATAL), "-silent", "-ignorePrereqFailure", "CLUSTER_NODES=" + BAD_NODE);
        assertTrue(err, err.startsWith("WARNING: [INS-40002]"));
        assertTrue(Application.isApplicationWarningPresent(InstallerWarning.PREREQUISITES_IGNORED));
        assertEquals(0, exitCode);

        // With -executePrereqs, the same failure instead gives the PREREQUISITES_NOT_MET exit
        // code.
        run(installer(), Map.of("Physical memory", Severity.FATAL), "-silent", "-executePrereqs", "CLUSTER_NODES=" + BAD_NODE);
        assertEquals(CommonExitStatus.PREREQUISITES_NOT_MET.getExitCode(), exitCode);
    }

    @Test
    public void notIgnorableAndOptionalFailures() throws Exception {
        // The LinkedHashMap puts the not-ignorable check first, and only that check should appear
        // in the failed list.
        Map<String, Severity> checks = new LinkedHashMap<>();
        checks.put("Kernel version", Severity.FATAL_NOT_IGNORABLE);
        checks.put("Swap size", Severity.WARNING);
        run(installer(), checks, "-silent", "CLUSTER_NODES=" + BAD_NODE);
        // A single FATAL_NOT_IGNORABLE failure raises INS-40001 for the whole run, and the failing
        // WARNING check is left out of the list.
        assertTrue(err, err.startsWith("FATAL_NOT_IGNORABLE: [INS-40001]"));
        assertTrue(err, err.contains("Failed checks:\n- Kernel version\n"));
        assertFalse(err.contains("Swap size"));
        // This clears the first run's warnings and exit statuses, so the second run's assertions
        // see only its own state.
        clearApplicationState();

        // When only an optional check fails, INS-40003 is printed at WARNING,
        // PREREQS_FAILED_WITH_WARNING is set, and the exit code stays 0.
        run(installer(), Map.of("Swap size", Severity.WARNING), "-silent", "CLUSTER_NODES=" + BAD_NODE);
        assertTrue(err, err.startsWith("WARNING: [INS-40003]"));
        assertTrue(Application.isApplicationWarningPresent(InstallerWarning.PREREQS_FAILED_WITH_WARNING));
        assertEquals(0, exitCode);
    }

    @Test
    public void successfulRerunStartsClean() throws Exception {
        // Nothing is cleared between these two runs, so the passing second run must itself remove
        // the warning that the first run set.
        run(installer(), Map.of("Swap size", Severity.WARNING), "-silent", "-executePrereqs", "CLUSTER_NODES=" + BAD_NODE);
        assertTrue(Application.isApplicationWarningPresent(InstallerWarning.PREREQS_FAILED_WITH_WARNING));
        run(installer(), Map.of("Swap size", Severity.WARNING), "-silent", "-executePrereqs", "CLUSTER_NODES=localhost");
        assertFalse(Application.isApplicationWarningPresent(InstallerWarning.PREREQS_FAILED_WITH_WARNING));
        // A passing -executePrereqs run prints only this line to standard output and nothing to
        // standard error.
        assertEquals("Prerequisite checks executed successfully.\n", out);
        assertEquals("", err);
        assertEquals(0, exitCode);
    }

    @Test
    public void nodeScalerChecksTheNewNodes() throws Exception {
        NodeScaler nodeScaler = new NodeScaler() {
            @Override
            public void shutdown(ExitStatus exitStatus) {
                exitCode = exitStatus == null ? 0 : exitStatus.getExitCode();
            }
        };
        // Only the nodes in CLUSTER_NEW_NODES are checked, so the failing node in CLUSTER_NODES
        // leaves the verification SUCCEEDED.
        run(nodeScaler, Map.of("Physical memory", Severity.FATAL), "-silent", "CLUSTER_NODES=" + BAD_NODE, "CLUSTER_NEW_NODES=localhost");
        assertEquals(Status.SUCCEEDED, PrereqChecker.getInstance().getVerificationJob().getStatus());
        assertEquals(0, exitCode);
    }
}
