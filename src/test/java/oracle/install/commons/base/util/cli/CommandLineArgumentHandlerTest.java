/*
 * Tests of the command-line argument handler: the help its main method prints, how processed
 * arguments are read back through several views, which arguments are refused with INS-10114, how a
 * context id and the HIDE property narrow the help, and help under a Chinese default locale. Two
 * tests change process-wide state, the HIDE property and the default locale, so restore runs after
 * every test to put both back. Each test processes its own argument list before it reads anything
 * from the handler.
 */
package oracle.install.commons.base.util.cli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.After;
import org.junit.Test;

public class CommandLineArgumentHandlerTest {

    /**
     * System property that, once set to "true", makes getHelp leave out arguments that don't match
     * the current context or platform, as the context test shows.
     */
    private static final String HIDE = "application.commandline.hideMutuallyExclusiveArgsNotMatchingContextOrPlatform";

    /**
     * Captured when the class loads, before any test changes it, so restore can put the original
     * locale back.
     */
    private static final Locale DEFAULT_LOCALE = Locale.getDefault();

    @After
    public void restore() {
        // contextIdBecomesCurrentAndHelpHidesOtherContextsAndPlatforms sets this to true; left
        // set, it would hide arguments from the help checked in later tests.
        System.clearProperty(HIDE);
        Locale.setDefault(DEFAULT_LOCALE);
    }

    @Test
    public void mainPrintsHelpOfEachSupportedArgument() {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // main writes its help to System.out, so output goes to an auto-flushing buffer while it
        // runs; the finally block puts the real stream back even if main throws.
        System.setOut(new PrintStream(buffer, true));
        try {
            CommandLineArgumentHandler.main(new String[]{"-silent", "-ORACLE_HOME", "/tmp/oh"});
        } finally {
            System.setOut(out);
        }
        String help = buffer.toString();
        // The whole help is the assertion message, so a failure shows what was printed; the switch
        // and its placeholder are padded to a fixed column before the dash.
        assertTrue(help, help.contains("-ORACLE_HOME <value>         - Full path of the home."));
        assertTrue(help.contains("-silent                      - Runs without prompting."));
    }

    @Test
    public void processedArgumentsGiveTheirValues() {
        CommandLineArgumentHandler handler = CommandLineArgumentHandler.getInstance();
        // Mixes dash switches, a switch in lower case and NAME=value pairs; the next assertion
        // expects "-oracle_home" to be found under "ORACLE_HOME".
        handler.processCommandLineArguments(Arrays.asList("-silent", "-oracle_home", "/tmp/oh", "ORACLE_BASE=/tmp/b", "CLUSTER_NODES=n1"));
        assertEquals("/tmp/oh", handler.getArgumentValue("ORACLE_HOME"));
        assertEquals("/tmp/b", handler.getArgumentValue("ORACLE_BASE"));
        assertTrue(handler.isArgumentPassed("silent"));
        assertFalse(handler.isArgumentPassed("help"));
        // Without an argument the map also holds CLUSTER_NODES, which the true variant below
        // leaves out as not supported.
        Map<String, String> all = handler.getPassedArgumentsAsMap();
        assertEquals("n1", all.get("CLUSTER_NODES"));
        Map<String, String> supported = handler.getPassedArgumentsAsMap(true);
        assertEquals("/tmp/oh", supported.get("ORACLE_HOME"));
        assertFalse(supported.containsKey("CLUSTER_NODES"));
        // This map keeps the name as typed, so the key is the lower-case "oracle_home".
        assertEquals("/tmp/oh", handler.getPassedActualArgumentsAsMap().get("oracle_home"));
        // The tree map gives a collection per name; ORACLE_BASE was passed once, so it holds one
        // entry.
        assertEquals(1, handler.getPassedArgumentsAsTreeMap().get("ORACLE_BASE").size());
    }

    @Test
    public void invalidArgumentsAreRefused() {
        CommandLineArgumentHandler handler = CommandLineArgumentHandler.getInstance();
        // The first two entries of each case are the arguments, the third is the name the message
        // must report: an unknown switch; -ORACLE_HOME followed by another switch instead of a
        // value; and -invPtrLoc at the end, with no value after it.
        String[][] cases = {{"-silent", "-nosuchswitch", "-nosuchswitch"},
                            {"-ORACLE_HOME", "-silent", "-ORACLE_HOME"},
                            {"ORACLE_BASE=/b", "-invPtrLoc", "-invPtrLoc"}};
        for (String[] c : cases) {
            try {
                handler.processCommandLineArguments(Arrays.asList(c[0], c[1]));
                fail("accepted " + c[1]);
            } catch (IllegalArgumentException e) {
                assertEquals("[INS-10114] Argument '" + c[2] + "' is not valid.", e.getMessage());
            }
        }
    }

    @Test
    public void contextIdBecomesCurrentAndHelpHidesOtherContextsAndPlatforms() {
        // Registers the argument definitions in the test resource contextArgs.xml under the tool
        // id ctxTool, which getInstance("ctxTool") then uses.
        CommandLineArgumentHandler.registerSupportedCommandtArgsXML("ctxTool", getClass().getResource("/contextArgs.xml").getPath());
        CommandLineArgumentHandler handler = CommandLineArgumentHandler.getInstance("ctxTool");
        handler.processCommandLineArguments(Arrays.asList("-contextId", "db", "-dbOnly"));
        // With HIDE unset, the help still lists arguments of another context and another platform.
        String help = handler.getHelp(List.of());
        assertTrue(help.contains("-gridOnly") && help.contains("-winOnly"));
        // Now only arguments matching context "db" and the running platform stay; the -winOnly
        // check holds only on a host whose platform that argument does not match.
        System.setProperty(HIDE, "true");
        help = handler.getHelp(List.of());
        assertTrue(help.contains("-dbOnly"));
        assertFalse(help.contains("-gridOnly"));
        assertFalse(help.contains("-winOnly"));
        // without validation the passed contextId is not applied, so no context hides an argument
        handler.processCommandLineArguments(Arrays.asList("-contextId", "grid"), true);
        assertTrue(handler.getHelp(List.of()).contains("-gridOnly"));
    }

    @Test
    public void helpInChineseFallsBackToEnglish() {
        // Only the default locale changes; restore puts it back.
        Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
        String help = CommandLineArgumentHandler.getInstance().getHelp(List.of());
        // The -help line is translated while the line checked next stays in English, so each
        // message falls back on its own when it has no translation.
        assertTrue(help.contains("-help                        - 显示帮助。"));
        assertTrue(help.contains("- Does not list the scripts to run as the root user."));
    }
}
