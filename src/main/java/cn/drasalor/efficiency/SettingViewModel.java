package cn.drasalor.efficiency;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

/**
 * The timetable settings, kept in SettingsStore: the course reminder switch, the display switches
 * and the course text size (10 to 24 sp, shown by a seek bar from 0).
 */
public class SettingViewModel extends AndroidViewModel {
    public final SettingsStore store;

    public SettingViewModel(@NonNull Application application) {
        super(application);
        store = new SettingsStore(application);
    }

    public boolean isResidentEnabled() {
        return store.getBoolean("resident");
    }

    public void setResidentEnabled(boolean enabled) {
        store.setBoolean("resident", enabled);
    }

    /** The reminder switch, under the name the layout binds. */
    public boolean isBackground() {
        return isResidentEnabled();
    }

    public int getTextSize() {
        return store.getInt("text_size");
    }

    public void setTextSize(int size) {
        store.setInt("text_size", size);
    }

    public int getSeekBarProgress() {
        return getTextSize() - 10;
    }

    public String getSeekBarText() {
        return getTextSize() + "sp";
    }

    /** Hides the courses of other weeks in the timetable. */
    public boolean isTimeHide() {
        return store.getBoolean("ui_not_current_week");
    }

    public void setTimeHide(boolean value) {
        store.setBoolean("ui_not_current_week", value);
    }

    public boolean isTimeWeek() {
        return store.getBoolean("ui_time_week");
    }

    public void setTimeWeek(boolean value) {
        store.setBoolean("ui_time_week", value);
    }

    public boolean isTimeXq() {
        return store.getBoolean("ui_time_xq");
    }

    public void setTimeXq(boolean value) {
        store.setBoolean("ui_time_xq", value);
    }

    public boolean isTimeYear() {
        return store.getBoolean("ui_time_year");
    }

    public void setTimeYear(boolean value) {
        store.setBoolean("ui_time_year", value);
    }

    public boolean isTitleColor() {
        return store.getBoolean("ui_title_color");
    }

    public void setTitleColor(boolean value) {
        store.setBoolean("ui_title_color", value);
    }
}
