package oracle.install.driver.oui;

/**
 * Constants of the setup drivers.
 */
public interface DriverConstants {

    /**
     * Texts of the drivers, and the properties table of the clone tool.
     */
    String STRING_RESOURCE_BUNDLE_NAME = "oracle.install.driver.oui.resource.StringResourceBundle";
}
