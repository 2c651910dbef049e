package oracle.install.commons.bean;

/**
 * The settings of a clone of a home.
 */
public class OracleCloneBean {
}
