/*
 * Feeds readInputs a fixed standard input and checks that blank lines are skipped, reading stops
 * at the marker line, and an empty marker gives null.
 */
package oracle.install.commons.base.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.List;

import org.junit.Test;

public class InputReaderTest {

    @Test
    public void readInputsReturnsNonBlankLinesBeforeTheMarker() throws Exception {
        InputStream in = System.in;
        System.setIn(new ByteArrayInputStream("node1\n\nnode2\nEOF\nafter\n".getBytes()));
        try {
            assertEquals(List.of("node1", "node2"), InputReader.readInputs("Nodes:", InputReader.END_OF_INPUT_MARKER_STRING));
        } finally {
            // Standard input is restored even on failure, so later tests do not read this buffer.
            System.setIn(in);
        }
        assertNull(InputReader.readInputs("Nodes:", ""));
    }
}
