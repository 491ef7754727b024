/*
 * Works out a current teaching week number by adding a stored offset to the calendar week of the
 * year, and optionally moving one week ahead on an MMKV flag.
 */
package cn.drasalor.efficiency;

import android.content.Context;

import com.tencent.mmkv.MMKV;

import java.util.Calendar;
import java.util.Date;

public class CourseWeekHelper {
    public MMKV mmkv;
    public Context context;

    public CourseWeekHelper(Context context) {
        this.mmkv = MMKV.defaultMMKV();
        this.context = context;
    }

    public int getCurrentWeek() {
        // Example: the default offset of -7 in calendar week 10 gives week 3, and the flag raises
        // it to 4.
        int currentWeek = getWeekOffset() + getWeekOfYear();
        if (mmkv.decodeBool("Course_isSunday_SwitchNextDay")) currentWeek += 1; //自动跳下一课的情况下，下一天
        return currentWeek;
    }

    public int getWeekOffset() {
        // With a null context the offset is 0, so getCurrentWeek returns the plain calendar week,
        // plus one if the flag is set.
        return context == null ? 0 : context.getSharedPreferences("settings", Context.MODE_PRIVATE).getInt("weekOffset", -7);
    }

    public int getWeekOfYear() {// 得到年份中的周
        Date date = new Date();
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.setFirstDayOfWeek(Calendar.MONDAY);   //更改每周的第一天为周一，不然不正确。
        return c.get(Calendar.WEEK_OF_YEAR);
    }
}
