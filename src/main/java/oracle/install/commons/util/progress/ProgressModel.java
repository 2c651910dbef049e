package oracle.install.commons.util.progress;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * The progress of running jobs, from 0 to 1, and the description of the current one. Listeners
 * are told of each change of the property "progress".
 */
public class ProgressModel {

    private final PropertyChangeSupport support = new PropertyChangeSupport(this);

    private float progress;

    private String message;

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        support.addPropertyChangeListener(listener);
    }

    public float getProgress() {
        return progress;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        // Not announced to listeners; only "progress" fires events.
        this.message = message;
    }

    /**
     * Moves the progress on by the weight of a finished job.
     */
    public void advance(float weight) {
        float old = progress;
        // Capped at 1, e.g. 0.98 + 0.05 gives 1, not 1.03.
        progress = Math.min(1F, progress + weight);
        // PropertyChangeSupport fires nothing when old and new are equal, e.g. at the cap or for
        // weight 0.
        support.firePropertyChange("progress", old, progress);
    }
}
