package oracle.install.commons.base.util.cli;

/**
 * Checks the arguments passed to a tool.
 */
public interface CommandLineArgValidator {

    /**
     * @throws IllegalArgumentException when an argument is not valid
     */
    void validate(CommandLineArguments arguments) throws IllegalArgumentException;
}
