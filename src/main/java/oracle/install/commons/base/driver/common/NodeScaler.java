package oracle.install.commons.base.driver.common;

/**
 * An installer that adds nodes to a cluster, named by CLUSTER_NEW_NODES.
 */
public class NodeScaler extends Installer {
}
