package oracle.install.commons.base.util.cli;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The arguments of a tool: those it supports, read from the arguments XML registered for it (or
 * the default one), and those passed on its command line, both "-name [value]" and name=value.
 * Names match ignoring case.
 */
public class CommandLineArguments {

    private static final Logger logger = Logger.getLogger(CommandLineArguments.class.getName());

    /**
     * Classpath resource of the arguments used when none is registered for the tool.
     */
    public static final String DEFAULT_ARGS_XML = "/oracle/install/commons/base/util/cli/resource/supportedArgs.xml";

    private final String toolName;

    private String currentContextId;

    private String loadedXML;

    /**
     * Keys are lowercased with Locale.ROOT, so lookups ignore case the same way under any default
     * locale.
     */
    private final Map<String, CommandLineArgument> supportedArgs = new LinkedHashMap<>();

    /**
     * Case-insensitive keys mean "-Silent" and "-silent" share one list, kept under the spelling
     * typed first.
     */
    private final TreeMap<String, List<CLIArgument>> passedArgs = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    public CommandLineArguments(String toolName) {
        this.toolName = toolName;
    }

    public String getCurrentContextId() {
        return currentContextId;
    }

    public void setCurrentContextId(String currentContextId) {
        this.currentContextId = currentContextId;
    }

    /**
     * Replaces the passed arguments with args. A "-name" of a value argument takes the next
     * argument as its value unless that starts with "-".
     */
    public void load(List<String> args) {
        // Passed arguments and the values of supported ones are both cleared, so each load
        // replaces the previous one instead of adding to it.
        passedArgs.clear();
        for (CommandLineArgument argument : getSupportedArgs()) {
            argument.getValues().clear();
        }
        for (int i = 0; i < args.size(); i++) {
            String arg = args.get(i);
            int equals = arg.indexOf('=');
            CLIArgument passed;
            if (arg.startsWith("-")) {
                CommandLineArgument supported = getSupportedArgDefinition(arg.substring(1));
                // A value is taken only for a supported value argument whose next word does not
                // start with "-". "-responseFile r.rsp" gets "r.rsp"; "-responseFile -silent" gets
                // none. After an unsupported "-x", the word "y" is skipped unless it holds "=".
                boolean hasValue = supported != null && supported.isValueRequired()
                    && i + 1 < args.size() && !args.get(i + 1).startsWith("-");
                // ++i consumes the value so it is not parsed again as an argument of its own.
                passed = new CLIArgument(arg.substring(1), hasValue ? args.get(++i) : null, true);
            } else if (equals > 0) {
                passed = new CLIArgument(arg.substring(0, equals), arg.substring(equals + 1), false);
            } else {
                continue;
            }
            passedArgs.computeIfAbsent(passed.getName(), k -> new ArrayList<>()).add(passed);
            CommandLineArgument supported = getSupportedArgDefinition(passed.getName());
            // Only non-null values are recorded, but a switch without a value still counts as
            // passed.
            if (supported != null && passed.getValue() != null) {
                supported.getValues().add(passed.getValue());
            }
        }
    }

    /**
     * @return the arguments the tool supports, in the order of its arguments XML
     */
    public Collection<CommandLineArgument> getSupportedArgs() {
        String xml = CommandLineArgumentHandler.getSupportedCommandtArgsXML(toolName);
        xml = xml == null ? DEFAULT_ARGS_XML : xml;
        // The XML is re-read only when the registered path changes.
        if (!xml.equals(loadedXML)) {
            // Cleared before reading. A failure leaves loadedXML unchanged, so the next call reads
            // again.
            supportedArgs.clear();
            // The path is tried as a file first, then as a classpath resource. If neither exists,
            // the parse fails and ends in the IllegalStateException below.
            try (InputStream in = new File(xml).isFile() ? new FileInputStream(xml) : getClass().getResourceAsStream(xml)) {
                NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
                    .getElementsByTagName("argument");
                for (int i = 0; i < nodes.getLength(); i++) {
                    Element e = (Element) nodes.item(i);
                    // Absent attributes read as "", which means every platform and every context
                    // and no value required. A later name equal ignoring case replaces an earlier
                    // one.
                    supportedArgs.put(e.getAttribute("name").toLowerCase(Locale.ROOT), new CommandLineArgument(e.getAttribute("name"),
                        Boolean.parseBoolean(e.getAttribute("value")), e.getAttribute("platform"), e.getAttribute("context")));
                }
            } catch (Exception e) {
                throw new IllegalStateException("Cannot read the supported arguments " + xml, e);
            }
            loadedXML = xml;
        }
        return supportedArgs.values();
    }

    /**
     * @return the supported argument of that name, null when the tool does not support it
     */
    public CommandLineArgument getSupportedArgDefinition(String name) {
        getSupportedArgs();
        return supportedArgs.get(name.toLowerCase(Locale.ROOT));
    }

    /**
     * @return the supported argument of that name when it was passed, else null
     */
    public CommandLineArgument getSupportedArg(String name) {
        // Non-null only when the name is both passed and supported.
        return isArgumentPassed(name) ? getSupportedArgDefinition(name) : null;
    }

    public boolean isArgumentPassed(String name) {
        // Matches ignoring case.
        return passedArgs.containsKey(name);
    }

    /**
     * @return the last value passed for the argument, null when none was
     */
    public String getArgumentValue(String name) {
        List<String> values = getArgumentValue(name, true);
        // Only arguments with values count, so "-a x -a y" gives "y" and a lone "-a" gives null.
        return values.isEmpty() ? null : values.get(values.size() - 1);
    }

    /**
     * @param multiUsageValueArg true for all the values of an argument passed several times, false
     *        for the last one
     */
    public List<String> getArgumentValue(String name, boolean multiUsageValueArg) {
        List<String> values = new ArrayList<>();
        for (CLIArgument argument : passedArgs.getOrDefault(name, List.of())) {
            if (argument.getValue() != null) {
                values.add(argument.getValue());
            }
        }
        // With false the list holds at most the last value, as a view of the list built above.
        return multiUsageValueArg || values.isEmpty() ? values : values.subList(values.size() - 1, values.size());
    }

    /**
     * @return every passed argument by the name it was typed with, and its last value
     */
    public Map<String, String> getPassedArgumentsMap() {
        Map<String, String> map = new HashMap<>();
        // Keys are the spelling typed first. Switches passed without a value map to null.
        for (String name : passedArgs.keySet()) {
            map.put(name, getArgumentValue(name));
        }
        return map;
    }

    /**
     * @return the passed supported arguments by their supported names
     */
    public Map<String, String> getPassedSupportedArgs() {
        Map<String, String> map = new HashMap<>();
        for (String name : passedArgs.keySet()) {
            CommandLineArgument supported = getSupportedArgDefinition(name);
            if (supported != null) {
                // Keyed by the name as the XML spells it, not as typed.
                map.put(supported.getName(), getArgumentValue(name));
            }
        }
        return map;
    }

    /**
     * @return the passed supported arguments by the names they were typed with
     */
    public Map<String, String> getPassedActualSupportedArgs() {
        Map<String, String> map = getPassedArgumentsMap();
        // Removing from the key set removes the entries from the map.
        map.keySet().removeIf(name -> getSupportedArgDefinition(name) == null);
        return map;
    }

    public Map<String, List<CLIArgument>> getPassedArgumentsTreeMap() {
        return passedArgs;
    }

    /**
     * @return the names under which the argument is supported, empty when it is not
     */
    public List<String> getSupportedNamesForArg(String name) {
        CommandLineArgument supported = getSupportedArgDefinition(name);
        // Gives at most one name, the XML spelling.
        return supported == null ? List.of() : List.of(supported.getName());
    }

    public void logCommandLineArguments() {
        logger.log(Level.INFO, "Command line arguments of {0}: {1}", new Object[]{toolName, passedArgs.values()});
    }
}
