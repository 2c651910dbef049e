package oracle.install.commons.base.util.cli;

/**
 * One argument as it was passed: "-name", "-name value" or "name=value".
 */
public class CLIArgument {

    private final String name;

    private final String value;

    private final boolean commandSwitch;

    /**
     * @param name the name as it was typed, without its "-"
     * @param commandSwitch true for the "-name" forms, false for name=value
     */
    public CLIArgument(String name, String value, boolean commandSwitch) {
        this.name = name;
        this.value = value;
        this.commandSwitch = commandSwitch;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public boolean isCommandSwitch() {
        return commandSwitch;
    }

    @Override
    public String toString() {
        // Prints "-silent", "-responseFile r.rsp" or "A=b". A name=value argument with a null
        // value prints "A=null".
        return commandSwitch ? "-" + name + (value == null ? "" : " " + value) : name + "=" + value;
    }
}
