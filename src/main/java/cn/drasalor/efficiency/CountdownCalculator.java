package cn.drasalor.efficiency;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Time left until a target written as "y-M-d H:m:s" (the global settings store it unpadded, e.g.
 * "2030-3-7 9:5:00").
 */
public class CountdownCalculator {
    private static final String PATTERN = "y-M-d H:m:s";

    public static String now() {
        return new SimpleDateFormat(PATTERN).format(new Date());
    }

    /**
     * Days, hours, minutes and seconds left, each as a plain number; all "0" when the target is
     * missing, unreadable or already past.
     */
    public static String[] getRemaining(String now, String target) {
        long left = 0;
        if (target != null) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(PATTERN);
                left = Math.max(0, (format.parse(target).getTime() - format.parse(now).getTime()) / 1000);
            } catch (ParseException e) {
                left = 0;
            }
        }
        return new String[]{String.valueOf(left / 86400), String.valueOf(left / 3600 % 24),
                String.valueOf(left / 60 % 60), String.valueOf(left % 60)};
    }
}
