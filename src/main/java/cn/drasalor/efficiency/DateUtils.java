/*
 * Builds date and time strings from the current clock, turns dates into Chinese weekday names,
 * checks and shifts "HH:mm" times, and compares "yyyy-MM-dd" dates. Most methods make a new
 * SimpleDateFormat per call. dayFormat and cachedFormat instead keep one per thread, since a
 * SimpleDateFormat must not be shared across threads. Every format uses the default time zone, and
 * all but getCachedDateFormat use the default locale.
 */
package cn.drasalor.efficiency;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DateUtils {
    public static ThreadLocal<SimpleDateFormat> cachedFormat=new ThreadLocal<>();

    /**
     * initialValue gives each thread its own "yyyy-MM-dd" format on its first get; isDateBefore
     * parses with it.
     */
    public static final ThreadLocal<DateFormat> dayFormat = new ThreadLocal<DateFormat>() {
        @Override
        public DateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd");
        }
    };

    /**
     * Month and day are not zero-padded but the time is: month 3, day 5 at 14:07:09 gives "3.5
     * 14:07:09". The date parts and the time come from two separate clock reads.
     */
    public static String getMonthDayTime() {
        Calendar cal = Calendar.getInstance();
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DATE);
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        String time = sdf.format(date);
        return month + "." + day + " " + time;
    }

    /**
     * Only hour and minute survive, so the result wraps past midnight: "23:50" plus 20 gives
     * "00:10", and a negative minutesToAdd subtracts. An unparseable time leaves date null, which
     * setTime does not accept.
     */
    public static String addMinutesToTime(String time, int minutesToAdd) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        Calendar calendar = Calendar.getInstance();
        Date date = null;
        try {
            date = format.parse(time);
        } catch (ParseException e) {
        }
        calendar.setTime(date);
        calendar.add(Calendar.MINUTE, minutesToAdd);
        return format.format(calendar.getTime());
    }

    public static String getCurrentHour() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH");
        Date date = new Date();
        return simpleDateFormat.format(date);
    }

    /**
     * Unpadded, unlike getTodayDate: month 3, day 5 gives "3-5".
     */
    public static String getMonthDay() {
        Calendar cal = Calendar.getInstance();
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DATE);
        return month + "-" + day;
    }

    public static String getCurrentHourMinute() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        Date date = new Date();
        return simpleDateFormat.format(date);
    }

    public static String getTodayWeekday() {
        return getWeekdayName(getTodayDate());
    }

    public static String getCurrentYear() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
        Date date = new Date();
        return simpleDateFormat.format(date);
    }

    public static String getTodayDate() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        return simpleDateFormat.format(date);

    }

    public static String getWeekdayName(String date) {
        // 根据日期得到星期几
        String[] weekDays = {"星期天", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        try {
            // If date does not parse, cal keeps the current time, so today's weekday is returned.
            cal.setTime(sdf.parse(date));
        } catch (ParseException e) {

            e.printStackTrace();
        }
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one indexes
        // weekDays, which starts at Sunday.
        int dayIndex = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (dayIndex < 0)
            dayIndex = 0;
        return weekDays[dayIndex];
    }

    /**
     * Created lazily per thread with Locale.CHINA; isDateOffsetFromToday parses through it.
     */
    public static SimpleDateFormat getCachedDateFormat(){
        if (cachedFormat.get() == null) {
            cachedFormat.set(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA));
        }
        return cachedFormat.get();
    }

    /**
     * 判断时间格式是否合法
     *
     * @return true: 正确
     */
    public static boolean isValidTime(String time) {
        try {

            int colonIndex = time.indexOf(":");
            if (colonIndex == -1) {
                return false;
            }
            // Needs exactly two parts of two characters, an hour of at most 23 and a minute of at
            // most 59, and then the regex rejects signs. "09:30" passes, "9:30" fails on length
            // and "-1:30" fails on the regex. split drops a trailing empty part, so "12:30:"
            // reaches the regex, which rejects it.
            String[] parts = time.split(":");
            if (parts.length != 2) {
                return false;
            } else {
                if (parts[0].length() == 2
                        && parts[1].length() == 2) {
                    if (Integer.parseInt(parts[0]) <= 23
                            && Integer.parseInt(parts[1]) <= 59) {
                        String regx = "\\d{2}:\\d{2}";
                        Pattern pattern = Pattern.compile(regx);
                        Matcher matcher = pattern.matcher(time);
                        return matcher.matches();
                    }
                }
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Strictly before, so equal dates give false. An unparseable dateToCheck is rethrown as a
     * RuntimeException, while an unparseable dateNow is only printed and yields false.
     */
    public static boolean isDateBefore(String dateToCheck, String dateNow) {
        boolean before = false;
        Date dateToCheckDate = null;
        try {
            dateToCheckDate = DateUtils.dayFormat.get().parse(dateToCheck);
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }

        try {
            before = (dateToCheckDate.compareTo(DateUtils.dayFormat.get().parse(dateNow)) < 0);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return before;
    }

    /**
     * True when date's day of year minus today's equals offset, and offset -2 also matches every
     * earlier day, so it means two or more days ago. Both dates must fall in the same calendar
     * year. With today as day 100, day 97 matches offsets -3 and -2, and a date in any other year
     * gives false. A null or unparseable date also gives false.
     */
    public static boolean isDateOffsetFromToday(String date, int offset){
        if(date==null){
            return false;
        }
        try {
            Calendar nowDate= Calendar.getInstance();
            nowDate.setTime(new Date(System.currentTimeMillis()));
            Calendar target=Calendar.getInstance();
            target.setTime(getCachedDateFormat().parse(date));
            if(target.get(Calendar.YEAR)==nowDate.get(Calendar.YEAR)){ //同一年份
                int interval= target.get(Calendar.DAY_OF_YEAR)-nowDate.get(Calendar.DAY_OF_YEAR);
                if(interval==offset){
                    return true;
                }else if(offset==-2 && interval<-2){
                    return true;
                }
            }
            return false;
        } catch (ParseException e) {
            return false;
        }
    }

}
