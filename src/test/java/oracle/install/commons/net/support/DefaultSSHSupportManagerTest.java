/*
 * Tests SSH connectivity setup and checks through SSHSupportManager, backed by the
 * ClusterVerification class in this tree, which records equivalence as "user@node" lines in a
 * file. useOwnRecord points that file into a fresh temporary folder before each test, so no test
 * sees another's setup. Tests set up nodes with establish, then read status through
 * getSSHConnectivityDetails, checking configured and unconfigured node sets and the message texts.
 * restore clears the record property, the two switches that disable setup and checking, and the
 * default locale.
 */
package oracle.install.commons.net.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DefaultSSHSupportManagerTest {

    /**
     * The reserved ".invalid" domain never resolves, so setup on this node always fails.
     */
    private static final String BAD_NODE = "no-such-node.invalid";

    /**
     * Setup must be done for this user: the ClusterVerification check looks up entries for the
     * user named by user.name.
     */
    private static final String USER = System.getProperty("user.name");

    private static final Locale DEFAULT_LOCALE = Locale.getDefault();

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void useOwnRecord() {
        // TemporaryFolder is a rule, so its root already exists when this runs.
        System.setProperty("oracle.cluster.verification.userEquivalenceFile", new File(folder.getRoot(), "equiv.txt").getPath());
    }

    @After
    public void restore() {
        // Every system property any test here sets.
        for (String key : List.of("oracle.cluster.verification.userEquivalenceFile", "oracle.install.ssh.setupEnabled", "oracle.install.cvu")) {
            System.clearProperty(key);
        }
        Locale.setDefault(DEFAULT_LOCALE);
    }

    private SSHConnectivityDetails establish(SSHSupportManager manager, String... nodes) throws Exception {
        return manager.establishSSHConnectivity(new SSHConnectivitySetupInfo(null, nodes, USER, "secret", false));
    }

    @Test
    public void setupThenCheck() throws Exception {
        SSHSupportManager manager = SSHSupportManager.getInstance();
        SSHConnectivityDetails details = establish(manager, "localhost");
        assertEquals(Set.of("localhost"), details.getConfiguredNodes());
        assertTrue(details.getOverallStatusMessage().getMessage().startsWith("Successfully established passwordless SSH connectivity"));

        // The check reads back the record written by the setup above.
        details = manager.getSSHConnectivityDetails(new String[]{"localhost"});
        assertTrue(details.isConfigurationComplete());
        assertEquals("Passwordless SSH connectivity between the selected nodes already established.",
            details.getOverallStatusMessage().getMessage());
        assertFalse(manager.isSSHConnectivityExist(new String[]{"localhost", "127.0.0.2"}));
    }

    @Test
    public void failedNodesAreLeftUnconfiguredWithTheirErrors() throws Exception {
        // Nodes are handled one by one: localhost resolves and is recorded, BAD_NODE fails, so
        // setup succeeds in part.
        SSHConnectivityDetails details = establish(SSHSupportManager.getInstance(), "localhost", BAD_NODE);
        assertEquals(Set.of("localhost"), details.getConfiguredNodes());
        assertEquals(Set.of(BAD_NODE), details.getUnconfiguredNodes());
        String message = details.getStatusMessages(BAD_NODE).get(0).getMessage();
        assertTrue(message, message.startsWith("[INS-50003] Failed to establish passwordless SSH connectivity on the nodes [" + BAD_NODE + "]."));
        assertTrue(message, message.contains("Node \"" + BAD_NODE + "\" is not reachable"));
        // On a partial failure, the overall message is the failed node's message rather than the
        // success text.
        assertEquals(message, details.getOverallStatusMessage().getMessage());

        // The record has no entry for BAD_NODE, so the check reports it unconfigured with
        // INS-50004.
        details = SSHSupportManager.getInstance().getSSHConnectivityDetails(new String[]{"localhost", BAD_NODE});
        assertTrue(details.getUnconfiguredNodes().contains(BAD_NODE));
        assertTrue(details.getOverallStatusMessage().getMessage().startsWith("[INS-50004] Passwordless SSH connectivity is not set up on the nodes ["));
    }

    @Test
    public void clusterCheckReplacesTheNodeSets() throws Exception {
        establish(SSHSupportManager.getInstance(), "localhost");
        // The record keeps names in lower case, so "LOCALHOST" is found. With false the configured
        // set keeps the name as passed; with true it holds the names from the cluster check, which
        // ClusterVerification lower-cases: "localhost".
        assertEquals(Set.of("LOCALHOST"), SSHSupportManager.getInstance().getSSHConnectivityDetails(new String[]{"LOCALHOST"}, false).getConfiguredNodes());
        assertEquals(Set.of("localhost"), SSHSupportManager.getInstance().getSSHConnectivityDetails(new String[]{"LOCALHOST"}, true).getConfiguredNodes());
    }

    @Test
    public void statusTextsFollowTheLocale() throws Exception {
        Locale.setDefault(Locale.GERMAN);
        // The manager is built after the default locale is changed, and its success message is
        // expected in German.
        SSHConnectivityDetails details = establish(new DefaultSSHSupportManager(), "localhost");
        assertEquals("Kennwortlose SSH-Verbindung zwischen den gewählten Knoten erfolgreich hergestellt.",
            details.getOverallStatusMessage().getMessage());
    }

    @Test
    public void disabledOperationsThrow() throws Exception {
        // With setup switched off, establishing connectivity throws SETUP_DISABLED instead of
        // setting anything up.
        System.setProperty("oracle.install.ssh.setupEnabled", "false");
        try {
            establish(new DefaultSSHSupportManager(), "localhost");
            fail();
        } catch (SSHSupportManagerException e) {
            assertEquals(SSHSupportErrorCode.SETUP_DISABLED, e.getErrorCode());
        }
        // Setting oracle.install.cvu to "no" makes the check throw SETUP_CHECK_DISABLED.
        System.setProperty("oracle.install.cvu", "no");
        try {
            SSHSupportManager.getInstance().getSSHConnectivityDetails(new String[]{"localhost"});
            fail();
        } catch (SSHSupportManagerException e) {
            assertEquals(SSHSupportErrorCode.SETUP_CHECK_DISABLED, e.getErrorCode());
        }
    }
}
