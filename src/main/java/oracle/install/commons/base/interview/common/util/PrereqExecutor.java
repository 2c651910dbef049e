/*
 * Runs a prerequisite action as one flow step and then checks its outcome. The flow is marked
 * interactive or silent from the current UI type, the action is set to standalone and gets its
 * target nodes from the running application's flow data defaults, and in graphical mode a checker
 * frame is shown. After the action is started, the FlowWorker for the same context is awaited, and
 * the results are passed to the supplied validator or a PrereqValidator. Any validation failure is
 * reported rather than thrown, and a run with no UI shuts the application down at the end.
 */
package oracle.install.commons.base.interview.common.util;

import java.util.Properties;

import oracle.install.commons.base.driver.common.Installer;
import oracle.install.commons.base.driver.common.NodeScaler;
import oracle.install.commons.base.interview.common.action.AbstractPrereqAction;
import oracle.install.commons.base.interview.common.validator.PrereqValidator;
import oracle.install.commons.base.prereq.ui.PrereqCheckerFrame;
import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.FlowExecutionMode;
import oracle.install.commons.flow.FlowExecutor;
import oracle.install.commons.flow.FlowExecutorType;
import oracle.install.commons.flow.FlowWorker;
import oracle.install.commons.flow.validation.Validator;
import oracle.install.commons.util.Application;
import oracle.install.commons.util.UIType;
import oracle.install.commons.util.exception.ExceptionManager;

/**
 * Defines behavior for a specialized FlowExecutor capable of performing
 * prerequisite checks.
 *
 */
public class PrereqExecutor implements FlowExecutor {
  /**
   * Action that execute runs; when null, execute only sets the flow execution type and does
   * nothing else.
   */
  private AbstractPrereqAction prereqAction;

  /**
   * Optional; when still null at execute time a PrereqValidator is created and kept here, so later
   * calls reuse it.
   */
  private Validator prereqValidator;

  public PrereqExecutor(AbstractPrereqAction prereqAction,
                        Validator prereqValidator) {
    this(prereqAction);
    this.prereqValidator = prereqValidator;
  }

  public PrereqExecutor(AbstractPrereqAction prereqAction) {
    this.prereqAction = prereqAction;
  }

  @Override
  public void execute(FlowContext flowContext, FlowExecutionMode flowExecutionMode) {
    Application application = Application.getInstance();
    UIType uiType = application.getUIType();
    // Only GRAPHICAL maps to INTERACTIVE; every other UI type, NONE included, maps to SILENT.
    flowContext.setFlowExecutionType(uiType ==
                                          UIType.GRAPHICAL ? FlowExecutorType.INTERACTIVE :
                                          FlowExecutorType.SILENT);

    // Only if the prerequisite action is available, do we go ahead with the
    // prerequisite check
    if (prereqAction != null) {
      // Run the prerequisite action as standalone
      prereqAction.setStandalone(true);
      if (application instanceof Installer) {
        Installer installer = (Installer) application;
        Properties properties = installer.getFlowDataDefaults();
        if (properties != null) {
          String clusterNodes = properties.getProperty("CLUSTER_NODES");
          if (clusterNodes != null) {
            // A value such as "n1,n2" gives two target nodes; split does not trim, so "n1, n2"
            // yields " n2" with a leading space.
            String[] nodes = clusterNodes.split(",");
            prereqAction.setTargetNodes(nodes);
          }
        }
      }
      // Runs after the Installer block, so if both checks match, this node list replaces the one
      // set above.
      if(application instanceof NodeScaler)
      {
          NodeScaler nodeScaler= (NodeScaler)application;
          Properties properties =nodeScaler.getFlowDataDefaults();
          if(properties!=null){
              String clusterNodes=properties.getProperty("CLUSTER_NEW_NODES");
              if(clusterNodes!=null)
              {
                  String[] nodes= clusterNodes.split(",");
                  prereqAction.setTargetNodes(nodes);
              }
          
          }
      }
      // If in GUI mode, we show the Prerequisite Checks screen along with
      // progress tracking
      switch (uiType) {
      // This is the only case, so no frame is shown for any other UI type.
      case GRAPHICAL:
        PrereqCheckerFrame frame = new PrereqCheckerFrame();
        frame.setVisible(true);
        break;
      }

      prereqAction.execute(flowContext);

      // Validation must wait until the worker for this context reports completion; an interruption
      // is only printed, and validation then runs anyway.
      FlowWorker flowWorker =
        FlowWorker.getInstance(flowContext);

      try {
        // Wait till execution is completed.
        flowWorker.waitForCompletion();
      } catch (InterruptedException e) {
        e.printStackTrace();
      }

      if (prereqValidator == null) {
        prereqValidator =
            new PrereqValidator();
      }

      // Validating the result
      try {
        // Any Throwable, ValidationException included, goes to ExceptionManager and does not reach
        // the caller.
        prereqValidator.validate(flowContext);
      } catch (Throwable t) {
        ExceptionManager.report(t);
      }

      // Only NONE shuts down here; other UI types return to the caller.
      if (uiType == UIType.NONE)
        Application.getInstance().shutdown();
    }

  }
}
