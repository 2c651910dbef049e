package oracle.install.commons.base.prereq;

import oracle.install.commons.util.progress.CompositeJob;

/**
 * The prerequisite checks of a run, each a {@link PrereqCheckerJob}.
 */
public class CompositePrereqCheckerJob extends CompositeJob {
}
