/*
 * Sets up and checks passwordless SSH between cluster nodes by handing the work to the
 * ClusterVerification (CVU) singleton, then turning its result sets into SSHConnectivityDetails: a
 * configured node set, an unconfigured node set, per-node status messages and one overall status
 * message. The constructor prepares a JSch instance from the identity and known_hosts files under
 * the user's ~/.ssh and loads the string resource that both public operations use for their status
 * text. establishSSHConnectivity runs CVU's user-equivalence setup. getSSHConnectivityDetails runs
 * a per-node check and, if asked and that check passes, a cluster-wide NxN check. Both show a
 * status line through Application.showStatus while CVU runs and clear it in a finally block.
 */
package oracle.install.commons.net.support;

import com.jcraft.jsch.JSch;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.UserInfo;

import java.io.File;
import java.util.Arrays;
import java.util.Collection;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.cluster.verification.ClusterVerification;
import oracle.cluster.verification.FixupException;
import oracle.cluster.verification.FixupOverallStatus;
import oracle.cluster.verification.FixupResult;
import oracle.cluster.verification.FixupResultSet;
import oracle.cluster.verification.NodeResultsUnavailableException;
import oracle.cluster.verification.OverallStatus;
import oracle.cluster.verification.UserEquivCheckType;
import oracle.cluster.verification.VerificationError;
import oracle.cluster.verification.VerificationException;
import oracle.cluster.verification.VerificationResult;
import oracle.cluster.verification.VerificationResultSet;
import oracle.install.commons.net.NetworkUtility;
import oracle.install.commons.net.support.resource.StringResourceBundle;
import oracle.install.commons.util.Application;
import oracle.install.commons.util.DefaultStatusMessage;
import oracle.install.commons.util.Resource;
import oracle.install.commons.util.StatusMessage;
import oracle.install.commons.util.StatusMessages;
import oracle.install.commons.util.StringUtils;
import oracle.install.commons.util.exception.DefaultErrorMessage;
import oracle.install.commons.util.message.PlainContent;

/**
 * SSHSupportManager whose setup and check operations are gated by the inherited isSetupEnabled and
 * isSetupCheckEnabled flags; when a flag is off, the operation throws SSHSupportManagerException
 * before any CVU work starts.
 */
public class DefaultSSHSupportManager extends SSHSupportManager {

    /**
     * Static, so the nested PasswordLessUserInfo class logs through the same logger.
     */
    private static final Logger logger = Logger.
        getLogger(DefaultSSHSupportManager.class.getName());

    /**
     * Base names of private key files, tried in this order under ~/.ssh; each one that exists is
     * offered to jsch as an identity.
     */
    private static final String[] PRIVATE_KEY_FILES =
    {"identity", "id_rsa", "id_dsa"};

    /**
     * Holds the identities and the known-hosts file that the constructor loads; it is not changed
     * after construction.
     */
    private JSch jsch;

    /**
     * String bundle looked up from the Application; getEnumString turns a status code into text
     * and falls back to the English default passed with it.
     */
    private Resource resource;

    /**
     * Construction never fails because of the SSH files: a missing file is skipped, and a file
     * that JSch rejects is logged as a warning while the loop goes on with the next name.
     */
    public DefaultSSHSupportManager() {
        logger.info("Preparing Default SSH support manager");

        jsch = new JSch();

        // All paths are built as <user.home>/.ssh/<name>, so keys kept under other names or in
        // other directories are not loaded.
        String home = System.getProperty("user.home");
        for (String pvk : PRIVATE_KEY_FILES) {
            File identity =
                new File(home, ".ssh/" + pvk);
            if (identity.exists()) {
                try {
                    jsch.addIdentity(identity.getPath());
                    logger.log(Level.INFO,
                               "Added identity file {0}",
                               identity);
                } catch (JSchException ex) {
                    // Only the base name is logged here, while the success message above logs the
                    // full path.
                    logger.log(Level.WARNING,
                               "Failed to add identity file {0}. Reason: {1}",
                               new Object[]{
                                pvk,
                                ex.getMessage()
                            });
                }
            }
        }
        File known_hosts =
            new File(home, ".ssh/known_hosts");
        // When the file is absent, setKnownHosts is never called and no known-hosts file is set on
        // jsch.
        if (known_hosts.exists()) {
            try {
                jsch.setKnownHosts(known_hosts.getPath());
                logger.log(Level.INFO,
                           "Set known hosts file to {0}",
                           known_hosts);
            } catch (JSchException jsch_ex) {
                logger.log(Level.WARNING,
                           "Known hosts not set. Reason: {0}",
                           jsch_ex.getMessage());
            }
        }

        // The resource is found by the class name of StringResourceBundle, so that bundle must be
        // registered with the Application before this constructor runs.
        Application application = Application.getInstance();
        resource = application.getResource(StringResourceBundle.class.getName());
    }

    /**
     * Sets up SSH user equivalence between the given nodes through CVU. Returns empty details when
     * the setup info is null, and details with every node unconfigured when the user name is
     * missing. Throws only when setup is disabled or CVU fails with something other than a
     * VerificationException or FixupException. Those two are logged, and the details then still
     * mark every node as unconfigured, with an error status message that gives the reason.
     */
    @Override
    public SSHConnectivityDetails establishSSHConnectivity(SSHConnectivitySetupInfo sshSetupInfo) throws
        SSHSupportManagerException {
        // Checked before anything else, so a disabled setup never reaches CVU and never shows a
        // status line.
        if (!super.isSetupEnabled()) {
            throw new SSHSupportManagerException(SSHSupportErrorCode.SETUP_DISABLED);
        }
        SSHConnectivityDetails details = new SSHConnectivityDetails();
        // A null setup info skips all work and returns details on which nothing was set.
        if (sshSetupInfo != null) {
            String sharedUsername = sshSetupInfo.getSharedUsername();
            details.setSharedUserName(sharedUsername);
            String[] nodes = sshSetupInfo.getNodes();
            if (nodes != null && nodes.length > 0) {
                // The TreeSet sorts the names and drops exact duplicates, for example
                // {"b","a","b"} becomes [a, b]; it feeds the status text and the configured set,
                // while the unconfigured list still gets the raw array.
                TreeSet<String> nodeSet = new TreeSet<String>();
                nodeSet.addAll(Arrays.asList(nodes));
                // Every node starts out unconfigured, so any path that returns or logs a failure
                // without reaching a later step leaves all nodes marked unconfigured.
                details.setUnconfiguredNodes(nodes);
                if (sharedUsername != null) {
                    try {
                        String message =
                            resource.getEnumString(SSHSupportStatusCode.ESTABLISHING_PASSWORDLESS_SSH_CONNECTIVITY,
                                                   "Establishing SSH connectivity between the selected nodes. This may take several minutes. Please wait...",
                                                   nodeSet);
                        // The status stays up for the whole CVU call and is cleared in the finally
                        // block, however the try ends.
                        Application.showStatus(message);
                        logger.log(Level.INFO, "SSH Setup isReuseKeys used: {0}",
                        sshSetupInfo.isReuseKeys());
                        logger.log(Level.INFO, "SSH Setup ExstingNodes used: {0}",
                        Arrays.toString(sshSetupInfo.getExstingNodes()));
                        logger.log(Level.INFO, "SSH Setup NewNodes used: {0}",
                        Arrays.toString(sshSetupInfo.getNodes()));
                        logger.log(Level.INFO, "SSH Setup SharedUsername used: {0}",
                        sshSetupInfo.getSharedUsername());

                        long startTime = System.currentTimeMillis();

                        ClusterVerification cvu = ClusterVerification.getInstance();


                        // Existing nodes, new nodes, user name, shared password and the reuse-keys
                        // flag come straight from the setup info; the literal 0 is passed on as
                        // given.
                        FixupResultSet fixupResultSet =
                                cvu.setupSSHUserEquivalence(sshSetupInfo.getExstingNodes(),
                                                            nodes, sharedUsername,
                                                            sshSetupInfo.getSharedPassword(),
                                                            0,
                                                            sshSetupInfo.isReuseKeys());

                        long finishTime = System.currentTimeMillis();
                        logger.log(Level.INFO,
                                   "Total time taken to do SSH setup is {0} ms.",
                                   (finishTime - startTime));

                        // Right after CVU returns, every distinct node is recorded as configured;
                        // only the FAILED branch below narrows this set.
                        details.setConfiguredNodes(nodeSet);

                        // A null result set is only logged: the node sets stay as recorded above
                        // and no overall status message is set.
                        if (fixupResultSet != null) {
                            FixupOverallStatus status =
                                fixupResultSet.getFixupOverallStatus();
                            logger.log(Level.INFO,
                                       "OverallStatus of setup SSH using CVU is {0}",
                                       status);
                            List<String> fnodes;

                            DefaultErrorMessage overallMessage = null;
                            List<VerificationError> nodeSpecificErrors =
                                null;
                            String node;

                            // Only FAILED and SUCCESSFUL are handled; any other status leaves the
                            // overall status message unset.
                            switch (status) {
                            case FAILED:
                                // Node results are read only when CVU says it has them; if
                                // getNodeResults still throws NodeResultsUnavailableException,
                                // this is logged and the failed-node step below runs anyway.
                                if (fixupResultSet.hasNodeResults()) {
                                    try {
                                        List<FixupResult> nodeResults =
                                            fixupResultSet.getNodeResults();
                                        if (nodeResults != null) {
                                            for (FixupResult nodeResult : nodeResults) {
                                                node =
                                                    nodeResult.getNode();
                                                // Messages are added to the list that details keeps
                                                // for this node name, so each node's messages can be
                                                // looked up by name afterwards.
                                                StatusMessages<StatusMessage> messages =
                                                    details.getStatusMessages(node);
                                                // A new error message is made for each error of a
                                                // node, with that error's text, and each names the
                                                // full failed-node list. Only the message for the
                                                // last error becomes the overall status message.
                                                nodeSpecificErrors =
                                                        nodeResult.getErrors();

                                                for (VerificationError error : nodeSpecificErrors) {
                                                    overallMessage =
                                                            setupFailure(fixupResultSet.getFailedNodes(),
                                                                         error.getErrorMessage());
                                                    messages.add(overallMessage);
                                                }
                                            }
                                            // Runs after all nodes; if no node reported any error,
                                            // overallMessage is still null here.
                                            details.setOverallStatusMessage(overallMessage);
                                        }
                                    } catch (NodeResultsUnavailableException e) {
                                        logger.log(Level.INFO,
                                                   "Node specific results are not available.");
                                    }
                                } else {
                                    logger.log(Level.INFO,
                                               "Node specific results are not available.");
                                }

                                // Failed nodes are read apart from the node results, so the node
                                // sets get narrowed even when node results were not available.
                                fnodes =
                                        fixupResultSet.getFailedNodes();
                                if (fnodes != null && !fnodes.isEmpty()) {
                                    String[] failedNodes =
                                        fnodes.toArray(new String[0]);
                                    if (failedNodes != null &&
                                        failedNodes.length > 0) {
                                        // Example: nodes [a, b, c] with failed [b] give
                                        // unconfigured [b] and, after the removal, configured [a,
                                        // c]. The removal compares names exactly as CVU reported
                                        // them.
                                        details.setUnconfiguredNodes(failedNodes);
                                        nodeSet.removeAll(details.getUnconfiguredNodes());
                                        details.setConfiguredNodes(nodeSet);
                                        logger.log(Level.INFO,
                                                   "SSH setup failed on the nodes: {0}",
                                                   details.getUnconfiguredNodes());
                                    } else
                                        logger.log(Level.INFO,
                                                   "Passwordless SSH setup has failed");
                                }
                                break;
                            case SUCCESSFUL:
                                // Reuses the local message variable; the text is formatted with
                                // the sorted node set.
                                message =
                                        resource.getEnumString(SSHSupportStatusCode.PASSWORDLESS_SSH_CONNECTIVITY_ESTABLISHED,
                                                               "Successfully established passwordless SSH connectivity between the selected nodes.",
                                                               nodeSet);
                                details.setOverallStatusMessage(new DefaultStatusMessage(Level.INFO,
                                                                                         message));
                                break;
                            }
                        } else {
                            logger.log(Level.INFO,
                                       "Execution of SSH setup CVU api returns an empty result set");

                        }
                    } catch (VerificationException ve) {
                        logger.log(Level.WARNING,
                                   "Failed to establish SSH connectivity between the selected nodes due to invalid input",
                                   ve);
                        // If the CVU call itself threw, configured nodes were never recorded, so
                        // all nodes stay unconfigured and the message names the whole node set
                        // with the exception text as its reason.
                        details.setOverallStatusMessage(setupFailure(nodeSet, ve.getMessage()));
                    } catch (FixupException fe) {
                        logger.log(Level.WARNING,
                                   "SSH connection has failed for some of the nodes",
                                   fe);
                        // Handled the same way as a VerificationException: logged, and the reason
                        // goes into the overall error message instead of being thrown.
                        details.setOverallStatusMessage(setupFailure(nodeSet, fe.getMessage()));
                    } catch (Throwable e) {
                        logger.log(Level.WARNING,
                                   "Failed to establish SSH connectivity between the selected nodes",
                                   e);
                        // Any other failure, including runtime exceptions and errors, is wrapped
                        // with INTERNAL_DRIVER_ERROR and thrown, so the caller gets no details.
                        throw new SSHSupportManagerException(e, SSHSupportErrorCode.INTERNAL_DRIVER_ERROR);
                    } finally {
                        Application.showStatus(null);
                    }
                } else {
                    logger.log(Level.INFO,
                               "sharedUsername not provided");
                }
            } else {
                logger.log(Level.INFO,
                           "nodes not provided");
            }
        }
        // Also reached when nodes or the user name were missing; the details then carry only what
        // was set before that check.
        return details;


    }

    /**
     * The error status message of a setup that failed on the nodes, with the reason as its extra
     * details.
     */
    private static DefaultErrorMessage setupFailure(Collection<String> nodes, String reason) {
        // The node collection is passed as the message argument, so the error text is built with
        // those node names.
        DefaultErrorMessage message =
            new DefaultErrorMessage(SSHSupportErrorCode.FAILED_TO_ESTABLISH_SSH_CONNECTIVITY, nodes);
        // A new PlainContent per call keeps the reason of one failure message from changing
        // another's.
        PlainContent extraDetails = new PlainContent();
        extraDetails.setContent(reason);
        message.getErrorInfo().setExtraDetails(extraDetails);
        return message;
    }

    /**
     * This method checks whether CVU is enabled. CVU is enabled unless the system property
     * <b>oracle.install.cvu</b> is set to a value other than <code>true</code>.
     * @return <code>false</code> if <b>oracle.install.cvu</b> system property has been set to a value other than <code>true</code>; <code>true</code> otherwise.
     */
    public static boolean isCVUEnabled() {
        final String CVU_INSTANCE = "oracle.install.cvu";
        // Boolean.valueOf gives true only for "true" in any letter case, so "TRUE" keeps CVU
        // enabled while "yes" or "1" turns it off.
        boolean enabled =
            Boolean.valueOf(System.getProperty(CVU_INSTANCE, "true"));
        if (!enabled) {
            logger.log(Level.WARNING,
                       "CVU is not enabled. No CVU based operation will be performed.");
        }
        return enabled;
    }

    /**
     * Finds which nodes already have passwordless SSH by running CVU's SSH user-equivalence check,
     * then, when nxnCheck is set and that check finds every node configured, a cluster-wide NxN
     * check whose results replace the node sets. Every Throwable raised during the check is
     * wrapped as UNABLE_TO_GET_CONNECTIVITY_DETAILS.
     */
    @Override
    public SSHConnectivityDetails getSSHConnectivityDetails(String[] nodes,
                                                            String sharedUserName,
                                                            char[] passphrase,
                                                            boolean nxnCheck) throws
                                                                                     SSHSupportManagerException {

        // isSetupCheckEnabled is tested first, so isCVUEnabled, with its warning log, runs only
        // when the setup check is enabled.
        if (!super.isSetupCheckEnabled() || !isCVUEnabled()) {
            throw new SSHSupportManagerException(SSHSupportErrorCode.SETUP_CHECK_DISABLED);
        }

        SSHConnectivityDetails details =
            new SSHConnectivityDetails();
        details.setSharedUserName(sharedUserName);
        StatusMessage overallStatusMessage = null;
        DefaultErrorMessage overallMessage = null;
        // This return comes before the try, so no status line is shown and none is cleared; the
        // details carry only the user name.
        if (nodes == null || nodes.length <= 0) {
            return details;
        }

        // Every node starts as unconfigured; if CVU returns no result set, the node sets are not
        // touched again and only the final status step runs.
        details.setUnconfiguredNodes(nodes);

        try {
            ClusterVerification cvu = ClusterVerification.getInstance();
            logger.log(Level.INFO,
                       "Preparing to check passwordless SSH Connectivity between nodes: {0}",
                       Arrays.
                       asList(nodes).
                       toString());
            String message =
                resource.getEnumString(SSHSupportStatusCode.CHECKING_PASSWORDLESS_SSH_CONNECTIVITY,
                                       "Testing passwordless SSH connectivity between the selected nodes. This may take several minutes, please wait...");
            Application.showStatus(message);
            // Only the SSH equivalence type is checked.
            VerificationResultSet resultSet =
                cvu.checkUserEquiv(nodes,
                                   EnumSet.of(UserEquivCheckType.CV_EQUIV_SSH));
            if(resultSet!= null){
                OverallStatus status = resultSet.getOverallStatus();
                logger.log(Level.INFO,
                           "OverallStatus of User Equivalence check using CVU is {0}",
                           status);
                String localNode = null;
                NetworkUtility networkUtility = NetworkUtility.getInstance();
                // Only the first node that NetworkUtility reports as the local host is kept; the
                // loop stops there.
                for (String node : nodes) {
                    logger.log(Level.FINEST,
                               "Checking whether {0} is a local node or not. ",
                               node);
                    if (networkUtility.isLocalHost(node)) {
                        localNode = node;
                        logger.log(Level.FINEST,
                                   "Identified {0} as the local node.",
                                   node);
                        break;
                    }
                }
    
    
                // TreeSets keep the results sorted and drop exact duplicates; case variants of one
                // name stay separate.
                Set<String> unconfiguredNodes = new TreeSet<String>();
                Set<String> configuredNodes = new TreeSet<String>();
    
                List<String> failedNodes = null, successfulNodes = null;
                List<VerificationError> nodeSpecificErrors =
                    null;
                String node;
    
                // Only the two failure statuses build error details; any other status goes
                // straight to reading the successful nodes with no unconfigured nodes.
                switch (status) {
                case OPERATION_FAILED:
                case VERIFICATION_FAILED:
    
                    int index = -1;
                    
                    PlainContent extraDetails = new PlainContent();
                    // These overall errors are only logged; the messages shown to the user come
                    // from the node results below.
                    List<VerificationError> errors =
                        resultSet.getErrors();
                    
                    for (VerificationError error: errors) {
                        logger.log(Level.INFO, "VerificationError: {0}", error.getCause());
                    }
                    
                    if (resultSet.hasNodeResults()) {
                        try {
                            List<VerificationResult> nodeResults =
                                resultSet.getNodeResults();
                            if (nodeResults != null) {
                                // One message object is built for all nodes, naming the
                                // unconfigured nodes as they stand now, which is still the full
                                // input array set earlier.
                                overallMessage = new DefaultErrorMessage(SSHSupportErrorCode.PASSWORDLESS_SSH_CONNECTIVITY_NOT_SETUP,
                                                                details.getUnconfiguredNodes());
                                for (VerificationResult nodeResult :
                                     nodeResults) {
                                    node = nodeResult.getNode();
                                    StatusMessages<StatusMessage> messages =
                                        details.getStatusMessages(node);
                                    nodeSpecificErrors =
                                            nodeResult.getErrors();
                                    for (VerificationError error :
                                         nodeSpecificErrors) {
                                        if (nodeSpecificErrors != null &&
                                            !nodeSpecificErrors.isEmpty()) {
                                            // The same PlainContent is reset for each error, so
                                            // the message ends up carrying the text of the last
                                            // error handled across all nodes.
                                            extraDetails.setContent(error.getErrorMessage());
                                            overallMessage.getErrorInfo().setExtraDetails(extraDetails);
                                            
                                        } else
                                            break;
    
                                    }
                                    // The same message object is added to each node's list, so
                                    // every node shows the same text and extra details.
                                    messages.add(overallMessage);
                                }
                            }
                            details.setOverallStatusMessage(overallMessage);
    
    
                        } catch (NodeResultsUnavailableException e) {
                            logger.log(Level.INFO,
                                       "Node specific results are not available.");
                        }
                    }
    
                    // Keep the caller's spelling of the node names reported by CVU
                    failedNodes = resultSet.getFailedNodes();
                    if (nodes != null && failedNodes != null && !failedNodes.isEmpty()) {
                            for (String s : nodes) {
                                    // Each caller name that indexOfIgnoreCase finds overwrites the
                                    // entry at that index in place, in the list returned by the
                                    // result set; names the caller did not pass stay as CVU
                                    // reported them.
                                    index = StringUtils.indexOfIgnoreCase(failedNodes, s);
                                    if (index >= 0) {
                                            failedNodes.set(index, s);
                                    }
                            }
                    }
    
    
                    // Whenever any node failed, the local node is counted as unconfigured too.
                    // Example: nodes [l, r], local l, failed [r] gives unconfigured [l, r].
                    if (failedNodes != null && !failedNodes.isEmpty()) {
                        unconfiguredNodes.addAll(failedNodes);
                        if (localNode != null &&
                            !unconfiguredNodes.contains(localNode)) {
                            unconfiguredNodes.add(localNode);
                        }
                    }
                    break;
    
                default:
                    break;
                }
    
                // Successful nodes are read for every status, success as well as failure, and
                // their names are matched to the caller's spelling the same way as the failed
                // ones.
                successfulNodes = resultSet.getSuccessfulNodes();
                if (nodes != null && successfulNodes != null && !successfulNodes.isEmpty()) {
                        for (String s : nodes) {
                                int index = StringUtils.indexOfIgnoreCase(successfulNodes, s);
                                if (index >= 0) {
                                        successfulNodes.set(index, s);
                                }
                        }
                }
    
                // A local node that the failure step marked unconfigured is kept out of the
                // configured set even if CVU listed it as successful, so a node never ends up in
                // both sets this way.
                if (successfulNodes != null) {
                    configuredNodes.addAll(successfulNodes);
                    if (localNode != null &&
                        unconfiguredNodes.contains(localNode)) {
                        configuredNodes.remove(localNode);
                    }
                }
    
                // These sets replace the initial list, so on a non-failure status the unconfigured
                // set becomes empty.
                details.setUnconfiguredNodes(unconfiguredNodes);
                details.setConfiguredNodes(configuredNodes);
    
    
                if (nxnCheck) {
    
                    // The NxN check is costly, so it runs only when the per-node check has left
                    // nothing unconfigured.
                    if (details.isConfigurationComplete()) {
                        logger.log(Level.INFO,
                                   "Verifying passwordless SSH connectivity setup on all the cluster nodes using cvu's NxN check");
                        long startTime = System.currentTimeMillis();
                        // The cluster-wide check covers the full input list, not only the nodes
                        // found configured.
                        VerificationResultSet clusterResultSet =
                            cvu.checkUserEquivalenceCluster(nodes,
                                                            EnumSet.of(UserEquivCheckType.CV_EQUIV_SSH));
                        long finishTime = System.currentTimeMillis();
                        logger.log(Level.INFO,
                                   "Total time taken to complete passwordless SSH verification is {0} ms.",
                                   (finishTime - startTime));
                        if (clusterResultSet != null) {
                            // On a non-successful NxN result, the failed nodes reported by CVU
                            // replace the unconfigured set as they are, without matching them to
                            // the caller's spelling.
                            if (clusterResultSet.getOverallStatus() !=
                                OverallStatus.SUCCESSFUL) {
                                Set<String> failedNodeSet =
                                    new TreeSet<String>();
                                List<String> failedNodeList =
                                    clusterResultSet.getFailedNodes();
                                if (failedNodeList != null &&
                                    !failedNodeList.isEmpty()) {
                                    failedNodeSet.addAll(failedNodeList);
                                    details.setUnconfiguredNodes(failedNodeSet);
                                    logger.log(Level.INFO,
                                               "Remote node(s) not configured for passwordless SSH connectivity :{0}",
                                               failedNodeSet);
                                    PlainContent extraDetails =
                                            new PlainContent();
                                    if (clusterResultSet.hasNodeResults()) {
                                        try {
                                            List<VerificationResult> nodeResults =
                                                clusterResultSet.getNodeResults();
                                            if (nodeResults != null) {
                                                // Built the same way as in the per-node branch,
                                                // except that it names the failed set from the NxN
                                                // check.
                                                overallMessage =
                                                        new DefaultErrorMessage(SSHSupportErrorCode.PASSWORDLESS_SSH_CONNECTIVITY_NOT_SETUP,
                                                                                details.getUnconfiguredNodes());
                                                for (VerificationResult nodeResult :
                                                     nodeResults) {
                                                    node =
                                                            nodeResult.getNode();
                                                    StatusMessages<StatusMessage> messages =
                                                        details.getStatusMessages(node);
                                                    nodeSpecificErrors =
                                                            nodeResult.getErrors();
                                                    for (VerificationError error :
                                                         nodeSpecificErrors) {
                                                        if (nodeSpecificErrors !=
                                                            null &&
                                                            !nodeSpecificErrors.isEmpty()) {
                                                            extraDetails.setContent(error.getErrorMessage());
                                                            overallMessage.getErrorInfo().setExtraDetails(extraDetails);
                                                        } else
                                                            break;

                                                    }
                                                    messages.add(overallMessage);
                                                }
                                            }
                                            details.setOverallStatusMessage(overallMessage);

                                        } catch (NodeResultsUnavailableException e) {
                                            logger.log(Level.INFO,
                                                       "Node specific results are not available.");
                                        }
                                    }
                                }
                            } else {
                                logger.log(Level.INFO,
                                           "All remote nodes are configured for passwordless SSH connectivity");
                            }
                            // Runs whatever the NxN status; the configured set is replaced only
                            // when CVU reports at least one successful node.
                            Set<String> successfulNodeSet =
                                new TreeSet<String>();
                            List<String> successfulNodeList =
                                clusterResultSet.getSuccessfulNodes();
                            if (successfulNodeList != null &&
                                !successfulNodeList.isEmpty()) {
                                successfulNodeSet.addAll(successfulNodeList);
                                details.setConfiguredNodes(successfulNodeSet);
                            }
                        }
                    }
                }
            }

            // Complete configuration gives an info message; otherwise the error built from node
            // results is used, or, when none was built, a generic one naming the unconfigured
            // nodes.
            if (details.isConfigurationComplete()) {
                message =
                        resource.getEnumString(SSHSupportStatusCode.PASSWORDLESS_SSH_CONNECTIVITY_EXIST,
                                               "Passwordless SSH connectivity between the selected nodes already established.");
                overallStatusMessage =
                        new DefaultStatusMessage(Level.INFO, message);
            } else {
                if (overallMessage != null)
                    overallStatusMessage = overallMessage;
                else
                    overallStatusMessage =
                            new DefaultErrorMessage(SSHSupportErrorCode.PASSWORDLESS_SSH_CONNECTIVITY_NOT_SETUP,
                                                    details.getUnconfiguredNodes());
            }

            // This overrides any overall message set during the node-result handling above.
            details.setOverallStatusMessage(overallStatusMessage);

        } catch (Throwable e) {
            logger.log(Level.WARNING,
                       "Failed to check SSH Connectivity using CVU.", e);
            // Partial results are dropped: the caller gets only the exception, and the status line
            // is still cleared by the finally block.
            throw new SSHSupportManagerException(e,
                                                 SSHSupportErrorCode.UNABLE_TO_GET_CONNECTIVITY_DETAILS);
        } finally {
            // The status line is cleared on every exit from the check.
            Application.showStatus(null);
        }
        return details;
    }


    @Override
    public SSHConnectivityDetails getSSHConnectivityDetails(String[] nodes,
                                                            String sharedUserName,
                                                            char[] passphrase) throws
                                                                                       SSHSupportManagerException {
         // The three-argument form always asks for the NxN cluster check.
         boolean nxnCheck = true;
        return getSSHConnectivityDetails(nodes, sharedUserName, passphrase, nxnCheck);
    }


    /**
     * JSch UserInfo that never supplies a password or passphrase; it only records that one was
     * asked for and logs the prompts.
     */
    private static class PasswordLessUserInfo implements UserInfo {
        /**
         * Starts false and becomes true on the first password or passphrase prompt; nothing sets
         * it back.
         */
        private boolean passwordExpected =
            false;

        public PasswordLessUserInfo(String sharedUserName) {
        }

        public boolean isPasswordExpected() {
            return passwordExpected;
        }

        public String getPassword() {
            return null;
        }

        /**
         * Accepts every yes/no prompt, such as one about an unknown host key, after logging its
         * text.
         */
        public boolean promptYesNo(String message) {
            logger.log(Level.INFO, "PromptYesNo: {0}",
                       message);
            return true;
        }

        public String getPassphrase() {
            return null;
        }

        /**
         * Returning false declines the prompt, so JSch gets no secret, and the flag records that
         * one was needed.
         */
        public boolean promptPassphrase(String message) {
            passwordExpected = true;
            logger.log(Level.INFO,
                       "Passphrase/Password expected. Message: {0}",
                       message);
            return false;
        }

        /**
         * Password prompts go through the passphrase path, so they set the same flag and are
         * declined the same way.
         */
        public boolean promptPassword(String message) {
            return promptPassphrase(message);
        }

        public void showMessage(String message) {
            logger.info(message);
        }
    }


}
