/*
 * Tests the class-time settings screen. Its RecyclerView shows one editable time range per
 * section, filled from the Course_classTime_map store or from DefaultClassTimes, and checks input
 * both while typing and on save. A range can also be built from two TimePickerDialogs. A
 * successful save writes the map, schedules job 1 and finishes the activity.
 */
package cn.drasalor.efficiency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.TimePickerDialog;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.drasalor.efficiency.UIcomponent.CourseBase.ui.pages.setting.SettingClassTime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CourseSettingsClassTimeTest {

    private static EditText row(SettingClassTime activity, int position) {
        RecyclerView list = activity.findViewById(R.id.classtime_list);
        // The list is laid out 4000 pixels tall so view holders exist for the positions used;
        // without a layout pass findViewHolderForAdapterPosition would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.et_test);
    }

    @Test
    public void typedTimeIsSavedAndTheKeepAliveJobScheduled() {
        SettingClassTime activity = Robolectric.buildActivity(SettingClassTime.class).setup().get();
        EditText first = row(activity, 0);
        // Adapter position 0 is section 1, so it shows index 1 of the defaults and the label 第1节.
        assertEquals(DefaultClassTimes.CLASS_TIMES[1], first.getText().toString());
        TextView label = (TextView) ((android.view.View) first.getParent()).findViewById(R.id.text);
        assertEquals("第1节", label.getText().toString());

        first.setText("08:00-08:45");
        activity.findViewById(R.id.Save).performClick();

        assertEquals("08:00-08:45", AccountBookStorage.getIntegerStringMap("Course_classTime_map").get(1));
        assertEquals("  √设置成功  ", ShadowToast.getTextOfLatestToast());
        JobScheduler scheduler = (JobScheduler) activity.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        assertEquals(1, scheduler.getAllPendingJobs().get(0).getId());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void storedTimesFillTheRowsAndBadInputIsRefused() {
        Map<Integer, String> stored = new HashMap<>();
        // Key 0 is left empty and keys 1 to 12 hold ranges built from the last digit: key 3 gives
        // 13:00-13:40, while key 10 gives 10:00-10:40 and key 12 gives 12:00-12:40.
        for (int i = 0; i <= 12; i++) stored.put(i, i == 0 ? "" : "1" + (i % 10) + ":00-1" + (i % 10) + ":40");
        AccountBookStorage.saveIntegerStringMap("Course_classTime_map", stored);
        SettingClassTime activity = Robolectric.buildActivity(SettingClassTime.class).setup().get();
        EditText third = row(activity, 2);
        assertEquals("13:00-13:40", third.getText().toString());

        // Rows are rebound before typing; the count check then proves a single bad edit raises
        // exactly one toast, so a rebind may not leave a second checker on the field.
        activity.classTimeList.getAdapter().notifyDataSetChanged();
        third = row(activity, 2);
        int toasts = ShadowToast.shownToastCount();
        third.setText("1300");
        assertEquals(" 格式不正确 ", ShadowToast.getTextOfLatestToast());
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        // A range in the right shape but with an hour of 99 is refused by Save with its own toast
        // text.
        third.setText("13:00-99:00");
        activity.findViewById(R.id.Save).performClick();
        assertEquals("  格式不正确!  ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pickingStartAndEndFillsTheRow() {
        SettingClassTime activity = Robolectric.buildActivity(SettingClassTime.class).setup().get();
        EditText first = row(activity, 0);
        ((android.view.View) first.getParent()).findViewById(R.id.sure).performClick();
        TimePickerDialog start = (TimePickerDialog) ShadowDialog.getLatestDialog();
        start.updateTime(8, 5);
        start.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TimePickerDialog end = (TimePickerDialog) ShadowDialog.getLatestDialog();
        end.updateTime(9, 40);
        end.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("08:05-09:40", first.getText().toString());
        assertEquals("设置成功: 08:05-09:40", ShadowToast.getTextOfLatestToast());
    }
}
