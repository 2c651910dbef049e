/*
 * Turns the overall status of the composite prerequisite job into log output, exit statuses,
 * application warnings and a ValidationException. validate reads the job from the PrereqChecker
 * singleton and first clears the warning and exit status left by any earlier run. FAILED and
 * SUCCEEDED_PARTIALLY log every failed or warning leaf task and then throw, with the failure
 * severity choosing the error code and whether -executePrereqs or ignorePrereqFailure change the
 * outcome. SUCCEEDED prints a success message in silent -executePrereqs runs. Two private
 * recursive walks over the job tree collect fatal task names and log failed results.
 */
package oracle.install.commons.base.interview.common.validator;

import java.io.File;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.cluster.verification.VerificationTask;
import oracle.install.commons.base.driver.common.Installer;
import oracle.install.commons.base.prereq.CompositePrereqCheckerJob;
import oracle.install.commons.base.prereq.PrereqChecker;
import oracle.install.commons.base.prereq.PrereqCheckerErrorCode;
import oracle.install.commons.base.prereq.PrereqCheckerJob;
import oracle.install.commons.base.util.cli.CommandLineArgumentHandler;
import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.validation.ValidationException;
import oracle.install.commons.flow.validation.Validator;
import oracle.install.commons.util.Application;
import oracle.install.commons.util.LogManager;
import oracle.install.commons.util.Resource;
import oracle.install.commons.util.exception.Severity;
import oracle.install.commons.util.progress.Job;
import oracle.install.commons.util.progress.Status;
import oracle.sysman.oii.oiii.OiiiInstallAreaControl;

/**
 * The <code>PrereqValidator</code> class validates the results of the
 * prerequisite checks.
 *
 */
public class PrereqValidator implements Validator {

  private static Logger logger =
    Logger.getLogger(PrereqValidator.class.getName());

  /**
   * Validates the results of the prerequisite checks.
   *
   * @param ctx flow context
   * @throws ValidationException
   */
  @Override
  public void validate(FlowContext ctx) throws ValidationException {
    PrereqChecker prereqChecker = PrereqChecker.getInstance();
    CompositePrereqCheckerJob compositePrereqCheckerJob =
      prereqChecker.getVerificationJob();

    if (compositePrereqCheckerJob != null) {
      Status overallStatus = compositePrereqCheckerJob.getStatus();

      // Clearing both first means a rerun that now passes does not keep a warning or exit status
      // from a previous failed run.
      Application.removeApplicationWarning(Installer.InstallerWarning.PREREQS_FAILED_WITH_WARNING);
      Application.removeExitStatus(Installer.CommonExitStatus.PREREQUISITES_NOT_MET);
      
      // Statuses other than FAILED, SUCCEEDED_PARTIALLY and SUCCEEDED fall through to the exit
      // status removal below without throwing.
      if (overallStatus == Status.FAILED ||
          overallStatus == Status.SUCCEEDED_PARTIALLY) {
         
        CommandLineArgumentHandler cmdLineArgumentHandler = CommandLineArgumentHandler.getInstance();
        LogManager logManager = LogManager.getInstance();
        
        File defaultLogFile = logManager.getDefaultLogFile();
        
        Severity failureSeverity =
          compositePrereqCheckerJob.getFailureSeverity();

        // Logging the failed tasks list
        logger.log(Level.INFO, "------------------List of failed Tasks------------------");
        // Logging happens before any exception so the log file named in the message already holds
        // the failed task details.
        logFailedJobResult(compositePrereqCheckerJob);
        logger.log(Level.INFO, "-----------------End of failed Tasks List----------------");
        
        // FATAL_NOT_IGNORABLE cannot be bypassed by any switch; the exit status is set only with
        // -executePrereqs, and the message lists the offending task names.
        if (failureSeverity == Severity.FATAL_NOT_IGNORABLE) {
            
          String fatalErrors = getFatalNotIgnorableJobs(compositePrereqCheckerJob);
        
          if (Application.isCommandLineSwitchEnabled("-executePrereqs")){
            Application.addExitStatus(Installer.CommonExitStatus.PREREQUISITES_NOT_MET);
          }
          
          throw new ValidationException(PrereqCheckerErrorCode.FATAL_PREREQUISITES_FAILED,defaultLogFile,fatalErrors);
        } else if (failureSeverity == Severity.FATAL) {
          
          // For FATAL, silent together with ignorePrereqFailure downgrades the exception to
          // WARNING severity and records PREREQUISITES_IGNORED; otherwise a full failure is
          // thrown.
          if ((cmdLineArgumentHandler != null) && (cmdLineArgumentHandler.isArgumentPassed("silent")) && 
                (cmdLineArgumentHandler.isArgumentPassed("ignorePrereqFailure"))) {
            
            Application.addApplicationWarning(Installer.InstallerWarning.PREREQUISITES_IGNORED);
            
            throw new ValidationException(PrereqCheckerErrorCode.MANDATORY_PREREQUISITES_NOT_MET,Severity.WARNING,
                                          new Object[]{defaultLogFile});
          } else {
            if (Application.isCommandLineSwitchEnabled("-executePrereqs")){
              Application.addExitStatus(Installer.CommonExitStatus.PREREQUISITES_NOT_MET);
            }
            throw new ValidationException(PrereqCheckerErrorCode.MANDATORY_PREREQUISITES_NOT_MET,defaultLogFile);
          }
        } else {
          // Any other severity is treated as optional checks failing: the warning is recorded and
          // an exception is still thrown below.
          Application.addApplicationWarning(Installer.InstallerWarning.PREREQS_FAILED_WITH_WARNING);
          
          String logPath = defaultLogFile.getPath();
          
          // With -executePrereqs the full log path is kept; otherwise a clean machine reports only
          // the file name.
          if (!Application.isCommandLineSwitchEnabled("-executePrereqs")) {
            // Checking for clean machine scenario
            if (OiiiInstallAreaControl.isCleanMachine()) {
              logPath = defaultLogFile.getName();
            }

            if ((cmdLineArgumentHandler != null) && (cmdLineArgumentHandler.isArgumentPassed("silent")) && 
                      (cmdLineArgumentHandler.isArgumentPassed("ignorePrereqFailure"))) {
              Application.addApplicationWarning(Installer.InstallerWarning.PREREQUISITES_IGNORED);
            }
              
            
          } 
          throw new ValidationException(PrereqCheckerErrorCode.OPTIONAL_PREREQUISITES_NOT_MET,logPath);
        }
      } else if (overallStatus == Status.SUCCEEDED) {
        if ((Application.getInstance().isCommandLineSwitchEnabled("-silent")) && 
            (Application.getInstance().isCommandLineSwitchEnabled("-executePrereqs"))) {
          final String BUNDLE_NAME = "oracle.install.commons.base.prereq.resource.StringResourceBundle";
          Application application = Application.getInstance();
          Resource resource = application.getResource(BUNDLE_NAME);
          System.out.println(resource.getString("PrereqValidator.prereq.success","Prerequisite checks executed successfully.*"));
        }
      }
      // Reached only when no exception was thrown, that is for SUCCEEDED or an unhandled status.
      Application.removeExitStatus(Installer.CommonExitStatus.PREREQUISITES_NOT_MET);
    }
    
    // Outside silent mode, report prerequisite warnings that were ignored
    if (!Application.getInstance().isCommandLineSwitchEnabled("-silent")) {     
        // This call clears the warning at the start and throws right after adding it, so a warning
        // seen here comes from elsewhere, for example an earlier run when no job is present.
        if (Application.isApplicationWarningPresent(Installer.InstallerWarning.PREREQS_FAILED_WITH_WARNING)) {
          throw new ValidationException(PrereqCheckerErrorCode.USER_IGNORED_PREREQ_WARNING); 
        }       
    }
  }

  /**
   * Returns fatal not ignorable tasks
   *
   * @param job
   * @return names of the fatal not ignorable tasks, one per line
   */
  private String getFatalNotIgnorableJobs(Job job) {
    // Walks the tree depth first: composite jobs recurse into their children, and each leaf with
    // FATAL_NOT_IGNORABLE adds "\n- " and its task name, so leaves A and B give "\n- A\n- B"; a
    // null job or one with no such leaves gives an empty string.
    StringBuilder jobList = new StringBuilder();
    
    if (job != null) {
      if (job instanceof CompositePrereqCheckerJob) {
        List<Job> jobs = ((CompositePrereqCheckerJob)job).getJobs();
        
        for (Job j: jobs) {
          jobList.append(getFatalNotIgnorableJobs(j));
        }
      } else if (job instanceof PrereqCheckerJob) {
        if (job.getFailureSeverity() == Severity.FATAL_NOT_IGNORABLE) {
          VerificationTask failedJob = ((PrereqCheckerJob)job).getVerificationTask();
          String errorDescription = "\n- "+failedJob.getElementName();
          
          jobList.append(errorDescription);
        }
      }
    }
    
    return jobList.toString();
  } 
  
  /**
   * Walks the same tree and asks each leaf task whose status is FAILED or WARNING to log its
   * overall result; a null job, or a composite with a null or empty child list, logs nothing.
   */
  protected void logFailedJobResult(Job job) {
    if (job != null) {
      if (job instanceof CompositePrereqCheckerJob) {
        List<Job> jobs = ((CompositePrereqCheckerJob)job).getJobs();

        if (jobs != null && jobs.size() > 0) {
          for (Job j: jobs) {
            logFailedJobResult(j);
          }
        }
      } else if(job instanceof PrereqCheckerJob){
        // We only check for failed or warning task

        if (job.getStatus() == Status.FAILED || job.getStatus() == Status.WARNING) {

          PrereqCheckerJob prereqJob = ((PrereqCheckerJob)job);

          prereqJob.logTaskOverallResult();
        }
      }
    }
  }
} // end of class
