/*
 * Tests that OUINodeScalerDriver.load derives installer locations from the ORACLE_HOME system
 * property and normalizes the remote-copy flag, and that transformToNonFQDN drops domain parts.
 * The default argument handler must first have processed -silent and an inventory pointer. The
 * anonymous subclass fills in the abstract members with fixed minimal values. clearProperties
 * turns direct logging off and removes every system property the test or load sets, so later tests
 * start clean.
 */
package oracle.install.driver.oui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import oracle.install.commons.base.util.ScriptExecutor;
import oracle.install.commons.base.util.cli.CommandLineArgumentHandler;
import oracle.install.commons.util.progress.CompositeJob;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class OUINodeScalerDriverTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void clearProperties() {
        OUILogHandler.setDirectLoggingEnabled(false);
        for (String key : List.of("ORACLE_HOME", "oracle.installer.performRemoteCopyInAPIMode", "oracle.installer.oui_loc",
                                  "oracle.installer.jre_loc", "oracle.installer.skipUserEquivalenceCheck",
                                  "oracle.installer.standalone.addnode")) {
            System.clearProperty(key);
        }
    }

    @Test
    public void loadTakesTheInstallerLocationsFromOracleHome() throws Exception {
        File pointer = folder.newFile("oraInst.loc");
        Files.writeString(pointer.toPath(), "inventory_loc=" + new File(folder.getRoot(), "inv") + "\ninst_group=dba");
        // Runs on the handler from getInstance(), before load, with a pointer file naming the
        // inventory and group.
        CommandLineArgumentHandler.getInstance().processCommandLineArguments(List.of("-silent", "-invPtrLoc", pointer.getPath()));
        System.setProperty("ORACLE_HOME", "/u01/oh");
        // The padded value is expected back as plain "true", so load trims it.
        System.setProperty("oracle.installer.performRemoteCopyInAPIMode", " true ");
        OUINodeScalerDriver<Object> driver = new OUINodeScalerDriver<Object>() {
            protected String getAppId() { return "addNodeActions"; }
            public CompositeJob prepareJob() { return new CompositeJob(); }
            public ScriptExecutor<?> getRootScriptExecutor() { return null; }
            public SessionDetails getSessionDetails(SetupJob.OUISetupMode mode) { return null; }
        };
        driver.load();
        // Worked result for ORACLE_HOME /u01/oh: oui location /u01/oh/oui, jre location
        // /u01/oh/jdk/jre, and a startup location of /u01/oh/oui/bin, which is kept as a driver
        // property rather than a system property.
        assertEquals("/u01/oh/oui", System.getProperty("oracle.installer.oui_loc"));
        assertEquals("/u01/oh/jdk/jre", System.getProperty("oracle.installer.jre_loc"));
        assertEquals("/u01/oh/oui/bin", driver.getProperty("oracle.installer.startup_location"));
        assertEquals("true", System.getProperty("oracle.installer.performRemoteCopyInAPIMode"));
        assertEquals("true", System.getProperty("oracle.installer.skipUserEquivalenceCheck"));
        // Only the part before the first dot is kept: "node1.example.com" gives "node1", and
        // "node2" stays as is.
        assertArrayEquals(new String[]{"node1", "node2"}, driver.transformToNonFQDN(new String[]{"node1.example.com", "node2"}));

        // With the property absent, load sets it to "false".
        System.clearProperty("oracle.installer.performRemoteCopyInAPIMode");
        driver.load();
        assertEquals("false", System.getProperty("oracle.installer.performRemoteCopyInAPIMode"));
    }
}
