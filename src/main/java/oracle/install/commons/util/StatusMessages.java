package oracle.install.commons.util;

import java.util.ArrayList;

/**
 * The status messages of one subject, e.g. of one node, in the order they were added.
 */
public class StatusMessages<T extends StatusMessage> extends ArrayList<T> {
}
