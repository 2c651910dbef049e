package oracle.install.commons.flow;

/**
 * Whether a flow asks the user or runs silently.
 */
public enum FlowExecutorType {
    /**
     * Stored on FlowContext through setFlowExecutionType; it is null until set.
     */
    INTERACTIVE,
    SILENT
}
