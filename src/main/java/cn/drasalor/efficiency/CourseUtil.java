/*
 * Filters the stored courses down to those ClassTimeHelper matches for the current week, and cuts
 * a section range out of course text.
 */
package cn.drasalor.efficiency;

import android.content.Context;

import cn.drasalor.efficiency.util.litepal.Course;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class CourseUtil {
  public static int currentWeek;
  public static List<Course> todayCourses = new ArrayList<>();

  public static List<Course> getTodayCourses(Context context) {
    // The same static list is cleared and refilled on every call, so a list returned earlier
    // changes too.
    todayCourses.clear();
    List<Course> allCourses = LitePal.findAll(Course.class);
    currentWeek = new CourseWeekHelper(context).getCurrentWeek();
    if (!allCourses.isEmpty()) {
      for (Course course : allCourses) {
        // 按第一个空格拆分上课时间
        String[] scheduledTime = course.getTime().split(" ", 2);

        ClassTimeHelper matcher = new ClassTimeHelper(currentWeek);
        if (matcher.matchesCourseSchedule(scheduledTime)) {
          todayCourses.add(course);
        }
      }
    }
    return todayCourses;
  }

  // 取出第一个")("之后的部分，并去掉其中的")"
  public static String extractSectionRange(String text) {
    // Example: "(a)(1-2)" splits into "(a" and "1-2)", giving "1-2". Text without ")(" has no
    // element [1], so indexing it throws.
    return text.split("\\)\\(", 2)[1].replace(")", "");
  }
}
