/*
 * Exercises CourseAlarmClockTipsDialog, which lists today's courses for the current week and
 * remembers the advance-time wheel in MMKV. Each row tap toggles a switch that starts either a
 * set-alarm intent or a dismiss-alarm intent. Both tests fix the current week at 5 through the
 * weekOffset preference and build courses around today's weekday from ClassTimeHelper, so the
 * expected rows do not depend on the day the tests run.
 */
package cn.drasalor.efficiency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.provider.AlarmClock;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatActivity;

import cn.drasalor.efficiency.util.litepal.Course;

import com.aigestudio.wheelpicker.WheelPicker;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public class CourseSettingsAlarmTest {

    @Test
    public void wheelAndSwitchesSetAndDismissAlarmsForTodaysCourses() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CourseWeekHelper weeks = new CourseWeekHelper(activity);
        // Storing 5 minus the week of year as weekOffset makes the current week 5, e.g. -15 in
        // week 20.
        activity.getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
                .putInt("weekOffset", 5 - weeks.getWeekOfYear()).commit();
        int today = new ClassTimeHelper(5).getTodayWeekday();
        new Course("数学", "王", today + " (1-8周)(1-2节)", "A1").save();
        // today % 7 + 1 is the next weekday, with 7 wrapping to 1, so this course is never today
        // and must not be listed.
        new Course("英语", "李", (today % 7 + 1) + " (1-8周)(3-4节)", "A2").save();
        // Weeks 3,5,7 include the current week 5, so this course is listed next to the weeks 1-8
        // course, giving the two rows counted below.
        new Course("物理", "张", today + " (3,5,7周)(3-4节)", "A3").save();
        // A stored wheel position of 2 must be restored when the dialog opens.
        MMKV.defaultMMKV().encode("CourseAlarmClockTipsDialog_WheelPicker_Position_int", 2);

        CourseAlarmClockTipsDialog dialog = new CourseAlarmClockTipsDialog();
        dialog.show(activity.getSupportFragmentManager(), "timePicker");
        ShadowLooper.idleMainLooper();
        WheelPicker wheel = dialog.getView().findViewById(R.id.advance_time_picker);
        assertEquals(2, wheel.getValue());
        // WheelPicker is moved through NumberPicker's private setValueInternal with notification
        // on, so the dialog's listener fires and toasts the 20-minute advance chosen at position
        // 1.
        Method turn = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        turn.setAccessible(true);
        turn.invoke(wheel, 1, true);
        assertEquals("  提前20分钟  ", ShadowToast.getTextOfLatestToast());

        ListView list = dialog.getView().findViewById(R.id.coursealarmclocktipsListView1);
        assertEquals(2, list.getAdapter().getCount());
        // Row 1 is the sections 3-4 course; with the 20-minute advance its alarm is expected at
        // 9:45, and the switch state is stored under row index 1.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Switch second = list.getChildAt(1).findViewById(R.id.coursealarmclocktipslistitemSwitch1);
        assertTrue(second.isChecked());
        Intent set = shadowOf(activity).getNextStartedActivity();
        assertEquals(AlarmClock.ACTION_SET_ALARM, set.getAction());
        assertEquals("物理", set.getStringExtra(AlarmClock.EXTRA_MESSAGE));
        assertEquals(9, set.getIntExtra(AlarmClock.EXTRA_HOUR, -1));
        assertEquals(45, set.getIntExtra(AlarmClock.EXTRA_MINUTES, -1));
        assertTrue(AccountBookStorage.getIntegerBooleanMap("CourseAlarmClockTipsDialog_Clock_Switch").get(1));
        ((BaseAdapter) list.getAdapter()).notifyDataSetChanged();
        list.layout(0, 0, list.getWidth(), list.getHeight());
        second = list.getChildAt(1).findViewById(R.id.coursealarmclocktipslistitemSwitch1);
        assertTrue(second.isChecked());

        // A second tap on the same row turns the switch off and sends a dismiss intent, with a
        // toast in place of a set time.
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertFalse(second.isChecked());
        assertEquals(AlarmClock.ACTION_DISMISS_ALARM, shadowOf(activity).getNextStartedActivity().getAction());
        assertEquals(" 需要手动关闭 ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anUnturnedWheelSetsTheAlarmTenMinutesEarly() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
                .putInt("weekOffset", 5 - new CourseWeekHelper(activity).getWeekOfYear()).commit();
        // The (5周) course is current only because week 5 is fixed above; no wheel is turned in
        // this test, so the 7:45 alarm comes from the dialog's default advance.
        new Course("数学", "王", new ClassTimeHelper(5).getTodayWeekday() + " (5周)(1-2节)", "A1").save();
        CourseAlarmClockTipsDialog dialog = new CourseAlarmClockTipsDialog();
        dialog.show(activity.getSupportFragmentManager(), "timePicker");
        ShadowLooper.idleMainLooper();

        ListView list = dialog.getView().findViewById(R.id.coursealarmclocktipsListView1);
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent set = shadowOf(activity).getNextStartedActivity();
        assertEquals(7, set.getIntExtra(AlarmClock.EXTRA_HOUR, -1));
        assertEquals(45, set.getIntExtra(AlarmClock.EXTRA_MINUTES, -1));
    }
}
