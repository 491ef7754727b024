/*
 * Exercises the weekly timetable in CMainActivity: which week the pager opens on, where a stored
 * course block sits and what it opens, hiding courses outside the current week, setting the week
 * from the header, and showing courses saved while the screen was stopped. Each test first sets
 * the current week by storing an offset in SettingsStore. It then builds the activity and idles
 * the main looper so the pages and header are filled. The helpers read views from the current
 * pager page's ScheduleFragment binding and from the HeaderFragment. A course block is found by
 * using the course's database id as its view id.
 */
package cn.drasalor.efficiency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelProvider;

import cn.drasalor.efficiency.UIcomponent.CourseBase.custom.CourseView;
import cn.drasalor.efficiency.UIcomponent.CourseBase.ui.pages.info.CourseInfoActivity;
import cn.drasalor.efficiency.UIcomponent.CourseBase.ui.pages.main.CMainActivity;
import cn.drasalor.efficiency.UIcomponent.CourseBase.ui.pages.main.HeaderFragment;
import cn.drasalor.efficiency.util.litepal.Course;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class CourseTimetableTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** AndroidX keeps the first test's application in its factory; each test has a new one. */
    @Before
    public void setUp() throws Exception {
        forgetTheLastTestsViewModelFactory();
    }

    /**
     * sInstance is a private static field of the factory, and setting it to null makes the next
     * lookup create a new factory.
     */
    static void forgetTheLastTestsViewModelFactory() throws Exception {
        Field instance = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * The stored offset is the wanted week minus the calendar week of the year. For week 5 in
     * calendar week 20, the offset is -15.
     */
    private void setCurrentWeek(int week) {
        new SettingsStore(app).setWeekOffset(week - new CourseWeekHelper(app).getWeekOfYear());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ScheduleFragment page(CMainActivity activity) {
        // The page is taken from the adapter at the pager's current position, so it follows
        // whichever week the pager shows.
        return (ScheduleFragment) activity.pagerAdapter.getItem(activity.viewPager.getCurrentItem());
    }

    private static HeaderFragment header(CMainActivity activity) {
        return (HeaderFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_header);
    }

    private static CourseView block(CMainActivity activity, Course course) {
        // Returns the block whose view id is the course's database id, or null when that course is
        // not drawn on the page.
        return page(activity).binding.courseContainer.findViewById(course.getId());
    }

    /**
     * Native graphics and a fixed 360x640dp screen give real text measurement, which the one-line
     * checks below depend on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void pagerOpensOnTheCurrentWeek() {
        setCurrentWeek(5);
        CMainActivity activity = Robolectric.buildActivity(CMainActivity.class).setup().get();
        idle();
        // The pager item index equals the week number, so week 5 opens at item 5.
        assertEquals(5, activity.viewPager.getCurrentItem());
        assertEquals(5, page(activity).getCurrentWeek());
        ScheduleBindingBase binding = page(activity).binding;
        CardView[] days = {binding.mondayCard, binding.tuesdayCard, binding.wednesdayCard, binding.thursdayCard,
                binding.fridayCard, binding.saturdayCard, binding.sundayCard};
        // Calendar numbers Sunday 1 through Saturday 7. Adding 5 and taking mod 7 maps Monday (2)
        // to 0 and Sunday (1) to 6, matching the order of the card arrays.
        int today = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7;
        assertEquals(app.getColor(R.color.course_gray), days[today].getCardBackgroundColor().getDefaultColor());
        // Today's card shows today's date, in the week page's content colour.
        TextView[] dates = {binding.mondayDate, binding.tuesdayDate, binding.wednesdayDate, binding.thursdayDate,
                binding.fridayDate, binding.saturdayDate, binding.sundayDate};
        Calendar now = Calendar.getInstance();
        // Month is zero-based in Calendar, so it is shifted by one. For example, month index 2 and
        // day 7 give "3/7".
        assertEquals((now.get(Calendar.MONTH) + 1) + "/" + now.get(Calendar.DAY_OF_MONTH), dates[today].getText().toString());
        assertEquals(app.getColor(R.color.course_content_text), dates[today].getCurrentTextColor());
        assertEquals("第5周", header(activity).binding.titleText.getText().toString());
        // Beside the three cards, the week title and the date each stay on one line.
        assertEquals(1, header(activity).binding.titleText.getLineCount());
        assertEquals(1, header(activity).binding.subtitleText.getLineCount());

        // Leaving the page while its header animates.
        ScheduleFragment left = page(activity);
        // Clicking the header card starts its animation. Jumping to item 15 without smooth scroll,
        // then idling 300 ms, must leave the old page detached from the activity.
        left.binding.headerCard.performClick();
        activity.viewPager.setCurrentItem(15, false);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertNull(left.getActivity());
    }

    @Test
    public void storedCourseShowsOnItsDayAndOpensItsDetails() {
        setCurrentWeek(3);
        // The time string gives day 2, weeks 1-8 and 10, and sessions 3-4, so the block is drawn
        // in the current week 3.
        Course course = new Course("高等数学", "王老师", "2 (1-8,10周)(3-4节)", "A101");
        course.save();
        CMainActivity activity = Robolectric.buildActivity(CMainActivity.class).setup().get();
        idle();

        CourseView view = block(activity, course);
        ScheduleBindingBase binding = page(activity).binding;
        // The block must sit within 2 pixels of the Tuesday card on the left, and one pixel below
        // the top of the session3 row.
        assertTrue(Math.abs(view.getLeft() - binding.tuesdayCard.getLeft()) <= 2);
        assertEquals(binding.courseContainer.findViewById(R.id.session3).getTop(), view.getTop() - 1);

        // Clicking the block opens CourseInfoActivity with the course id passed under the "id"
        // extra.
        view.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CourseInfoActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(course.getId(), started.getIntExtra("id", 0));
    }

    @Test
    public void otherWeeksCoursesShowUnlessTheSettingHidesThem() {
        setCurrentWeek(3);
        // Weeks 9-16 do not include the current week 3, yet the block is still drawn by default.
        Course course = new Course("体育", "赵老师", "5 (9-16周)(1-2节)", "操场");
        course.save();
        CMainActivity activity = Robolectric.buildActivity(CMainActivity.class).setup().get();
        idle();
        assertNotNull(block(activity, course));

        // Setting ui_not_current_week and refreshing the UI removes blocks for courses outside the
        // current week.
        new SettingsStore(app).setBoolean("ui_not_current_week", true);
        activity.onRefreshUI();
        idle();
        assertNull(block(activity, course));
    }

    @Test
    public void settingTheCurrentWeekRefusesTooLargeAndJumpsToTheNewWeek() {
        setCurrentWeek(3);
        CMainActivity activity = Robolectric.buildActivity(CMainActivity.class).setup().get();
        idle();
        int storedOffset = new CourseWeekHelper(app).getWeekOffset();

        // Clicking the week title opens the dialog for entering the current week.
        header(activity).binding.titleText.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.input)).setText("23");
        // Entering 23 is refused with a toast, and the stored offset stays as it was.
        dialog.findViewById(R.id.btn_ok).performClick();
        assertEquals("周数应小于22", ShadowToast.getTextOfLatestToast());
        assertEquals(storedOffset, new CourseWeekHelper(app).getWeekOffset());

        header(activity).binding.titleText.performClick();
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.input)).setText("6");
        dialog.findViewById(R.id.btn_ok).performClick();
        // After 6 is accepted and the looper runs, the week helper, the pager position and the
        // title all move to week 6.
        idle();
        assertEquals(6, new CourseWeekHelper(app).getCurrentWeek());
        assertEquals(6, activity.viewPager.getCurrentItem());
        assertEquals("第6周", header(activity).binding.titleText.getText().toString());
    }

    @Test
    public void returningToTheTimetableShowsACourseAddedMeanwhile() {
        setCurrentWeek(4);
        ActivityController<CMainActivity> controller = Robolectric.buildActivity(CMainActivity.class).setup();
        idle();
        Course course = new Course("英语", "李老师", "1 (1-16周)(1-2节)", "B202");
        // The course is not saved yet, so the page is checked for a view with id 1 instead, which
        // must be absent.
        assertNull(page(controller.get()).binding.courseContainer.findViewById(1));

        // Saving while the activity is stopped, then restarting and resuming it, must redraw the
        // page so the new block appears without recreating the activity.
        controller.pause().stop();
        course.save();
        controller.restart().start().resume();
        idle();
        assertNotNull(block(controller.get(), course));
    }
}
