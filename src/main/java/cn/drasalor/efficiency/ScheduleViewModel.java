package cn.drasalor.efficiency;

import androidx.lifecycle.ViewModel;

/**
 * The week one timetable page shows.
 */
public class ScheduleViewModel extends ViewModel {
    public int week;

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }
}
