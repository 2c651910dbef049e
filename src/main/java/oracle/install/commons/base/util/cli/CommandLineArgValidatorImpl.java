package oracle.install.commons.base.util.cli;

import java.util.List;

import oracle.install.commons.base.driver.common.InstallerErrorCode;

/**
 * Rejects a "-" argument that the tool does not support or that does not belong to the current
 * context, and a value argument passed without its value. name=value arguments are session
 * variables and pass as they are.
 */
public class CommandLineArgValidatorImpl implements CommandLineArgValidator {

    @Override
    public void validate(CommandLineArguments arguments) throws IllegalArgumentException {
        for (List<CLIArgument> passed : arguments.getPassedArgumentsTreeMap().values()) {
            for (CLIArgument argument : passed) {
                CommandLineArgument supported = arguments.getSupportedArgDefinition(argument.getName());
                // An unknown name passes only in name=value form, so "-foo" fails while "FOO=1"
                // passes. A supported argument must fit the context and carry a value when one is
                // required.
                boolean valid = supported == null ? !argument.isCommandSwitch()
                    : supported.matchesContext(arguments.getCurrentContextId())
                      && (argument.getValue() != null || !supported.isValueRequired());
                if (!valid) {
                    // The first invalid argument ends validation. The message gets the argument's
                    // toString form.
                    throw new IllegalArgumentException(InstallerErrorCode.INSTALLER_INVALID_ARGUMENT_VALUE.getMessage(argument));
                }
            }
        }
    }
}
