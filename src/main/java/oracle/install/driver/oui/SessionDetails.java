package oracle.install.driver.oui;

import java.util.HashMap;

/**
 * A named session of the install engine and its variables.
 */
public class SessionDetails {

    private final String name;

    private final HashMap<String, String> variables;

    public SessionDetails(String name, HashMap<String, String> variables) {
        this.name = name;
        // Stored as given; SetupJob copies the map before adding the driver's properties.
        this.variables = variables;
    }

    public String getName() {
        return name;
    }

    public HashMap<String, String> getVariables() {
        return variables;
    }
}
