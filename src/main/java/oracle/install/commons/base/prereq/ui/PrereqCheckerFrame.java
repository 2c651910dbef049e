/*
 * A window that polls PrereqChecker every 500 ms on a Swing timer and rebuilds a two-column table
 * of each check's name and status from the current job.
 */
package oracle.install.commons.base.prereq.ui;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.Timer;
import javax.swing.table.DefaultTableModel;

import oracle.install.commons.base.prereq.CompositePrereqCheckerJob;
import oracle.install.commons.base.prereq.PrereqChecker;
import oracle.install.commons.util.progress.Job;

/**
 * A window listing the prerequisite checks and their status, refreshed as they run.
 */
public class PrereqCheckerFrame extends JFrame {

    private final DefaultTableModel checks = new DefaultTableModel(new Object[]{"Check", "Status"}, 0);

    public PrereqCheckerFrame() {
        super("Prerequisite Checks");
        add(new JScrollPane(new JTable(checks)));
        setSize(500, 300);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        new Timer(500, e -> {
            // Closing disposes the frame and makes it undisplayable, so the timer stops itself;
            // the refresh that follows still runs once more.
            if (!isDisplayable()) {
                ((Timer) e.getSource()).stop();
            }
            refresh();
        }).start();
    }

    private void refresh() {
        CompositePrereqCheckerJob job = PrereqChecker.getInstance().getVerificationJob();
        // The rows are cleared and rebuilt on each tick so the table mirrors the current job;
        // while there is no job, the table stays empty.
        checks.setRowCount(0);
        if (job != null) {
            for (Job check : job.getJobs()) {
                // A check with no status yet is shown as Pending.
                checks.addRow(new Object[]{check.getName(), check.getStatus() == null ? "Pending" : check.getStatus()});
            }
        }
    }
}
