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
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * Three wheels pick a start value, an end value (both 1 to 12) and a weekday. A tap on the card
 * reports them to the listener and closes the dialog.
 */
public class WheelPickerDialog extends DialogFragment {

    public TimePickerBinding binding;
    /**
     * Both defaults are 1 to match the first item of sections, as selectedWeekday matches the first
     * weekday.
     */
    public int startSection = 1, endSection = 1;
    public List<String> weekdays;
    public String selectedWeekday = "星期一";
    public List<Integer> sections = new ArrayList<>();
    public AddCourseTimeFragment listener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener is kept as the target fragment when the dialog is recreated, e.g. after a
        // rotation.
        listener = (AddCourseTimeFragment) getTargetFragment();
        for (int i = 1; i <= 12; i++)
            sections.add(i);

        weekdays = Arrays.asList("星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日");

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = BindingInflater.inflate(inflater,R.layout.dialog_jc_picker,container,false);
        // The title feature has to be requested before the dialog shows its content, which
        // onCreateView precedes.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        Objects.requireNonNull(getDialog().getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        setupPickers();
        binding.cardView.setOnClickListener(v -> {
            // The listener must be set through setListener before the first tap, or this call
            // throws.
            listener.setSectionTime(startSection, endSection, selectedWeekday);
            dismiss();
        });
        return binding.getRoot();
    }

    public final void setupPickers() {
        styleWheel(binding.startSectionPicker);
        binding.startSectionPicker.setData(sections);
        styleWheel(binding.endSectionPicker);
        binding.endSectionPicker.setData(sections);

        styleWheel(binding.weekdayPicker);
        binding.weekdayPicker.setData(weekdays);

        // The second picker offers only values from the first picker's value up to 12
        binding.startSectionPicker.setOnItemSelectedListener((picker, data, position) -> {
            // Position is zero-based over 1 to 12, so position + 1 equals the picked value. For
            // example, picking 5 (position 4) leaves 5 to 12, and endSection becomes 5 to match
            // index 0.
            position++;
            List<Integer> endSections = new ArrayList<>();
            while (position <= 12) {
                endSections.add(position);
                position++;
            }
            startSection = (int) data;
            binding.endSectionPicker.setData(endSections);
            binding.endSectionPicker.setSelectedItemPosition(0);
            endSection = startSection;
        });

        // Keep the second value from falling below the first one
        binding.endSectionPicker.setOnItemSelectedListener((picker, data, position) -> {
            if ((int) data < startSection) {
                // In a 1 to 12 list, index startSection - 1 holds startSection; for example, 3 is at
                // index 2.
                position = startSection - 1;
                picker.setSelectedItemPosition(position);
                endSection = startSection;
            } else
                endSection = (int) data;
        });

        binding.weekdayPicker.setOnItemSelectedListener((picker, data, position) -> selectedWeekday = (String) data);
    }

    /**
     * Shared so all three wheels look alike.
     */
    public final void styleWheel(WheelPicker wheelPicker) {
        wheelPicker.setAtmospheric(true);
        wheelPicker.setCurved(true);
        wheelPicker.setItemTextSize(72);
        wheelPicker.setItemAlign(WheelPicker.ALIGN_CENTER);
        wheelPicker.setSelectedItemTextColor(Color.BLACK);
        wheelPicker.setItemSpace(40);
    }

    public void setListener(AddCourseTimeFragment listener) {
        this.listener = listener;
        setTargetFragment(listener, 0);
    }
}
