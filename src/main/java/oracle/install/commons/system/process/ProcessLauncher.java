/*
 * Runs an operating system process described by a ProcessLaunchInfo and blocks until it exits and
 * both of its output streams are drained. launchProcess starts the process through the overridable
 * start and fires a started event. It then reads stdout and stderr on two OutputReaderThreads that
 * feed OutputProcessors. After the process exits, it fires a completed or failed event chosen by
 * the exit code, then joins both readers. Callers reach a single proxy, built by ProxyFactory,
 * through getInstance or the static launch.
 */
package oracle.install.commons.system.process;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.install.commons.util.ProxyFactory;

/**
 * This class launches and manages an operating system process.
 *
 */
public class ProcessLauncher {

    /**
     * The value of this system property is compared case-insensitively against the
     * PrintEnvPropertyValues names. When it is unset, System.getProperty returns null.
     */
    public static final String PRINT_ENVIRONMENT_PROPERTY = "oracle.install.printEnvironmentVariables";

    /**
     * Enum Values for PRINT_ENVIRONMENT_PROPERTY
     */
    public enum PrintEnvPropertyValues {
        /**
         * Only NEVER suppresses the environment dump on exception; any other value, or an unset
         * property, logs it.
         */
        NEVER, 
        PRINT_ON_EXCEPTION, 
        /**
         * Logs the environment before start only when the oracle.installer.debug property is also
         * true.
         */
        PRINT_ON_DEBUG, 
        PRINT_ALWAYS
    };
    
    private static Logger logger = Logger.getLogger(ProcessLauncher.class
            .getName());

    /**
     * Created on the first getInstance call and reused by every later call.
     */
    private static ProcessLauncher instance = null;

    public static ProcessLauncher getInstance() {
        if (instance == null) {
            ProxyFactory proxyFactory = ProxyFactory.getInstance();
            instance = proxyFactory.createProxy(ProcessLauncher.class,
                    new ProcessLauncher());
        }
        return instance;
    }

    protected ProcessLauncher() {
    }

    /**
     * Starts the process specified in the Process launch information.
     */
    protected Process start(ProcessLaunchInfo processLaunchInfo)
            throws IOException {

        // launchProcess creates its process only through this method, so an override replaces how
        // processes are started.
        ProcessBuilder processBuilder = processLaunchInfo.getProcessBuilder();
        Process process = processBuilder.start();

        return process;
    }

    /**
     * This function launches and manages an operating system process.
     */
    public int launchProcess(ProcessLaunchInfo processLaunchInfo)
            throws IOException, InterruptedException, NullPointerException,
            IllegalArgumentException {

        //Get the process builder object from the process launch informaiton
        ProcessBuilder processBuilder = processLaunchInfo.getProcessBuilder();
        int exitCode = 0;
        // A null builder is rejected before anything is logged or started.
        if (processBuilder == null) {
            throw new NullPointerException();
        }

        String printEnvVarsValue = System.getProperty(PRINT_ENVIRONMENT_PROPERTY);
        
         try {
            
            // Get the process String array
            List<String> command = processBuilder.command();

            // Get the name of the executable.
            String executable = processLaunchInfo.getExecutable();

            // Get the stdout and stderr processors
            OutputProcessor stdoutProcessor = processLaunchInfo.getStdoutProcessor();
            OutputProcessor stderrProcessor = processLaunchInfo.getStderrProcessor();

            logger.log(Level.INFO, "Executing {0}", command);
            // Because && binds tighter than ||, PRINT_ALWAYS logs regardless of the debug flag.
            // For example, "print_on_debug" logs only when -Doracle.installer.debug=true is set.
            if (printEnvVarsValue != null &&
                (printEnvVarsValue.equalsIgnoreCase(PrintEnvPropertyValues.PRINT_ALWAYS.toString()) || 
                 printEnvVarsValue.equalsIgnoreCase(PrintEnvPropertyValues.PRINT_ON_DEBUG.toString()) && Boolean.getBoolean("oracle.installer.debug"))) {
                logger.log(Level.INFO, "\n with environment variables {0}", processBuilder.environment());
            }
            
            // Start the process.
            Process process = start(processLaunchInfo);

            // Listeners are told of the start before the reader threads attach to the streams.
            processLaunchInfo.fireProcessEvent(new ProcessEvent(process,
                    ProcessEvent.Type.PROCESS_STARTED, processLaunchInfo));

            logger.log(Level.INFO,
                    "Starting Output Reader Threads for process {0}",
                    executable);

            // Start two reader threads to read process output stream
            // and error stream
            Thread stdoutThread = new OutputReaderThread(executable, process,
                    stdoutProcessor, OutputReaderThread.SOURCE_STDOUT);
            // Both streams are drained at the same time, so the child does not stall on a full
            // pipe while waitFor blocks.
            stdoutThread.start();

            Thread stderrThread = new OutputReaderThread(executable, process,
                    stderrProcessor, OutputReaderThread.SOURCE_STDERR);
            stderrThread.start();

            // Wait for the process to exit.
            exitCode = process.waitFor();

            logger.log(Level.INFO,
                    "The process {0} exited with code {1}",
                    new Object[] { executable, exitCode });

            // An exit code of 0 gives PROCESS_COMPLETED; any other code, such as 1, gives
            // PROCESS_FAILED.
            processLaunchInfo.fireProcessEvent(new ProcessEvent(process,
                    (exitCode == 0) ? ProcessEvent.Type.PROCESS_COMPLETED
                            : ProcessEvent.Type.PROCESS_FAILED,
                    processLaunchInfo));

            // The completion event has already fired, but the method returns only after both
            // readers have finished processing output.
            logger.log(Level.INFO,
                    "Waiting for output processor threads to exit.");

            // Wait for process output reader threads to exit.
            stdoutThread.join();
            stderrThread.join();

            logger.log(Level.INFO, "Output processor threads exited.");

            return exitCode;

        } catch (InterruptedException | IOException e) {
            // The environment is logged unless the property equals NEVER in any case. For example,
            // "never" suppresses the dump, while an unset property still logs it.
            if (printEnvVarsValue == null || !printEnvVarsValue.equalsIgnoreCase(PrintEnvPropertyValues.NEVER.toString())) {
                logger.log(Level.WARNING, 
                    "Exception occurred while executing command {0} \n with environment variables {1}", 
                    new Object[] {processBuilder.command(), processBuilder.environment()});
            }
            // The same exception is rethrown after logging.
            throw e;
        }
        
    }
    
    /**
     * Static entry point that routes through the shared proxy instance.
     */
    public static int launch(ProcessLaunchInfo processLaunchInfo) throws IOException, InterruptedException,
        NullPointerException, IllegalArgumentException {
        ProcessLauncher processLauncher = ProcessLauncher.getInstance();

        return processLauncher.launchProcess(processLaunchInfo);
    }

    /**
     * The thread which reads the output and error streams of child
     * process. Output of the child process is read by OutputProcessor.
     *
     */
    private static class OutputReaderThread extends Thread {
        /**
         * Set to the process stdout or stderr stream, depending on the source.
         */
        private InputStream in;

        private OutputProcessor outputProcessor;

        /**
         * Any source value other than SOURCE_STDOUT selects stderr.
         */
        public static final int SOURCE_STDOUT = 1;

        public static final int SOURCE_STDERR = 2;

        public OutputReaderThread(
                String executable,
                Process process,
                OutputProcessor outputProcessor,
                int source) {

            // Produces a thread name such as OutputReaderThread/STDERR/ followed by the executable
            // name.
            super("OutputReaderThread/"
                    + ((source == SOURCE_STDOUT) ? "STDOUT" : "STDERR") + "/"
                    + executable);

            this.in = (source == SOURCE_STDOUT) ? process.getInputStream()
                    : process.getErrorStream();

            // A null processor is replaced with an OutputConsumer, so the stream is still drained.
            this.outputProcessor = (outputProcessor == null) ? new OutputConsumer()
                    : outputProcessor;
            this.outputProcessor.setProcess(process);
        }

        @Override
        public void run() {
            // The reader is closed on every exit, also when the processor throws.
            try (BufferedReader bufferedreader = new BufferedReader(
                    new InputStreamReader(this.in))) {

                String line = null;
                outputProcessor.begin();
                // Processors that are not a LineProcessor are cast to RawProcessor. Any other type
                // throws ClassCastException, which the catch below logs.
                if (outputProcessor instanceof LineProcessor) {
                    LineProcessor lineProcessor =
                        (LineProcessor)outputProcessor;
                    // Numbering starts at 1 for the first line read.
                    int lineNumber = 0;
                    while ((line = bufferedreader.readLine()) != null) {
                        lineNumber++;
                        lineProcessor.processLine(line, lineNumber);
                    }
                } else {
                    RawProcessor rawProcessor = (RawProcessor)outputProcessor;
                    int size = rawProcessor.getBufferSize();
                    // read fills at most size chars; only the first nChars entries of data are
                    // valid for each call.
                    char[] data = new char[size + 1];
                    int nChars = 0;
                    while ((nChars = bufferedreader.read(data, 0, size)) != -1) {
                        rawProcessor.processData(data, nChars);
                    } 
                }
            }
            catch(Exception e) {
                // Failures end this thread without reaching launchProcess, which still joins it
                // normally.
                e.printStackTrace();
                logger.log(Level.SEVERE, e.getMessage() );
            }
            finally {
                // Runs after the reader has closed. The process reference is cleared before end is
                // called.
                outputProcessor.setProcess(null);
                outputProcessor.end();

                in = null;
                // Drops the references once reading is done.
                outputProcessor = null;
            }
        }
    }
}
