/*
 * Stand-in for cluster verification, which cannot be had. It keeps the user equivalence it set up
 * as lines "user@node" in a record file, named by the system property
 * oracle.cluster.verification.userEquivalenceFile (by default in the temporary directory); node
 * names are kept in lower case. The checks report that record for the current user.
 */
package oracle.cluster.verification;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;

public class ClusterVerification {

    private static final ClusterVerification instance = new ClusterVerification();

    public static ClusterVerification getInstance() {
        return instance;
    }

    private static File recordFile() {
        return new File(System.getProperty("oracle.cluster.verification.userEquivalenceFile",
            new File(System.getProperty("java.io.tmpdir"), "cvu-user-equivalence.txt").getPath()));
    }

    private static Set<String> readRecord() throws IOException {
        File record = recordFile();
        return record.exists() ? new TreeSet<>(Files.readAllLines(record.toPath())) : new TreeSet<>();
    }

    private static String entry(String user, String node) {
        return user + "@" + node.toLowerCase(Locale.ROOT);
    }

    /**
     * Sets up user equivalence for user on each of nodes whose name resolves; the others fail with
     * an error naming them. The password, mode and reuse of keys do not matter here.
     */
    public FixupResultSet setupSSHUserEquivalence(String[] existingNodes, String[] nodes, String user, String password,
                                                  int mode, boolean reuseKeys) throws VerificationException, FixupException {
        if (nodes == null || user == null) {
            throw new VerificationException("Nodes and user are required.", null);
        }
        List<FixupResult> results = new ArrayList<>();
        try {
            Set<String> record = readRecord();
            for (String node : nodes) {
                List<VerificationError> errors = VerificationTask.checkNode(node);
                if (errors.isEmpty()) {
                    record.add(entry(user, node));
                }
                results.add(new FixupResult(node, errors));
            }
            Files.write(recordFile().toPath(), record);
        } catch (IOException e) {
            throw new FixupException("Cannot record the user equivalence in " + recordFile(), e);
        }
        return new FixupResultSet(results);
    }

    /**
     * @param all true for the cluster check: a node passes only when every node has equivalence
     */
    private VerificationResultSet check(String[] nodes, boolean all) throws VerificationException {
        String user = System.getProperty("user.name");
        List<VerificationResult> results = new ArrayList<>();
        try {
            Set<String> record = readRecord();
            List<String> missing = new ArrayList<>();
            for (String node : nodes) {
                if (!record.contains(entry(user, node))) {
                    missing.add(node.toLowerCase(Locale.ROOT));
                }
            }
            for (String node : nodes) {
                String name = node.toLowerCase(Locale.ROOT);
                List<VerificationError> errors = new ArrayList<>();
                if (all ? !missing.isEmpty() : missing.contains(name)) {
                    String where = all ? "nodes " + missing : "node \"" + name + "\"";
                    errors.add(new VerificationError("User equivalence for user \"" + user + "\" is not set up on " + where + ".",
                        "not in " + recordFile()));
                }
                results.add(new VerificationResult(name, errors));
            }
        } catch (IOException e) {
            throw new VerificationException("Cannot read the user equivalence record " + recordFile(), e);
        }
        return new VerificationResultSet(results);
    }

    public VerificationResultSet checkUserEquiv(String[] nodes, EnumSet<UserEquivCheckType> types) throws VerificationException {
        return check(nodes, false);
    }

    public VerificationResultSet checkUserEquivalenceCluster(String[] nodes, EnumSet<UserEquivCheckType> types)
            throws VerificationException {
        return check(nodes, true);
    }
}
