/*
 * Drives adding, viewing and deleting a course end to end under Robolectric. The timetable's add
 * card launches AddCourseActivity, the section and week picker dialogs fill the time slot
 * fragment, and saving writes a Course row through LitePal. The timetable or the info screen is
 * then checked against that row. Picker wheels are moved through turn so their listeners fire, and
 * the main looper is idled after each click that posts work.
 */
package cn.drasalor.efficiency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.NumberPicker;

import androidx.fragment.app.FragmentManager;

import cn.drasalor.efficiency.UIcomponent.CourseBase.custom.CourseView;
import cn.drasalor.efficiency.UIcomponent.CourseBase.ui.pages.add.AddCourseActivity;
import cn.drasalor.efficiency.UIcomponent.CourseBase.ui.pages.info.CourseInfoActivity;
import cn.drasalor.efficiency.UIcomponent.CourseBase.ui.pages.main.CMainActivity;
import cn.drasalor.efficiency.UIcomponent.CourseBase.ui.pages.main.HeaderFragment;
import cn.drasalor.efficiency.util.litepal.Course;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CourseAddTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Runs the timetable test's reset helper before each case, then stores 2 minus the current
        // week of year as the offset, e.g. -18 in week 20, so the current teaching week is 2,
        // inside the 2-8 week range the first test picks.
        CourseTimetableTest.forgetTheLastTestsViewModelFactory();
        new SettingsStore(app).setWeekOffset(2 - new CourseWeekHelper(app).getWeekOfYear());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Turns a wheel as a user does, so its listener hears the new item. */
    private static void turn(NumberPicker wheel, int position) throws Exception {
        // NumberPicker.setValue updates the wheel without notifying its listener, so the private
        // setValueInternal is called by reflection with true as the second argument, which makes
        // the picker report the change.
        Method setValue = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        setValue.setAccessible(true);
        setValue.invoke(wheel, position, true);
    }

    /**
     * Finds the drawn course block by course id inside the page the pager currently shows; a null
     * result means that course is not on the visible timetable page.
     */
    private static CourseView block(CMainActivity activity, int id) {
        ScheduleFragment page = (ScheduleFragment) activity.pagerAdapter.getItem(activity.viewPager.getCurrentItem());
        return page.binding.courseContainer.findViewById(id);
    }

    @Test
    public void aSlotPickedAndSavedIsStoredAndShownOnTheTimetable() throws Exception {
        ActivityController<CMainActivity> timetable = Robolectric.buildActivity(CMainActivity.class).setup();
        idle();
        HeaderFragment header = (HeaderFragment) timetable.get().getSupportFragmentManager()
                .findFragmentById(R.id.fragment_header);
        // The add card is expected to start an activity, and its intent builds AddCourseActivity;
        // the timetable is paused and stopped as it would be behind the new screen, so the later
        // restart can be observed.
        header.binding.addCard.performClick();
        Intent add = shadowOf(timetable.get()).getNextStartedActivity();
        timetable.pause().stop();
        AddCourseActivity activity = Robolectric.buildActivity(AddCourseActivity.class, add).setup().get();
        idle();
        activity.binding.nameEdit.setText("线性代数");
        activity.binding.teacherEdit.setText("周老师");
        activity.binding.placeEdit.setText("C303");
        FragmentManager manager = activity.getSupportFragmentManager();
        AddCourseTimeFragment slot = (AddCourseTimeFragment) manager.findFragmentById(R.id.time);

        slot.binding.sectionRow.performClick();
        idle();
        WheelPickerDialog sections = (WheelPickerDialog) manager.findFragmentByTag("jcPicker");
        // The assertion below fixes how positions map to values: start position 2 reads as section
        // 3, end position 1 as section 4 (start plus position), and weekday position 2 as the
        // third weekday.
        turn(sections.binding.startSectionPicker, 2);
        turn(sections.binding.endSectionPicker, 1);
        turn(sections.binding.weekdayPicker, 2);
        sections.binding.cardView.performClick();
        assertEquals("星期三  3 - 4节", slot.binding.sectionText.getText().toString());

        slot.binding.weekRow.performClick();
        idle();
        WeekPickerDialog weeks = (WeekPickerDialog) manager.findFragmentByTag("weekPicker");
        // Start position 1 reads as week 2 and end position 6 as week 8, again the start plus the
        // end position.
        turn(weeks.binding.startWeekPicker, 1);
        turn(weeks.binding.endWeekPicker, 6);
        weeks.binding.cardView.performClick();
        assertEquals("2 - 8周", slot.binding.weekText.getText().toString());

        // Tapping the slot's card saves the course; the stored time string packs weekday, week
        // range and section range as 3 (2-8周)(3-4节), the same layout the other tests build by
        // hand.
        slot.binding.cardView.performClick();
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        Course course = LitePal.findAll(Course.class).get(0);
        assertEquals("3 (2-8周)(3-4节)", course.getTime());
        assertEquals("周老师", course.getTeacher());

        // Bringing the timetable back to the front must show a block for the new course's id,
        // because its weeks 2-8 include the current week 2 fixed in setUp.
        timetable.restart().start().resume();
        idle();
        assertNotNull(block(timetable.get(), course.getId()));
    }

    @Test
    public void pickersRecreatedWithTheScreenStillFillTheSlot() {
        ActivityController<AddCourseActivity> controller = Robolectric.buildActivity(AddCourseActivity.class).setup();
        idle();
        AddCourseTimeFragment slot = (AddCourseTimeFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.time);
        slot.binding.sectionRow.performClick();
        slot.binding.weekRow.performClick();
        // Both picker dialogs are open when the activity is recreated; the fragment manager
        // restores them under their tags, and their confirm cards must still reach the new slot
        // fragment.
        controller.recreate();
        idle();
        FragmentManager manager = controller.get().getSupportFragmentManager();
        ((WheelPickerDialog) manager.findFragmentByTag("jcPicker")).binding.cardView.performClick();
        ((WeekPickerDialog) manager.findFragmentByTag("weekPicker")).binding.cardView.performClick();
        // The slot is fetched again because recreation replaced the instance read before;
        // untouched wheels give the first weekday, section 1 to 1 and week 1 to 1.
        slot = (AddCourseTimeFragment) manager.findFragmentById(R.id.time);
        assertEquals("星期一  1 - 1节", slot.binding.sectionText.getText().toString());
        assertEquals("1 - 1周", slot.binding.weekText.getText().toString());
    }

    @Test
    public void aCourseWithoutANameIsNotStored() {
        AddCourseActivity activity = Robolectric.buildActivity(AddCourseActivity.class).setup().get();
        idle();
        AddCourseTimeFragment slot = (AddCourseTimeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.time);
        // Section and week are set directly on the slot, so the missing name is the only thing
        // that can block the save.
        slot.setSectionTime(1, 2, "星期一");
        slot.setWeekRange(1, 16);
        slot.binding.cardView.performClick();
        assertEquals("课程名称不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(LitePal.findAll(Course.class).isEmpty());
    }

    @Test
    public void detailsShowTheCourseAndDeletingRemovesItFromTheTimetable() {
        Course course = new Course("大学物理", "钱老师", "4 (1-16周)(5-6节)", "D404");
        course.save();
        CMainActivity timetable = Robolectric.buildActivity(CMainActivity.class).setup().get();
        idle();
        assertNotNull(block(timetable, course.getId()));

        Intent intent = new Intent(app, CourseInfoActivity.class).putExtra("id", course.getId());
        CourseInfoActivity info = Robolectric.buildActivity(CourseInfoActivity.class, intent).setup().get();
        assertEquals("大学物理", info.binding.nameView.getText().toString());
        assertEquals("钱老师", info.binding.teacherView.getText().toString());
        assertEquals("D404", info.binding.placeView.getText().toString());
        // The info screen splits the stored time string: (1-16周) shows as 1-16周 and (5-6节) as
        // 5-6节, while weekday 4 is not checked here.
        assertEquals("1-16周", info.binding.weeksView.getText().toString());
        assertEquals("5-6节", info.binding.sectionsView.getText().toString());

        info.binding.deleteView.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("删除课程", shadowOf(dialog).getTitle().toString());
        // Confirming the delete dialog must remove the row, finish the info screen and drop the
        // block from the timetable that stayed open, with no lifecycle call on it, only an idle of
        // the main looper.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(info.isFinishing());
        assertNull(LitePal.find(Course.class, course.getId()));
        assertNull(block(timetable, course.getId()));
    }
}
