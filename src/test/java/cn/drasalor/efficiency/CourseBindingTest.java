/*
 * Checks the layout-to-binding wiring returned by BindingInflater and the two-way data binding of
 * the settings list. The table pairs each layout id with the exact binding class inflate must
 * return, and no binding may keep pending work once the main looper is idle. A second case binds a
 * SettingViewModel and checks both directions: stored values appear in the views, and a switch
 * toggle is written through to SettingsStore.
 */
package cn.drasalor.efficiency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CourseBindingTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(app, R.style.AppTheme));

    @Test
    public void everyMappedLayoutBindsToItsBindingClass() {
        Object[][] layouts = {
                {R.layout.activity_add_course, ItemCourseBinding.class},
                {R.layout.activity_course_info, MainLayoutBinding.class},
                {R.layout.activity_grade, GradeViewBinding.class},
                {R.layout.activity_setting, SettingListBinding.class},
                {R.layout.cactivity_main, ScheduleHeaderBinding.class},
                {R.layout.dialog_get_course, LoginDialogBinding.class},
                {R.layout.dialog_jc_picker, JcPickerDialogBinding.class},
                {R.layout.dialog_week_picker, WeekPickerDialogBinding.class},
                {R.layout.dialog_xq_picker, YearPickerDialogBinding.class},
                {R.layout.fragment_add_course_time, CourseCardBinding.class},
                {R.layout.fragment_header, FragmentHeaderBinding.class},
                {R.layout.fragment_login_for_grade, LoginBinding.class},
                {R.layout.fragment_schedule, FragmentScheduleBinding.class},
                {R.layout.fragment_setting_classtimes, ClassTimeBinding.class},
                {R.layout.fragment_setting_list, SettingBinding.class},
        };
        for (Object[] layout : layouts) {
            // Inflates with no parent and no attach, so each binding is tested alone; the class
            // comparison is exact, so a subclass would fail it.
            ViewDataBinding binding = BindingInflater.inflate(inflater, (int) layout[0], null, false);
            assertEquals(layout[1], binding.getClass());
            // Idling the main looper lets bindings scheduled after inflation run before
            // hasPendingBindings is checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(binding.hasPendingBindings());
        }
    }

    @Test
    public void settingsBindingShowsAndStoresTheViewModel() {
        SettingBindingBase binding = BindingInflater.inflate(inflater, R.layout.fragment_setting_list, null, false);
        SettingViewModel viewModel = new SettingViewModel(app);
        viewModel.setTextSize(16);
        binding.setViewModel(viewModel);
        shadowOf(Looper.getMainLooper()).idle();
        // A text size of 16 is expected at seek-bar progress 6, ten below the size, while the
        // label shows the size itself as 16sp.
        assertEquals(6, binding.textSizeSeekBar.getProgress());
        assertEquals("16sp", binding.textSizeLabel.getText().toString());

        // The stored flag is read back without idling the looper, so the write must happen
        // directly in the switch's change path.
        binding.timeHide.setChecked(true);
        assertTrue(new SettingsStore(app).getBoolean("ui_not_current_week"));
    }
}
