package oracle.install.commons.flow;

/**
 * Executes a flow in a context.
 */
public interface FlowExecutor {

    /**
     * FORWARD is the only mode defined.
     */
    void execute(FlowContext flowContext, FlowExecutionMode flowExecutionMode);
}
