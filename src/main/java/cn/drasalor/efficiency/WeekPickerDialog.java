/*
 * A dialog with two week wheels for picking a start and an end week from 1 to maxWeek. Tapping the
 * card passes the range to the target AddCourseTimeFragment through setWeekRange and dismisses.
 * The weeks list is filled in onCreate, before onCreateView styles the wheels with it. Choosing a
 * start week swaps the end wheel's data for the weeks from that start onward and resets the end to
 * the start.
 */
package cn.drasalor.efficiency;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class WeekPickerDialog extends DialogFragment {
    /**
     * Both default to 1, so a tap without scrolling sends the range 1 - 1.
     */
    public int startWeek = 1,endWeek = 1;
    public WeekPickerBinding binding;
    public List<Integer> weeks=new ArrayList<>();
    public AddCourseTimeFragment target;
    /**
     * Read in onCreate and by the start-week listener; changing it after onCreate does not change
     * the weeks list.
     */
    public int maxWeek=23;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The target fragment is kept when the dialog is recreated, e.g. after a rotation.
        target = (AddCourseTimeFragment) getTargetFragment();
        for (int i=1;i<=maxWeek;i++){
            weeks.add(i);
        }
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = BindingInflater.inflate(inflater, R.layout.dialog_week_picker,container,false);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(getDialog().getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        setupPickers();

        binding.cardView.setOnClickListener((View v)->{
            target.setWeekRange(startWeek,endWeek);
            dismiss();
        });

        return binding.getRoot();
    }

    public final void setupPickers() {
        styleWheelPicker(binding.startWeekPicker);
        styleWheelPicker(binding.endWeekPicker);
        binding.startWeekPicker.setOnItemSelectedListener((picker, data, position) -> {
            int week=(Integer)data;
            List<Integer> endWeeks=new ArrayList<>();
            // position is 0-based and weeks begin at 1, so position + 1 is the chosen week:
            // picking week 5 (position 4) gives the end wheel 5 to 23.
            for (int i = position+1; i<=maxWeek; i++)
                endWeeks.add(i);
            startWeek = week;
            binding.endWeekPicker.setData(endWeeks);
            binding.endWeekPicker.setSelectedItemPosition(0);
            // The end wheel was just moved to its first item, which equals startWeek, so the field
            // is kept in step.
            endWeek = startWeek;
        });
        binding.endWeekPicker.setOnItemSelectedListener((picker, data, position) -> {
            int week=(Integer)data;
            // If the end wheel shows a week before the start, it is moved to position startWeek -
            // 1 and endWeek is clamped to startWeek.
            if (week<startWeek) {
                picker.setSelectedItemPosition(startWeek - 1);
                endWeek = startWeek;
            } else endWeek = week;
        });
    }

    public final void styleWheelPicker(WheelPicker picker) {
        // Every wheel starts with the full weeks list; only the end wheel is later given a shorter
        // list.
        picker.setData(weeks);
        picker.setAtmospheric(true);
        picker.setCurved(true);
        picker.setItemTextSize(72);
        picker.setItemAlign(WheelPicker.ALIGN_CENTER);
        picker.setSelectedItemTextColor(Color.BLACK);
        picker.setItemSpace(40);
    }
    public void setTarget(AddCourseTimeFragment fragment){
        target=fragment;
        // Storing it as the target fragment lets onCreate recover it after recreation.
        setTargetFragment(fragment, 0);
    }
}
