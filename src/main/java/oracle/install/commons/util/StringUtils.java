package oracle.install.commons.util;

import java.util.List;

/**
 * String helpers.
 */
public class StringUtils {

    /**
     * @return the index of the first element equal to value ignoring case, -1 if there is none
     */
    public static int indexOfIgnoreCase(List<String> list, String value) {
        for (int i = 0; i < list.size(); i++) {
            // Null elements are skipped. A null value matches nothing, since
            // equalsIgnoreCase(null) is false.
            if (list.get(i) != null && list.get(i).equalsIgnoreCase(value)) {
                return i;
            }
        }
        return -1;
    }
}
