package cn.drasalor.efficiency;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The timetable header's texts: the week shown and whether it is the current week.
 */
public class CourseCardViewModel extends AndroidViewModel {
    public int currentWeek;
    public int week;

    public CourseCardViewModel(@NonNull Application application) {
        super(application);
        reloadCurrentWeek();
    }

    /** Reads the current week again, after its offset was changed, and shows it. */
    public void reloadCurrentWeek() {
        currentWeek = new CourseWeekHelper(getApplication()).getCurrentWeek();
        showCurrentWeek();
    }

    public void showCurrentWeek() {
        week = currentWeek;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public String getWeekText() {
        return "第" + week + "周";
    }

    /** Today's date on the current week, else a hint that a tap goes back to it. */
    public String getSubtitle() {
        if (week == currentWeek) {
            return new SimpleDateFormat("M月d日 E", Locale.CHINA).format(new Date());
        }
        return "非本周 · 点击回到本周";
    }
}
