/*
 * Tests ProcessLauncher.launch, which starts the ProcessBuilder held by a ProcessLaunchInfo, feeds
 * stdout and stderr to the processors set on that info, reports events to its listeners and
 * returns the exit code. Lines records every callback it gets, so the order begin, numbered lines,
 * end can be compared whole.
 */
package oracle.install.commons.system.process;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ProcessLauncherTest {

    /**
     * Records each callback as text; the expected lists show that line numbers start at 1 for each
     * stream.
     */
    private static class Lines extends LineProcessor {
        final List<String> seen = new ArrayList<>();

        @Override
        public void begin() {
            seen.add("begin");
        }

        @Override
        public void processLine(String line, int lineNumber) {
            seen.add(lineNumber + ":" + line);
        }

        @Override
        public void end() {
            seen.add("end");
        }
    }

    @Test
    public void launchHandsOutputToProcessorsAndReturnsTheExitCode() throws Exception {
        // Writes one line to each stream and exits with 3, so the test can check that each stream
        // reaches its own processor and that a nonzero code is returned.
        ProcessLaunchInfo info = new ProcessLaunchInfo(new ProcessBuilder("sh", "-c", "echo one; echo two >&2; exit 3"));
        Lines out = new Lines();
        Lines err = new Lines();
        info.setStdoutProcessor(out);
        info.setStderrProcessor(err);
        List<ProcessEvent.Type> events = new ArrayList<>();
        info.addProcessListener(event -> events.add(event.getType()));
        assertEquals(3, ProcessLauncher.launch(info));
        assertEquals(List.of("begin", "1:one", "end"), out.seen);
        assertEquals(List.of("begin", "1:two", "end"), err.seen);
        // The nonzero exit is reported as PROCESS_FAILED, after PROCESS_STARTED.
        assertEquals(List.of(ProcessEvent.Type.PROCESS_STARTED, ProcessEvent.Type.PROCESS_FAILED), events);
    }

    @Test
    public void rawProcessorGetsChunksAndMissingProcessorsDrain() throws Exception {
        ProcessLaunchInfo info = new ProcessLaunchInfo(new ProcessBuilder("printf", "abcdefg"));
        List<String> chunks = new ArrayList<>();
        // The processor is built with 3, and every chunk is expected to hold at most 3 chars; only
        // the first length chars of data are used, since the rest of the array may hold stale
        // chars.
        info.setStdoutProcessor(new RawProcessor(3) {
            @Override
            public void processData(char[] data, int length) {
                chunks.add(new String(data, 0, length));
            }
        });
        List<ProcessEvent.Type> events = new ArrayList<>();
        info.addProcessListener(event -> events.add(event.getType()));
        assertEquals(0, ProcessLauncher.launch(info));
        assertEquals("abcdefg", String.join("", chunks));
        chunks.forEach(chunk -> assertTrue(chunk, chunk.length() <= 3));
        // A zero exit gives PROCESS_COMPLETED as the second event.
        assertEquals(ProcessEvent.Type.PROCESS_COMPLETED, events.get(1));

        // No processors are set here, and 100000 lines go to each stream, more than a pipe buffer
        // holds; launch returning 0 shows both unread streams are drained, as a child blocked on a
        // full pipe would never exit.
        assertEquals(0, ProcessLauncher.launch(new ProcessLaunchInfo(new ProcessBuilder("sh", "-c", "seq 100000; seq 100000 >&2"))));
    }

    @Test
    public void missingExecutableThrows() throws Exception {
        try {
            ProcessLauncher.launch(new ProcessLaunchInfo(new ProcessBuilder("/no/such/program")));
            fail();
        } catch (IOException e) {
            // expected
        }
        try {
            // A null ProcessBuilder is expected to give NullPointerException.
            ProcessLauncher.launch(new ProcessLaunchInfo(null));
            fail();
        } catch (NullPointerException e) {
            // expected
        }
    }
}
