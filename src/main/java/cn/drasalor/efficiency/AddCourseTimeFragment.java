/*
 * Edits one course time slot: a weekday, a section range and a week range, shown on a card. The
 * section and week rows open picker dialogs, and the week dialog reports back through
 * setWeekRange. The hosting activity is cast to Listener in onCreateView, so it must implement it.
 * A save passes this fragment to the activity; a delete notifies the activity and then hides the
 * card.
 */
package cn.drasalor.efficiency;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.drasalor.efficiency.UIcomponent.CourseBase.custom.MyFragment;

public class AddCourseTimeFragment extends MyFragment {

    /**
     * onSave receives the fragment itself, so the host reads the slot from its public fields.
     */
    public static interface Listener{
        void onSave(AddCourseTimeFragment slot);
        void onDelete();
    }
    public Listener listener;
    /**
     * These stay 0 until setSectionTime runs; weekday is whatever CourseTimeParser returns for the
     * label.
     */
    public int weekday=0,
    startSection=0,
    endSection=0;
    /**
     * These are set only by setWeekRange, which WeekPickerDialog calls when its card is tapped.
     */
    public int startWeek=0,
            endWeek=0;
    public SettingsBinding binding;

    public AddCourseTimeFragment() {
    }

    @Override
    public void onRefreshUI() {
        // Reads binding, so it must not run before onCreateView has inflated it.
        binding.setCardColor(getThemeBackgroundColor());
        binding.setTextColor(getTextContentColor());
        binding.setBackgroundColor(getGrayColor());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = BindingInflater.inflate(inflater, R.layout.fragment_add_course_time,container,false);
        // Throws ClassCastException if the hosting activity does not implement Listener.
        listener = (Listener)getActivity();

        binding.sectionRow.setOnClickListener((view)->{
            showSectionPicker();
        });
        binding.weekRow.setOnClickListener((view)->{
           showWeekPicker();
        });
        // deleteCard deletes the slot; a tap anywhere else on the slot's card saves it.
        binding.deleteCard.setOnClickListener((view)->{
            onDeleteClicked();
        });
        binding.cardView.setOnClickListener((view)->{
            onSaveClicked();
        });

        onRefreshUI();
        return binding.getRoot();
    }

    /**
     * The slot's card is hidden only after the listener has been told about the delete.
     */
    public final void onDeleteClicked() {
        listener.onDelete();
        setDeleteVisible(false);
    }
    public final void showSectionPicker(){
        WheelPickerDialog wheelPickerDialog=new WheelPickerDialog();
        // With no fragment manager (fragment not attached) the tap simply does nothing.
        if (getFragmentManager()!=null){
            wheelPickerDialog.setListener(this);
            wheelPickerDialog.show(getFragmentManager(),"jcPicker");
        }
    }
    public final void onSaveClicked() {
        listener.onSave(this);
    }
    /**
     * Must run after onCreateView, since it writes to binding. For example, start=3 and end=4 show
     * the title weekdayLabel + "  3 - 4节".
     */
    public void setSectionTime(int start, int end, String weekdayLabel){
        startSection = start;
        endSection = end;
        CourseTimeParser courseTimeParser = new CourseTimeParser();
        weekday = courseTimeParser.parseWeekday(weekdayLabel);
        binding.sectionText.setText(weekdayLabel+"  " + startSection + " - " + endSection + "节");
    }
    public final void showWeekPicker() {
        WeekPickerDialog weekPickerDialog = new WeekPickerDialog();
        if (getFragmentManager() != null) {
            // setTarget also registers this as the dialog's target fragment, so the dialog finds
            // it again after recreation.
            weekPickerDialog.setTarget(this);
            weekPickerDialog.show(getFragmentManager(), "weekPicker");
        }

    }
    public void setWeekRange(int start,int end){
        startWeek = start;
        endWeek = end;
        // For example, 1 and 16 show "1 - 16周".
        binding.weekText.setText(startWeek + " - " + endWeek + "周");
    }
    /**
     * GONE removes the card from layout entirely; true makes it VISIBLE again.
     */
    public void setDeleteVisible(boolean visible) {
        if (visible) {
            binding.cardView.setVisibility(View.VISIBLE);
        } else {
            binding.cardView.setVisibility(View.GONE);
        }
    }
}
