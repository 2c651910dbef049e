package oracle.install.commons.flow;

/**
 * The state of a running flow: how it is executed and the worker that runs its tasks.
 */
public class FlowContext {

    private FlowExecutorType flowExecutionType;

    private FlowWorker flowWorker;

    public FlowExecutorType getFlowExecutionType() {
        return flowExecutionType;
    }

    public void setFlowExecutionType(FlowExecutorType flowExecutionType) {
        this.flowExecutionType = flowExecutionType;
    }

    /**
     * Synchronized so that concurrent first calls create only one worker. The worker is created on
     * first use.
     */
    synchronized FlowWorker getFlowWorker() {
        if (flowWorker == null) {
            flowWorker = new FlowWorker();
        }
        return flowWorker;
    }
}
