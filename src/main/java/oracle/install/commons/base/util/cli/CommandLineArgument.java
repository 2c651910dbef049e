package oracle.install.commons.base.util.cli;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.install.commons.base.util.PlatformInfo;

/**
 * An argument that a tool supports, as its arguments XML defines it, with the values passed for
 * it on the command line.
 */
public class CommandLineArgument {

    private final String name;

    private final boolean valueRequired;

    private final String platform;

    private final List<String> contexts;

    private final List<String> values = new ArrayList<>();

    /**
     * @param platform "windows" for a Windows-only argument, empty for every platform
     * @param contexts comma separated ids of the contexts the argument belongs to, empty for all
     */
    public CommandLineArgument(String name, boolean valueRequired, String platform, String contexts) {
        this.name = name;
        this.valueRequired = valueRequired;
        this.platform = platform;
        // Ids are split on commas exactly as written, so "a, b" yields " b", which does not match
        // "b".
        this.contexts = contexts.isEmpty() ? List.of() : Arrays.asList(contexts.split(","));
    }

    public String getName() {
        return name;
    }

    public boolean isValueRequired() {
        return valueRequired;
    }

    /**
     * @return the last value passed, null when none was
     */
    public String getValue() {
        // Values are kept in the order they were passed.
        return values.isEmpty() ? null : values.get(values.size() - 1);
    }

    List<String> getValues() {
        return values;
    }

    boolean matchesPlatform() {
        // Any non-empty platform other than "windows" matches only off Windows; "linux", for
        // example, matches wherever isWindows is false.
        return platform.isEmpty() || platform.equalsIgnoreCase("windows") == PlatformInfo.getInstance().isWindows();
    }

    boolean matchesContext(String contextId) {
        // A null context id matches every argument.
        return contexts.isEmpty() || contextId == null || contexts.contains(contextId);
    }
}
