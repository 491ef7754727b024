/*
 * Drives the course settings screen under Robolectric and checks what it does through MMKV keys,
 * the shadow NotificationManager, toasts, dialogs, started intents and the LitePal course table.
 * Each test builds SettingActivity through open, which returns the SettingFragment in the
 * setting_list container, and then reads that fragment's binding and view model directly. The
 * resident-notice test and the screen share the default MMKV instance, so a second activity opened
 * later restores what the first one wrote. The import test starts from one saved course and checks
 * the table after each dialog submission.
 */
package cn.drasalor.efficiency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import cn.drasalor.efficiency.UIcomponent.CourseBase.ui.pages.setting.SettingActivity;
import cn.drasalor.efficiency.UIcomponent.CourseBase.ui.pages.setting.SettingClassTime;
import cn.drasalor.efficiency.util.litepal.Course;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CourseSettingsScreenTest {
    /**
     * Default MMKV instance, read and written by both the test and the screen, so keys set here
     * reach the fragment.
     */
    private final MMKV kv = MMKV.defaultMMKV();

    /**
     * setup runs create, start and resume. Idling the main looper afterwards lets posted work
     * finish before the fragment is looked up, so its binding is in place when a test reads it.
     */
    private static SettingFragment open(ActivityController<SettingActivity> controller) {
        controller.setup();
        ShadowLooper.idleMainLooper();
        return (SettingFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.setting_list);
    }

    @Test
    public void residentSwitchAndItsTwoNoticeKinds() {
        kv.encode("Note_ListText", "买牛奶");
        SettingFragment fragment = open(Robolectric.buildActivity(SettingActivity.class));
        NotificationManager notifications = (NotificationManager) fragment.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // The notice kind buttons start disabled and become enabled only once the switch is on.
        assertFalse(fragment.binding.residentButton.isEnabled());

        fragment.binding.residentSwitch.performClick();
        assertTrue(fragment.binding.residentButton.isEnabled());
        // Choosing the resident kind stores the resident flag and the rb1s id as the notice type,
        // and posts exactly one notification.
        fragment.binding.residentButton.performClick();
        assertTrue(kv.decodeBool("Course_isResident_Notification"));
        assertEquals(R.id.rb1s, kv.decodeInt("Course_Judge_Notification_type"));
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        assertEquals("     常驻通知     ", ShadowToast.getTextOfLatestToast());

        // Switching to the advance kind stores rb2s as the type and clears the posted notice, so
        // the count drops from 1 to 0.
        fragment.binding.advanceButton.performClick();
        assertFalse(kv.decodeBool("Note_isResident_Notification"));
        assertEquals(R.id.rb2s, kv.decodeInt("Course_Judge_Notification_type"));
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());

        // A fresh activity reads the same MMKV values, so the switch and the advance button come
        // back checked. Turning the switch off then disables the kind buttons and removes the note
        // text stored at the start.
        SettingFragment reopened = open(Robolectric.buildActivity(SettingActivity.class));
        assertTrue(reopened.binding.residentSwitch.isChecked());
        assertTrue(reopened.binding.advanceButton.isChecked());
        reopened.binding.residentSwitch.performClick();
        assertFalse(reopened.binding.advanceButton.isEnabled());
        assertFalse(kv.containsKey("Note_ListText"));
    }

    @Test
    public void textSizeIntroClassTimesAndBack() {
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class);
        SettingFragment fragment = open(controller);
        // Progress 6 must show as 16sp in the label and reach the view model as the number 16.
        fragment.binding.textSizeSeekBar.setProgress(6);
        assertEquals("16sp", fragment.binding.textSizeLabel.getText().toString());
        assertEquals(16, fragment.viewModel.getTextSize());

        fragment.binding.introButton.performClick();
        // The intro text is read from the standard android message view of the dialog.
        AlertDialog intro = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) intro.findViewById(android.R.id.message)).getText().toString().contains("导入"));

        fragment.binding.classTimeButton.performClick();
        // The class-time button starts SettingClassTime, which shows up as the next started intent
        // on the shadow activity. The back icon then finishes the activity.
        assertEquals(SettingClassTime.class.getName(),
                shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        controller.get().binding.ivBack.performClick();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void importReplacesAllCoursesAndRefusesEmptyOrBadInput() {
        // One course is saved before the screen opens, and every refused import must leave this
        // single row in place.
        new Course("旧课", "王", "1 (1-16周)(1-2节)", "A1").save();
        SettingFragment fragment = open(Robolectric.buildActivity(SettingActivity.class));

        fragment.binding.importButton.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming with no text must show the empty-input toast. Idling the looper lets the
        // posted toast and any database work run before the check.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(1, LitePal.findAll(Course.class).size());
        // A blank, the JSON literal null, a lone object instead of an array, and cut-off JSON must
        // each give the bad-format toast and keep the old course.
        for (String bad : new String[] {" ", "null", "{\"name\":\"高数\"}", "[{"}) {
            fragment.binding.importButton.performClick();
            dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(android.R.id.text1)).setText(bad);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals("格式不正确", ShadowToast.getTextOfLatestToast());
            assertEquals(1, LitePal.findAll(Course.class).size());
        }

        fragment.binding.importButton.performClick();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(android.R.id.text1)).setText(
                "[{\"name\":\"高数\",\"teacher\":\"李\",\"time\":\"2 (1-8周)(3-4节)\",\"place\":\"B2\"},"
                        + "{\"name\":\"英语\",\"teacher\":\"张\",\"time\":\"3 (9周)(5-6节)\",\"place\":\"C3\"}]");
        // A valid array of two objects replaces the stored course. The table then holds exactly
        // these two, with the first name and the second time matching the array's order.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        List<Course> courses = LitePal.findAll(Course.class);
        assertEquals(2, courses.size());
        assertEquals("高数", courses.get(0).getName());
        assertEquals("3 (9周)(5-6节)", courses.get(1).getTime());
    }
}
