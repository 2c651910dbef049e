/*
 * Builds a usage text that starts with "Usage:" and adds one line for each supported argument, in
 * the order the arguments come, with its description from the help bundle.
 */
package oracle.install.commons.base.util.cli;

import java.util.List;

import oracle.install.commons.util.Application;
import oracle.install.commons.util.Resource;

/**
 * Lists each supported argument with its description from CommandLineHelpResourceBundle. When the
 * system property application.commandline.hideMutuallyExclusiveArgsNotMatchingContextOrPlatform is
 * true, arguments of another platform or context are left out.
 */
public class CommandLineArgHelpConstructorImpl implements CommandLineArgHelpConstructor {

    public static final String HELP_BUNDLE = "oracle.install.driver.oui.resource.CommandLineHelpResourceBundle";

    @Override
    public String getHelp(CommandLineArguments arguments, List<String> args) {
        Resource resource = Application.getInstance().getResource(HELP_BUNDLE);
        // Boolean.getBoolean is true only when the system property equals true, ignoring case;
        // when the property is unset, every argument is listed.
        boolean hide = Boolean.getBoolean("application.commandline.hideMutuallyExclusiveArgsNotMatchingContextOrPlatform");
        StringBuilder help = new StringBuilder("Usage:");
        for (CommandLineArgument argument : arguments.getSupportedArgs()) {
            if (hide && !(argument.matchesPlatform() && argument.matchesContext(arguments.getCurrentContextId()))) {
                continue;
            }
            String usage = "-" + argument.getName() + (argument.isValueRequired() ? " <value>" : "");
            // Each line is a newline, two spaces, the usage left-aligned in 28 columns, and then
            // the description; for example, "-responseFile <value>" is padded to 28 columns. An
            // empty default is passed for an argument that has no description.
            help.append(String.format("%n  %-28s %s", usage,
                resource.getString("application.commandline.cmdhelp." + argument.getName(), "")));
        }
        return help.toString();
    }
}
