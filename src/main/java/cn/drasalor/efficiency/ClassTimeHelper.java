/*
 * Answers time questions about course sessions: which weekday counts as today, the current hour
 * and minute, start and end times of a session range, and whether a course is upcoming, running or
 * over. It also checks whether a course's day and week list match today and currentWeek. Session
 * ranges arrive as strings like "1-2节", which are stripped of "节" and spaces and split on the
 * first "-". Times come from ClassTimeTable, whose static classTimes array of "HH:mm-HH:mm"
 * strings is indexed by session number. Each construction of ClassTimeTable replaces that array
 * from the stored "Course_classTime_map".
 */
package cn.drasalor.efficiency;

import com.tencent.mmkv.MMKV;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ClassTimeHelper {
    
    //当前周数
    public int currentWeek;
    public MMKV kvDB=MMKV.defaultMMKV();
    
    /**
     * currentWeek is the current week number, compared against the week lists in
     * matchesCourseSchedule.
     */
    public ClassTimeHelper(int currentWeek){
        this.currentWeek = currentWeek;
    }
    
    //今天是周几
    public final int getTodayWeekday(){
        // DAY_OF_WEEK counts Sunday as 1 and Saturday as 7 regardless of setFirstDayOfWeek, so
        // subtracting 1 gives Monday 1 to Saturday 6, and Sunday's 0 becomes 7.
        Calendar calendar=Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        int todayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (todayOfWeek == 0) {
            todayOfWeek = 7;
        }
        // With the next-day switch on, tomorrow is returned and a Sunday flag is recorded: Sunday
        // 7 wraps to 1 with the flag true, while Wednesday 3 becomes 4 with it false.
        boolean isSwitchClassesTheNextDay=kvDB.decodeBool("Course_isSwitchClassesTheNextDay");
        if (isSwitchClassesTheNextDay){
            if (todayOfWeek == 7) {
                kvDB.encode("Course_isSunday_SwitchNextDay",true);
                todayOfWeek=1;
            } else {
                kvDB.encode("Course_isSunday_SwitchNextDay",false);
                todayOfWeek++;
            }
        }
        return todayOfWeek;
    }
    
    //获取当前时间
    public final int[] getCurrentTime() {
        // Formats now as 24-hour "HH:mm" and parses both halves, e.g. "09:07" gives {9, 7}.
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);
        Date date = new Date(System.currentTimeMillis()); 
        String time = timeFormat.format(date);
        String[] parts = time.split(":", 2);
        int[] hourMinute = new int[2];
        for (int i = 0; i<2; i++) {
            hourMinute[i] = Integer.valueOf(parts[i]);
        }
        return hourMinute;
    }
    
    //课程开始时间（节次/从时间点字串获取）
    public String getStartTime(String session) {
        return getTimeAt(session, 0);
    }
    
    //课程结束时间（节次/从时间点字串获取）
    public String getEndTime(String session) {
    	  return getTimeAt(session, 1);
    }
    
    /**
     * Index 0 reads the start of the first session and index 1 the end of the second. For example,
     * "3-4节" becomes ["3","4"], and with the default table index 1 takes characters 6 to 11 of
     * "10:55-11:35", giving "11:35".
     */
    public String getTimeAt(String session, int index) {
   	    String[] sessions = session.replace("节", "").replace(" ","").split("-", 2);
   	    String time = ClassTimeTable.getClassTimes()[Integer.valueOf(sessions[index])];
 
   	    return time.substring(0+index*6, 5+index*6);
    }
    
    //课程状态
    public int getClassStatus(String session) {
        // With the default table, "1-2节" spans 07:55 (475 minutes) to 09:45 (585 minutes). At
        // 07:50 it returns 3, at 07:00 2, at 08:30 1, and from 09:45 on 0, since the end is
        // exclusive.
        String[] sessions=session.replace("节", "").replace(" ","").split("-", 2);
        //小时和分钟
        int[] now = getCurrentTime();
        int startSession = Integer.valueOf(sessions[0]);
        int endSession = Integer.valueOf(sessions[1]);
        
        ClassTimeTable classTime = new ClassTimeTable(startSession, endSession);
        //当前时间（计）
        int nowMinutes = now[0] * 60 + now[1];
        //课程开始时间（计/ 格式：HH:mm）
        int startMinutes = classTime.getStartTime()[0] * 60 + classTime.getStartTime()[1];
        //课程结束时间（计/ 格式：HH:mm）
        int endMinutes = classTime.getEndTime()[0] * 60 + classTime.getEndTime()[1];
        
        if (nowMinutes < startMinutes) {
            if (startMinutes - nowMinutes <= 10) {
                return 3;//上课前十分钟
            }
            return 2;//上课前
        } else if (nowMinutes < endMinutes) {
            return 1;//上课中
        } else {
            return 0;//下课后
        }
    }
    
    public String getRemainingMinutes(String session) {
        String[] sessions=session.replace("节", "").replace(" ","").split("-", 2);
        String startTime=ClassTimeTable.classTimes[Integer.valueOf(sessions[0])];
        // Only the minute fields are compared, and a negative result wraps by 60: start 08:05 at
        // 07:50 gives 5 - 50 = -45, returned as "15".
        int minutes = Integer.valueOf(startTime.substring(3, 5)) - (Calendar.getInstance()).get(Calendar.MINUTE);
        if (minutes < 0) {
            return (minutes + 60) + "";
        } else {
            return minutes + "";
        }
    }
    
    //判断当前课程是否为今天
    public boolean matchesCourseSchedule(String[] timeParts) {
        // The first character of timeParts[0] is the day digit 1–7.
        String dayOfCourse = timeParts[0].substring(0, 1);
        boolean isToday=Integer.valueOf(dayOfCourse) == getTodayWeekday();
        // Only the first ")(" group of the second part is used, and "(1-8,10周)" is reduced to
        // "1-8,10".
        String[] weeks = timeParts[1].split("\\)\\(", 2);
        weeks[0] = weeks[0].replace("(", "").replace(")", "").replace("周", "");
        Pattern patternComma = Pattern.compile(",");
        Pattern patternLine = Pattern.compile("-");
        Matcher matcherComma = patternComma.matcher(weeks[0]);
        // The limit is the comma count plus one, so "1-8,10" splits into ["1-8","10"]. Unlike a
        // plain split, a trailing comma keeps an empty item, which parseInt rejects.
        int weekItemCount=1;
        while (matcherComma.find()) {
            weekItemCount++;
        }
        String[] weekItems = weeks[0].split(",", weekItemCount);
        boolean isCourseWeek=false;
        for (String item : weekItems) {
            Matcher matcherLine=patternLine.matcher(item);
            if (matcherLine.find()) {
                String[] range = item.split("-", 2);
                // Ranges are inclusive: with "1-8", weeks 1 and 8 match and week 9 does not.
                boolean fromStart = currentWeek >= Integer.parseInt(range[0]);
                boolean untilEnd = currentWeek <= Integer.parseInt(range[1]);
                if (fromStart & untilEnd) {
                    isCourseWeek= true;
                }
            } else {
                if (Integer.parseInt(item) == currentWeek) {//周数相等<==>
                    isCourseWeek = true;
                }
            }
        }
        return isToday & isCourseWeek;
    }
    
	public static class ClassTimeTable
    {
        /**
         * Shared and mutable across all instances; the defaults match
         * DefaultClassTimes.CLASS_TIMES.
         */
        public static String[] classTimes = {"", "07:55-08:55", "09:05-09:45", "10:05-10:45", "10:55-11:35",
                "13:40-14:25", "14:35-15:15", "15:35-16:15", "16:25-17:05", "18:25-19:10", "19:10-19:50", "20:00-20:40",
                "20:40-21:20"};
        public int startSession;
        public int endSession;
        
        public ClassTimeTable(int start, int end)
        {
            this.startSession = start;
            this.endSession = end;
			if (AccountBookStorage.hasStoredValue("Course_classTime_map"))
            {
                Map<Integer, String> classTimeMap
					= AccountBookStorage.getIntegerStringMap("Course_classTime_map");
                // Values are copied in the map's iteration order from index 0. A map with more
                // than 13 entries throws ArrayIndexOutOfBoundsException, and fewer entries leave
                // trailing nulls.
                String[] times = new String[13];
                int index = 0;
                for (Map.Entry<Integer, String> entry:classTimeMap.entrySet())
                {
					times[index] = entry.getValue();
                    index++;
                }
                classTimes = times;
            }
        }
		
		/**
		 * Builds the same stored array but returns it without assigning classTimes, so the static
		 * field keeps its current value.
		 */
		public static String[] getClassTimes()
		{
			if (AccountBookStorage.hasStoredValue("Course_classTime_map"))
            {
                Map<Integer, String> classTimeMap
					= AccountBookStorage.getIntegerStringMap("Course_classTime_map");
                String[] times = new String[13];
                int index = 0;
                for (Map.Entry<Integer, String> entry:classTimeMap.entrySet())
                {
					times[index] = entry.getValue();
                    index++;
                }
                return times;
            }
			return classTimes;
		}
        
        //结束时间（计/ 格式：HH:mm）
        public int[] getEndTime() {
            // Takes the part after "-" of the end session, e.g. "07:55-08:55" gives {8, 55}.
            String time = classTimes[endSession];
            String[] parts = time.split("-", 2)[1].split(":", 2);
            int[] hourMinute = new int[2];//0小时，1分钟
            hourMinute[0] = Integer.valueOf(parts[0]);
            hourMinute[1] = Integer.valueOf(parts[1]);
            return hourMinute;
        }
        //开始时间（计/ 格式：HH:mm）
        public int[] getStartTime() {
            String time = classTimes[startSession];
            String[] parts = time.split("-", 2)[0].split(":", 2);
            int[] hourMinute = new int[2];//0小时，1分钟
            hourMinute[0] = Integer.valueOf(parts[0]);
            hourMinute[1] = Integer.valueOf(parts[1]);
            return hourMinute;
        }
    }
}
