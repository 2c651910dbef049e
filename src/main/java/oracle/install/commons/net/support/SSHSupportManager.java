package oracle.install.commons.net.support;

import oracle.install.commons.util.ProxyFactory;
import oracle.install.commons.util.SystemProperties;

/**
 * Abstract class responsible for enforcing/defining a contract between different types of implementations
 * and behavior of SSH Connectivity operations i.e., setup and checks.
 */
public abstract class SSHSupportManager
    implements SSHSupportManagerConstants, SSHSupportManagerSysProps {

  // single object
  private static SSHSupportManager instance = null;

  // thread pool size
  private short threadPoolSize;

  // flag for setup operation
  private boolean setupEnabled;

  // setup policy for SSH setup operations
  private SSHSetupPolicy setupPolicy;

  // setup timeout for SSH setup operation
  private long setupTimeout;

  // flag for setup check operation
  private boolean setupCheckEnabled;

  // setup policy for SSH setup check operations
  private SSHSetupPolicy setupCheckPolicy;

  // setup timeout for SSH setup check operation
  private long setupCheckTimeout;

  // sshd MaxStartups value
  private int sshdMaxStartups;

  // status about the mechanism used to lock sshd config file
  private boolean sshdLockRequired;

  /*
   * Get an instance of SSHSupportManager
   */
  public static SSHSupportManager getInstance() {
    // The singleton is created lazily without synchronization, so two threads calling this at the
    // same time can each build and assign an instance; the last assignment wins.
    if (instance == null) {
      ProxyFactory proxyFactory = ProxyFactory.getInstance();
      // A proxy supplied by ProxyFactory takes precedence over the default implementation.
      instance = proxyFactory.createProxy(SSHSupportManager.class);
      // When the factory yields no proxy, fall back to DefaultSSHSupportManager so callers never
      // receive null from this method.
      if (instance == null) {
        instance = new DefaultSSHSupportManager();
      }
    }

    return instance;
  }


  /**
   * Every setting is read once from SystemProperties at construction; later changes to the
   * properties are not picked up, and only the setters can alter the values afterwards.
   */
  protected SSHSupportManager() {
    // get configurable values
    SystemProperties systemProperties = SystemProperties.getInstance();

    // thread pool size
    this.threadPoolSize =
        systemProperties.getValue(Short.class,
                                  "oracle.install.ssh.threadPoolSize", Short.valueOf((short)5)).shortValue();
    // flag for setup operation
    setupEnabled =
        systemProperties.getBoolean("oracle.install.ssh.setupEnabled", true);

    // setup timeout for SSH setup operation
    setupTimeout =
        systemProperties.getValue(Integer.class, "oracle.install.ssh.setupTimeout", Integer.valueOf(0)).intValue();

    // setup policy for SSH setup operations
    setupPolicy = SSHSetupPolicy.getSSHSetupPolicy("oracle.install.ssh.setupPolicy", DEFAULT_SETUP_POLICY);

    // flag for setup check operation
    setupCheckEnabled =
        systemProperties.getBoolean("oracle.install.ssh.setupCheckEnabled", true);

    // setup check timeout for SSH setup operation
    setupCheckTimeout =
        systemProperties.getValue(Integer.class, "oracle.install.ssh.setupCheckTimeout", Integer.valueOf(5 * 60000)).intValue(); // 5 minutes

    // setup policy for SSH setup check operations
    setupCheckPolicy = SSHSetupPolicy.getSSHSetupPolicy("oracle.install.ssh.setupCheckPolicy",
                                                        DEFAULT_SETUP_CHECK_POLICY);

    // sshd max startups
    sshdMaxStartups = systemProperties.getValue(Integer.class, "oracle.install.ssh.maxStartups", Integer.valueOf(10)).intValue();
  }

  /**
   * Get the thread pool size
   *
   * @return threadPoolSize
   */
  public short getThreadPoolSize() {
    return this.threadPoolSize;
  }

  /**
   * Set the thread pool size
   *
   * @param threadPoolSize
   */
  public void setThreadPoolSize(short threadPoolSize) {
    this.threadPoolSize = threadPoolSize;
  }

  /**
   * Check whether or not the SSH setup operation is enabled.
   *
   * @return boolean
   */
  public boolean isSetupEnabled() {
    return setupEnabled;
  }

  /**
   * Set the status of the setup operation i.e., whether it is enabled or disabled.
   *
   * @param setupEnabled
   */
  public void setSetupEnabled(boolean setupEnabled) {
    this.setupEnabled = setupEnabled;
  }

  /**
   * Get the setup policy for SSH setup operation.
   *
   * @return setupPolicy
   */
  public SSHSetupPolicy getSetupPolicy() {
    return this.setupPolicy;
  }

  /**
   * Set the setup policy for SSH setup operation.
   *
   * @param setupPolicy
   */
  public void setSetupPolicy(SSHSetupPolicy setupPolicy) {
    this.setupPolicy = setupPolicy;
  }

  /**
   * Get timeout for SSH setup operation.
   *
   * @return setupTimeout
   */
  public long getSetupTimeout() {
    return this.setupTimeout;
  }

  /**
   * Set timeout for SSH setup operation.
   *
   * @param setupTimeout
   */
  public void setSetupTimeout(long setupTimeout) {
    this.setupTimeout = setupTimeout;
  }

  /**
   * Check whether or not the SSH setup check operation is enabled.
   *
   * @return boolean
   */
  public boolean isSetupCheckEnabled() {
    return setupCheckEnabled;
  }

  /**
   * Set the status of the setup check operation i.e., whether it is enabled or disabled.
   *
   * @param setupCheckEnabled
   */
  public void setSetupCheckEnabled(boolean setupCheckEnabled) {
    this.setupCheckEnabled = setupCheckEnabled;
  }

  /**
   * Get the setup policy for SSH setup check operation.
   *
   * @return setupCheckPolicy
   */
  public SSHSetupPolicy getSetupCheckPolicy() {
    return this.setupCheckPolicy;
  }

  /**
   * Set the setup policy for SSH setup check operation.
   *
   * @param setupCheckPolicy
   */
  public void setSetupCheckPolicy(SSHSetupPolicy setupCheckPolicy) {
    this.setupCheckPolicy = setupCheckPolicy;
  }

  /**
   * Get timeout for SSH setup check operation.
   *
   * @return setupCheckTimeout
   */
  public long getSetupCheckTimeout() {
    return this.setupCheckTimeout;
  }

  /**
   * Set timeout for SSH setup check operation.
   *
   * @param setupCheckTimeout
   */
  public void setSetupCheckTimeout(long setupCheckTimeout) {
    this.setupCheckTimeout = setupCheckTimeout;
  }

  /**
   * Set the value of SSHD maxStartup field
   *
   * @param maxStartups
   */
  public void setSshdMaxStartups(int maxStartups) {
    this.sshdMaxStartups = maxStartups;
  }

  /**
   * Get the value of SSHD maxStartup field
   *
   * @return sshdMaxStartups
   */
  public int getSshdMaxStartups() {
    return sshdMaxStartups;
  }

  /**
   * Set whether a lock must be acquired before editing the sshd config file.
   *
   * @param lockRequired
   */
  public void setSshdLockRequired(boolean lockRequired) {
    this.sshdLockRequired = lockRequired;
  }

  /**
   * Is a lock required before editing the sshd config file?
   *
   * @return true if a lock is required otherwise returns false.
   */
  public boolean isSshdLockRequired() {
    return sshdLockRequired;
  }

  /**
   * The number of sshd locks that can be acquired, one less than the MaxStartups value.
   *
   * @return The number of locks that can be acquired.
   */
  public int getAvailableSshdLocks() {
    // One MaxStartups slot is held back, so the default of 10 gives 9 locks; a MaxStartups of 0 or
    // 1 gives -1 or 0 locks.
    return sshdMaxStartups - 1;
  }

  /**
   * Check whether or not the SSH connectivity between the nodes exists.
   *
   * @param nodes
   * @param sharedUserName
   * @param passphrase
   *
   * @return true if SSH connectivity exists, else false
   *
   * @throws SSHSupportManagerException
   */
  public boolean isSSHConnectivityExist(String[] nodes,
                                        String sharedUserName,
                                        char[] passphrase) throws SSHSupportManagerException {

    // In this base class the four-argument overload returns null, so this line throws
    // NullPointerException unless a subclass overrides that overload.
    SSHConnectivityDetails connectivityDetails =
      getSSHConnectivityDetails(nodes, sharedUserName, passphrase);

    return connectivityDetails.isConfigurationComplete();
  }

  /**
   * Check whether or not the SSH connectivity between the nodes exists.
   *
   * @param nodes
   *
   * @return true if SSH connectivity exists, else false
   *
   * @throws SSHSupportManagerException
   */
  public boolean isSSHConnectivityExist(String[] nodes) throws SSHSupportManagerException {
    // Passing null for both the user name and the passphrase; this ends up in the same
    // four-argument lookup with nxnCheck true.
    return isSSHConnectivityExist(nodes, null, null);
  }

  /**
   * Check whether or not the SSH connectivity between the nodes exists.
   *
   * @param nodes
   * @param shareUserName
   *
   * @return true if SSH connectivity exists, else false
   *
   * @throws SSHSupportManagerException
   */
  public boolean isSSHConnectivityExist(String[] nodes,
                                        String shareUserName) throws SSHSupportManagerException {

    // The passphrase is null, so only the supplied user name is passed on.
    return isSSHConnectivityExist(nodes, shareUserName, null);
  }

  /**
   * Get the detailed SSH connectivity check information between the nodes.
   *
   * @param nodes
   *
   * @return SSHConnectivityDetails
   *
   * @throws SSHSupportManagerException
   */
  public SSHConnectivityDetails getSSHConnectivityDetails(String[] nodes) throws SSHSupportManagerException {
    // Defaults to the full check between every pair of nodes, as opposed to the reduced check
    // selected by passing false.
    boolean nxnCheck = true;
    return getSSHConnectivityDetails(nodes, nxnCheck);
  }

  /**
   * Get the detailed SSH connectivity check information between the nodes.
   *
   * @param nodes
   * @param nxnCheck
   *
   * @return SSHConnectivityDetails
   *
   * @throws SSHSupportManagerException
   */
  public SSHConnectivityDetails getSSHConnectivityDetails(String[] nodes,
                                                          boolean nxnCheck) throws SSHSupportManagerException {

   // No user name and no passphrase are passed, and the caller's nxnCheck value is kept.
   return getSSHConnectivityDetails(nodes, null, null, nxnCheck);
  }

  /**
   * Get the detailed SSH connectivity check information between the nodes.
   *
   * @param nodes
   * @param sharedUsername
   *
   * @return SSHConnectivityDetails
   *
   * @throws SSHSupportManagerException
   */
  public SSHConnectivityDetails getSSHConnectivityDetails(String[] nodes,
                                                          String sharedUsername) throws SSHSupportManagerException {
    // Goes through the three-argument overload, which turns nxnCheck on.
    return getSSHConnectivityDetails(nodes, sharedUsername, null);
  }

  /**
   * Get the detailed SSH connectivity check information between the nodes.
   * This base implementation returns null.
   *
   * @param nodes
   * @param sharedUserName
   * @param passphrase
   * @param nxnCheck
   *
   * @return SSHConnectivityDetails
   *
   * @throws SSHSupportManagerException
   */
  public SSHConnectivityDetails getSSHConnectivityDetails(String[] nodes,
                                                          String sharedUserName,
                                                          char[] passphrase,
                                                          boolean nxnCheck) throws SSHSupportManagerException {
    // Subclasses are expected to override this; every other connectivity overload and
    // isSSHConnectivityExist route here.
    return null;
  }

  /**
   * Get the detailed SSH connectivity check information between the nodes.
   *
   * @param nodes
   * @param sharedUserName
   * @param passphrase
   *
   * @return SSHConnectivityDetails
   *
   * @throws SSHSupportManagerException
   */
  public SSHConnectivityDetails getSSHConnectivityDetails(String[] nodes,
                                                          String sharedUserName,
                                                          char[] passphrase) throws SSHSupportManagerException {
    // The three-argument form always runs the full pairwise check.
    boolean nxnCheck = true;
    return getSSHConnectivityDetails(nodes, sharedUserName, passphrase, nxnCheck);
  }

  /**
   * Establish the SSH connectivity described by the given setup information.
   *
   * @param sshConnectivitySetupInfo
   *
   * @return SSHConnectivityDetails
   *
   * @throws SSHSupportManagerException
   */
  public abstract SSHConnectivityDetails establishSSHConnectivity(SSHConnectivitySetupInfo sshConnectivitySetupInfo) throws SSHSupportManagerException;

}
