package oracle.install.commons.flow;

/**
 * The way a flow is executed.
 */
public enum FlowExecutionMode {
    /**
     * The flow moves forward from its current step.
     */
    FORWARD
}
