/*
 * Stand-in for the install engine, which cannot be had: logging helpers.
 */
package oracle.sysman.oii.oiio.oiiol;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class OiiolLoggerUtil {

    /**
     * @return the current time for log file names, e.g. 2024-01-01_10-00-00AM
     */
    public static String getTimeStamp() {
        return new SimpleDateFormat("yyyy-MM-dd_hh-mm-ssa", Locale.US).format(new Date());
    }
}
