package oracle.install.commons.base.util;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Helper utility class to read inputs
 *
 */
public class InputReader {
    
    public static final String END_OF_INPUT_MARKER_STRING = "EOF";
    
    /**
     * This method is used to read user or cli inputs from System.in.
     * 
     * @param promptString - The prompt text to ask user for input.
     * @param endOfInputMarker - The end of input marker string.
     * @return List<String> collection of input string values
     * @throws Exception 
     */
    public static List<String> readInputs(String promptString, String endOfInputMarker) throws Exception {
        
        // Returns null rather than an empty list when the prompt or the marker is missing or
        // empty, so callers must handle null separately from "no input".
        if (promptString == null || promptString.isEmpty() || endOfInputMarker == null || endOfInputMarker.isEmpty()) {
            return null;
        }
        List<String> inputs = null;
        System.out.println(promptString);
        String line = null;
        inputs = new ArrayList<>();
        BufferedReader buffer = new BufferedReader(new InputStreamReader(System.in));
        // Reading stops at end of stream or at a line exactly equal to the marker (case
        // sensitive); the marker line itself is never added.
        while ((line = buffer.readLine()) != null && !line.equals(endOfInputMarker)) {
            // Blank lines are skipped, so two lines "a", "" give a list holding only "a".
            if (!line.isEmpty()) {
                inputs.add(line);
            }
        }
        return inputs;
    }

}
