package cn.drasalor.efficiency;

import android.content.Context;
import android.graphics.Color;
import android.widget.GridLayout;

import androidx.core.content.ContextCompat;

import cn.drasalor.efficiency.UIcomponent.CourseBase.custom.CourseView;
import cn.drasalor.efficiency.util.litepal.Course;

import org.litepal.LitePal;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes the course blocks of one week page from the stored courses. A course's time reads
 * "d (weeks周)(a-b节)": weekday d (Monday 1) is the grid column and sessions a to b its rows;
 * weeks is a list such as "1-8,10,12".
 */
public class CourseViewProvider {
    public final ScheduleFragment fragment;

    public CourseViewProvider(ScheduleFragment fragment) {
        this.fragment = fragment;
    }

    /** The courses held in the page's week. */
    public List<CourseView> getCourseViews() {
        return makeViews(true);
    }

    /** The other courses, drawn grey under this week's. */
    public List<CourseView> getNonCurrentWeekCourseViews() {
        return makeViews(false);
    }

    public final List<CourseView> makeViews(boolean thisWeek) {
        Context context = fragment.requireContext();
        int textSize = new SettingsStore(context).getInt("text_size");
        int week = fragment.getCurrentWeek();
        List<CourseView> views = new ArrayList<>();
        for (Course course : LitePal.findAll(Course.class)) {
            String[] parts = course.getTime().split(" ", 2);
            String[] brackets = parts[1].split("\\)\\(", 2);
            String weeks = brackets[0].replace("(", "").replace("周", "");
            String[] sessions = brackets[1].replace(")", "").replace("节", "").split("-", 2);
            if (isInWeek(weeks, week) != thisWeek) continue;
            int day = Integer.parseInt(parts[0].trim());
            int start = Integer.parseInt(sessions[0].trim());
            int end = Integer.parseInt(sessions[1].trim());
            CourseView view = thisWeek
                    ? new CourseView(context, course, ContextCompat.getColor(context, R.color.course_block), Color.WHITE, textSize)
                    : new CourseView(context, course, fragment.getGrayColor(), fragment.getTextContentColor(), textSize);
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(
                    GridLayout.spec(start - 1, end - start + 1, GridLayout.FILL),
                    GridLayout.spec(day, 1, GridLayout.FILL, 1f));
            params.width = 0;
            params.height = 0;
            int margin = (int) context.getResources().getDisplayMetrics().density;
            params.setMargins(margin, margin, margin, margin);
            view.setLayoutParams(params);
            views.add(view);
        }
        return views;
    }

    /** Whether a week list such as "1-8,10,12" holds the week. */
    public static boolean isInWeek(String weeks, int week) {
        for (String item : weeks.split(",")) {
            String[] range = item.trim().split("-", 2);
            int first = Integer.parseInt(range[0].trim());
            int last = range.length > 1 ? Integer.parseInt(range[1].trim()) : first;
            if (week >= first && week <= last) return true;
        }
        return false;
    }
}
