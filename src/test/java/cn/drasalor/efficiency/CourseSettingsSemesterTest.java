/*
 * Checks that the term picked in SemesterPickerDialog is written back into the
 * LoginForGradeFragment form, including after the host activity is recreated while the picker is
 * open. The form is added to a bare AppCompatActivity. openPicker clicks the term field and
 * returns the dialog by its xqPicker tag. Expected strings are built from the current calendar
 * year Y.
 */
package cn.drasalor.efficiency;

import static org.junit.Assert.assertEquals;

import android.widget.NumberPicker;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import cn.drasalor.efficiency.UIcomponent.CourseBase.ui.pages.grade.LoginForGradeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Method;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class CourseSettingsSemesterTest {

    /**
     * Idling after the click is needed because the dialog fragment is committed asynchronously.
     * Without it, the lookup by tag would still return null.
     */
    private static SemesterPickerDialog openPicker(LoginForGradeFragment form) {
        form.binding.selectXq.performClick();
        ShadowLooper.idleMainLooper();
        return (SemesterPickerDialog) form.getParentFragmentManager().findFragmentByTag("xqPicker");
    }

    @Test
    public void pickedTermIsShownInTheForm() throws Exception {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity activity = controller.get();
        LoginForGradeFragment form = new LoginForGradeFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, form).commitNow();
        int year = Calendar.getInstance().get(Calendar.YEAR);

        SemesterPickerDialog picker = openPicker(form);
        // Confirming with both pickers untouched writes the default "(Y-1)-Y-1" into the form.
        picker.binding.cardView.performClick();
        assertEquals((year - 1) + "-" + year + "-1", form.binding.selectXq.getText().toString());

        picker = openPicker(form);
        // setValueInternal is private in NumberPicker. Calling it with notify set to true fires
        // the value-change listener the way a user scroll does.
        Method turn = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        turn.setAccessible(true);
        // Year index 4 and term index 1 give "(Y-5)-(Y-4)-2", whereas the untouched index 0 gives
        // "(Y-1)-Y". Term index 1 gives the suffix 2.
        turn.invoke(picker.binding.yearPicker, 4, true);
        turn.invoke(picker.binding.termPicker, 1, true);
        picker.binding.cardView.performClick();
        assertEquals((year - 5) + "-" + (year - 4) + "-2", form.selectedTerm);
        assertEquals(form.selectedTerm, form.binding.selectXq.getText().toString());

        // Recreating with the picker open restores both fragments. The form is looked up again
        // because the old reference belongs to the destroyed activity. Confirming the restored
        // picker unchanged must write the default term into the new form.
        openPicker(form);
        controller.recreate();
        FragmentManager manager = controller.get().getSupportFragmentManager();
        ((SemesterPickerDialog) manager.findFragmentByTag("xqPicker")).binding.cardView.performClick();
        form = (LoginForGradeFragment) manager.findFragmentById(android.R.id.content);
        assertEquals((year - 1) + "-" + year + "-1", form.binding.selectXq.getText().toString());
    }
}
