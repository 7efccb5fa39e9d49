package app.ui.component;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    public static long now() {
        return System.currentTimeMillis();
    }

    /**
     * The current date and time in the given SimpleDateFormat pattern.
     */
    public static String format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(now()));
    }

}
