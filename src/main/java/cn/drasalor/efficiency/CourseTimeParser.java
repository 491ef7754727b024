package cn.drasalor.efficiency;

import java.util.Arrays;
import java.util.List;

/**
 * Reads the parts of a course time the slot pickers show.
 */
public class CourseTimeParser {
    public static final List<String> WEEKDAYS = Arrays.asList("星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日");

    /** 星期一 to 星期日 give 1 to 7; any other text gives 0. */
    public int parseWeekday(String weekday) {
        return WEEKDAYS.indexOf(weekday) + 1;
    }
}
