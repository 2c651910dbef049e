package oracle.install.commons.base.driver.common;

import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import oracle.install.commons.util.Application;
import oracle.install.commons.util.UIType;
import oracle.install.commons.util.progress.ProgressModel;

/**
 * <code>Cloner</code> class is an application that runs the setup driver
 * without a user interface.
 * 
 *
 */
public class Cloner extends Application {
  private static final Logger logger = Logger.getLogger(Cloner.class.getName());
  
  /**
   * Sets up the progress model of the setup driver, starts the
   * application, then runs the setup driver unless -help was given.
   * 
   * @param resourceBundleName
   * @param args
   * @throws Exception
   */
  @Override
  public void startup(String resourceBundleName, String... args) throws Exception {
    // The progress model is installed before the base startup runs, so the driver has a model in
    // place by the time the arguments are processed.
    SetupDriver setupDriver = SetupDriver.getInstance();
    
    setupDriver.getProgressUI().setProgressModel(new ProgressModel());

    super.startup(resourceBundleName, args);
    if (!isCommandLineSwitchEnabled("-help")) {
      setupDriver.run();
    }
  }
  
  /**
   * Removes the arguments that are not handled by the setup driver, passes
   * the rest to the setup driver and runs without a user interface.
   * 
   * @param args List of arguments
   * @throws IllegalArgumentException
   */
  @Override
  protected void processArguments(List<String> args) throws IllegalArgumentException {
    String command;
    Iterator<String> i = args.iterator();
    while (i.hasNext()) {
      command = i.next();
      
      // Matching is case-insensitive, so "-oracle_home" is removed the same way as "-ORACLE_HOME".
      if ("-virtualAccount".equalsIgnoreCase(command)) {
        // Ignoring dummy arguments
        i.remove();       
      } else if ("-ORACLE_HOME".equalsIgnoreCase(command)) {
        // The switch and the value that follows it are both dropped. If the switch is the last
        // argument, next() throws NoSuchElementException.
        i.remove();
        i.next();
        i.remove();
      } else if ("-ORACLE_BASE".equalsIgnoreCase(command)) {
        i.remove();
        i.next();
        i.remove();
      } else if ("-ORACLE_HOME_NAME".equalsIgnoreCase(command)) {
        i.remove();
        i.next();
        i.remove();
      } else if ("-OSDBA_GROUP".equalsIgnoreCase(command)) {
        i.remove();
        i.next();
        i.remove();
      } else if ("-OSOPER_GROUP".equalsIgnoreCase(command)) {
        i.remove();
        i.next();
        i.remove();
      } else if ("-OSASM_GROUP".equalsIgnoreCase(command)) {
        i.remove();
        i.next();
        i.remove();
      } else if ("-OSBACKUPDBA_GROUP".equalsIgnoreCase(command)) {
        i.remove();
        i.next();
        i.remove();
      } else if ("-OSDGDBA_GROUP".equalsIgnoreCase(command)) {
        i.remove();
        i.next();
        i.remove();
      } else if ("-OSKMDBA_GROUP".equalsIgnoreCase(command)) {
        i.remove();
        i.next();
        i.remove();
      } else if ("-OSRACDBA_GROUP".equalsIgnoreCase(command)) {
        i.remove();
        i.next();
        i.remove();
      }
    }
    
    SetupDriver setupDriver = SetupDriver.getInstance();    
    // The UI type is set to NONE before the driver sees the command line, so the driver always
    // runs headless here.
    setUIType(UIType.NONE);
    // The driver gets only the arguments that are left after the removals above; the base class
    // then processes the same reduced list.
    setupDriver.processCommandLine(args.toArray(new String []{}));
    super.processArguments(args);
  }
  
  @Override
  protected void showUsage() {
    SetupDriver setupDriver = SetupDriver.getInstance();
    setupDriver.showUsage();
  }

}
