/*
 * Tests the clone tool end to end. clone starts a JVM on this test's class path with -silent and
 * an inventory pointer file, adds the given arguments, keeps the combined output in output and
 * returns the exit code. pointer writes pointer files that name the inventory directory inv and,
 * optionally, the group; inventory reads the homes recorded there as "<name>.location" and
 * "<name>.nodes". The tests cover home naming, the list of root scripts, node order, inventory
 * errors and help.
 */
package oracle.install.driver.oui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import oracle.install.commons.base.util.PlatformInfo;
import oracle.sysman.oii.oiix.OiixNetOps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs the clone tool as a user does, in its own process, since it ends the process.
 */
public class CloneToolTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Output of the last clone call; used as the assertion message so a failure shows what the
     * tool printed.
     */
    private String output;

    private int clone(File pointer, String... args) throws Exception {
        // Starts the java of the running JVM; oracle.install.logDir is passed pointing at the
        // temporary folder.
        List<String> command = new ArrayList<>(List.of(new File(System.getProperty("java.home"), "bin/java").getPath(),
            "-Doracle.install.logDir=" + folder.getRoot(), "-cp", System.getProperty("java.class.path"),
            CloneTool.class.getName(), "-silent", "-invPtrLoc", pointer.getPath()));
        command.addAll(Arrays.asList(args));
        // stderr is merged into stdout, and all of it is read before waitFor, so the child cannot
        // block on a full pipe.
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        output = new String(process.getInputStream().readAllBytes());
        return process.waitFor();
    }

    private File pointer(String name, String group) throws Exception {
        File pointer = new File(folder.getRoot(), name);
        // A null group leaves out the inst_group line, which the inventory error test uses to get
        // INS-30001.
        Files.writeString(pointer.toPath(), "inventory_loc=" + path("inv") + (group == null ? "" : "\ninst_group=" + group));
        return pointer;
    }

    private String path(String name) {
        return new File(folder.getRoot(), name).getPath();
    }

    private Properties inventory() throws Exception {
        Properties homes = new Properties();
        try (Reader in = new FileReader(path("inv/inventory.properties"))) {
            homes.load(in);
        }
        return homes;
    }

    @Test
    public void cloneRegistersHomesUnderComputedNames() throws Exception {
        File pointer = pointer("oraInst.loc", "dba");
        // With no ORACLE_HOME_NAME the first home is named OraHome1; the inventory is new, so
        // orainstRoot.sh is listed first and root.sh second.
        assertEquals(output, 0, clone(pointer, "ORACLE_HOME=" + path("oh1"), "ORACLE_BASE=" + path("base")));
        assertEquals(path("oh1"), inventory().getProperty("OraHome1.location"));
        assertTrue(output, output.contains("1. " + path("inv/orainstRoot.sh") + "\n\t2. " + path("oh1/root.sh")));
        assertTrue(new File(path("inv/orainstRoot.sh")).exists());
        // The log directory is expected to hold a single entry, named after cloneActions.
        assertTrue(new File(path("inv/logs")).list()[0].startsWith("cloneActions"));

        // The second home on this inventory becomes OraHome2; -suppressRootMessage drops the list
        // of root scripts.
        assertEquals(output, 0, clone(pointer, "-ORACLE_HOME", path("oh2"), "-suppressRootMessage"));
        assertEquals(path("oh2"), inventory().getProperty("OraHome2.location"));
        assertFalse(output, output.contains("root.sh"));

        // An explicit ORACLE_HOME_NAME is used as is; the inventory already exists, so only
        // root.sh is listed.
        assertEquals(output, 0, clone(pointer, "ORACLE_HOME=" + path("oh3"), "ORACLE_HOME_NAME=myhome"));
        assertEquals(path("oh3"), inventory().getProperty("myhome.location"));
        assertTrue(output, output.contains("1. " + path("oh3/root.sh")) && !output.contains("orainstRoot"));
    }

    @Test
    public void clusterNodesAreRecordedWithTheLocalNodeFirst() throws Exception {
        // The local node name is computed as the tool must compute it to match it in
        // CLUSTER_NODES.
        String local = OiixNetOps.getMachineName(PlatformInfo.getInstance().getFullHostName());
        // The local node is passed second, but the recorded list is expected to start with it:
        // "<local>, n1".
        assertEquals(output, 0, clone(pointer("oraInst.loc", "dba"), "ORACLE_HOME=" + path("oh1"), "CLUSTER_NODES={n1, " + local + "}"));
        assertEquals(local + ", n1", inventory().getProperty("OraHome1.nodes"));
    }

    @Test
    public void inventoryErrorsAreReportedAndRegisterNothing() throws Exception {
        assertEquals(output, 0, clone(pointer("oraInst.loc", "dba"), "ORACLE_HOME=" + path("oh1")));
        // The pointer names no group, so the clone fails with INS-30001 and the inventory still
        // holds only the entry for oh1.
        assertNotEquals(0, clone(pointer("noGroup.loc", null), "ORACLE_HOME=" + path("oh2")));
        assertTrue(output, output.contains("[INS-30001] The inventory pointer file does not name the group"));
        assertEquals(1, inventory().size());

        // Makes inventory.properties a directory, so the inventory file cannot be read and the
        // clone fails with INS-20002.
        assertTrue(new File(folder.getRoot(), "bad/inventory.properties").mkdirs());
        Files.writeString(new File(folder.getRoot(), "bad.loc").toPath(), "inventory_loc=" + path("bad") + "\ninst_group=dba");
        assertNotEquals(0, clone(new File(folder.getRoot(), "bad.loc"), "ORACLE_HOME=" + path("oh2")));
        assertTrue(output, output.contains("[INS-20002] The central inventory could not be used."));
    }

    @Test
    public void helpPrintsTheUsageAndClonesNothing() throws Exception {
        // -help exits with 0, prints the usage without -virtualAccount and clones nothing: no
        // inventory directory is created.
        assertEquals(output, 0, clone(pointer("oraInst.loc", "dba"), "ORACLE_HOME=" + path("oh1"), "-help"));
        assertTrue(output, output.contains("-ORACLE_HOME <value>"));
        assertFalse(output.contains("-virtualAccount"));
        assertFalse(new File(path("inv")).exists());
    }
}
