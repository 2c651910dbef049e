package oracle.install.commons.base.util.cli;

import java.io.PrintStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.install.commons.util.Application;
import oracle.install.commons.util.DefaultStatusMessage;
import oracle.install.commons.util.ProgressReportType;
import oracle.install.commons.util.exception.ExceptionManager;

/**
 * Loads, validates and gives access to the command line arguments
 * of a tool, and provides the help text for the supported arguments.
 * 
 */
public class CommandLineArgumentHandler {

    private static final Logger logger = Logger.getLogger(CommandLineArgumentHandler.class.getName());

    // Singleton instance for command line arg handler.
    private static Map<String, CommandLineArgumentHandler> instanceMap;

    // Map to store supported command line args xml for each tool.
    private static Map<String, String> toolArgsXMLMap = new HashMap<String, String>();
    
    // This class holds both conventional (space delimited) and key/value CLI arguments.
    private CommandLineArguments commandLineArguments;
    
    // Validator of the CLI arguments, replaceable through a system property
    private CommandLineArgValidator validator;
    
    // This class will provide help string
    private CommandLineArgHelpConstructor helpManager;
    
    private String toolName;
    
    /**
     * Get singleton instance of this class.
     */
    public static CommandLineArgumentHandler getInstance() {
        return getInstance(null);
    }
    
    /**
     * Get tool specific singleton instance of this class
     * @param toolName tool name
     */
    public static CommandLineArgumentHandler getInstance(String toolName) {
        // Null and empty tool names share the "Generic" instance and the "Generic" args XML
        // registration.
        if (toolName == null || toolName.isEmpty()) {
            toolName = "Generic";
        }
        // Double-checked lazy creation of the instance map
        if (instanceMap == null) {
            synchronized(CommandLineArgumentHandler.class) {
                if (instanceMap == null) {
                    instanceMap = new ConcurrentHashMap<String, CommandLineArgumentHandler>();
                }
            }
        }
        // The first caller for a tool creates its handler; later callers get that one.
        return instanceMap.computeIfAbsent(toolName, CommandLineArgumentHandler::new);
    }

    /**
     * Register supported command line args xml for generic tool
     */
    public static void registerSupportedCommandtArgsXML(String xmlPath) {
        registerSupportedCommandtArgsXML("Generic", xmlPath);
    }

    /**
     * Get supported command line args xml for generic tool
     */
    public static String getSupportedCommandtArgsXML() {
        return getSupportedCommandtArgsXML("Generic");
    }

    /**
     * Register supported args xml with this handler for the given tool
     */
    public static void registerSupportedCommandtArgsXML(String toolName, String xmlPath) {
        // A null tool name or path is ignored silently, keeping any earlier registration for that
        // tool.
        if (toolName != null && xmlPath != null) {
            toolArgsXMLMap.put(toolName, xmlPath);
        }
    }

    /**
     * Get supported args xml for the tool with this handler
     */
    public static String getSupportedCommandtArgsXML(String toolName) {
        return toolArgsXMLMap.get(toolName);
    }

    /**
     * The validator and help builder can be replaced through system properties named after their
     * class names; with no property set, the default implementations are used.
     */
    protected CommandLineArgumentHandler(String toolName) {
        this.toolName = toolName;
        commandLineArguments = new CommandLineArguments(this.toolName);
        String validatorClassName = System.getProperty(CommandLineArgValidator.class.getName());
        if (validatorClassName != null) {
            try {
                Class clazz = Class.forName(validatorClassName);
                // If the named validator class cannot be loaded, instantiated or cast, the error
                // is logged and the default validator is used.
                validator = (CommandLineArgValidator) clazz.newInstance();
            } catch (Exception e) {
                logger.log(Level.SEVERE, "Unable to create instance of command line args validator class:" + validatorClassName, e);
                validator = new CommandLineArgValidatorImpl();
            }
        } else {
            validator = new CommandLineArgValidatorImpl();
        }

        // The property key is the implementation class name, not the interface name, and the
        // created object must be a CommandLineArgHelpConstructorImpl or a subclass of it.
        String helpManagerClassName = System.getProperty(CommandLineArgHelpConstructorImpl.class.getName());
        if (helpManagerClassName != null) {
            try {
                Class clazz = Class.forName(helpManagerClassName);
                helpManager = (CommandLineArgHelpConstructorImpl) clazz.newInstance();
            } catch (Exception e) {
                // On failure the error is logged and the default help constructor is used.
                logger.log(Level.SEVERE, "Unable to create instance of command line args help constructor class:" + helpManagerClassName, e);
                helpManager = new CommandLineArgHelpConstructorImpl();
            }
        } else {
            helpManager = new CommandLineArgHelpConstructorImpl();
        }

    }

    public String getToolName() {
        return toolName;
    }

    public void setContextId(String contextId) {
        commandLineArguments.setCurrentContextId(contextId);
    }

    public void processCommandLineArguemnts(String[] args) {
        processCommandLineArguments(Arrays.asList(args));
    }

    /**
     * Process given command line arguments.
     * @param args list of command line arguments
     * @throws IllegalArgumentException thrown when invalid arguments are passed
     */
    public void processCommandLineArguments(List<String> args) throws IllegalArgumentException {
        processCommandLineArguments(args, false);
    }

    /**
     * Process given command line arguments.
     * @param args list of command line arguments
     * @param skipCLIValidation -> The flag telling whether this method should skip context based CLI arg validation or not.
     * @throws IllegalArgumentException thrown when invalid arguments are passed
     */
    public void processCommandLineArguments(List<String> args, boolean skipCLIValidation) throws IllegalArgumentException {
        // Initial context id comes from the system property, if set
        commandLineArguments.setCurrentContextId(System.getProperty("application.commandline.currentContextId", null));
        // Arguments are loaded after the context id taken from the system property, so loading
        // sees that context; a contextId argument then overrides it only once validation has run.
        commandLineArguments.load(args);
        // With validation skipped, a passed contextId argument is never applied and the system
        // property value stays current.
        if (!skipCLIValidation) {
            validator.validate(commandLineArguments);
        
            CommandLineArgument argument = commandLineArguments.getSupportedArg("contextId");
            // set the contextId if any
            if (null != argument) {
                commandLineArguments.setCurrentContextId(argument.getValue());
            }
        }

    }

    public void showHelp(String[] args) {
        showHelp(Arrays.asList(args));
    }

    public void showHelp(List<String> args) {
        // In REST progress mode help is sent as an INFO status message instead of being printed; a
        // null help string is dropped in both modes.
        if (Application.getInstance().getProgressReportType() == ProgressReportType.REST) {
            String help = getHelp(args);
            if (help != null) {
                ExceptionManager.getInstance().getErrMsgHandler().adviceMessage(null, new DefaultStatusMessage(Level.INFO, help));
            }
        } else {
            showHelp(args, System.out);
        }
    }

    public void showHelp(List<String> args, PrintStream stream) {
        String help = getHelp(args);
        if (stream != null && help != null) {
            stream.println(help);
        }
    }

    public String getHelp(List<String> args) {
        return helpManager.getHelp(commandLineArguments, args);
    }

    public Map<String, String> getPassedActualArgumentsAsMap() {
        return commandLineArguments.getPassedActualSupportedArgs();
    }
  
    public Map<String, String> getPassedArgumentsAsMap() {
        return getPassedArgumentsAsMap(false);
    }

    public Map<String, String> getPassedArgumentsAsMap(boolean includeOnlySupportedArgs) {
        if (includeOnlySupportedArgs) {
            return commandLineArguments.getPassedSupportedArgs();
        } else {
            return commandLineArguments.getPassedArgumentsMap();
        } 
    }

    public Map<String, List<CLIArgument>> getPassedArgumentsAsTreeMap() {
        Map<String, List<CLIArgument>> resultTree = commandLineArguments.getPassedArgumentsTreeMap();
        // A null tree is passed back as is; otherwise callers get a read-only view that still
        // reflects later changes to the underlying map.
        return resultTree == null ? resultTree : Collections.unmodifiableMap(resultTree);
    }
    
    public String getArgumentValue(String argName) {
        return commandLineArguments.getArgumentValue(argName);
    }

    /**
     * Get the run time value(s) of the given cli arg.
     * 
     * @param argName - Name of the cli arg.
     * @param multiUsageValueArg - Flag telling whether this cli arg is multiUsage value arg or not.
     * @return - List of values.
     */
    public List<String> getArgumentValue(String argName, boolean multiUsageValueArg) {
        return commandLineArguments.getArgumentValue(argName, multiUsageValueArg);
    }
    
    public boolean isArgumentPassed(String argName) {
        return commandLineArguments.isArgumentPassed(argName);
    }

    public void logCommandLineargs() {
        commandLineArguments.logCommandLineArguments();
    }

    public List<String> getSupportedNamesForArg(String argName) {
        return commandLineArguments.getSupportedNamesForArg(argName);
    }

    public static void main(String[] args) {
        // Builds a handler directly, bypassing the instance map, so it is not shared with
        // getInstance("Generic").
        CommandLineArgumentHandler obj = new CommandLineArgumentHandler("Generic");

        obj.processCommandLineArguemnts(args);
        obj.showHelp(args);
    }
}
