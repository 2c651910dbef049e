package oracle.install.commons.base.util.cli;

import java.util.List;

/**
 * Builds the help text of a tool's arguments.
 */
public interface CommandLineArgHelpConstructor {

    /**
     * @param arguments the tool's arguments
     * @param args the command line the help was asked with
     */
    String getHelp(CommandLineArguments arguments, List<String> args);
}
