/*
 * A dialog with two wheel pickers for an academic year and a term. A tap on the card sends them to
 * the target fragment as one "year-term" string and then dismisses. Years and terms are built in
 * onCreate, and setupPickers sets defaults and listeners that track the current selection.
 * setTarget must be called before showing, or onCreate reads a null target.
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

import cn.drasalor.efficiency.UIcomponent.CourseBase.ui.pages.grade.LoginForGradeFragment;

import com.aigestudio.wheelpicker.WheelPicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class SemesterPickerDialog extends DialogFragment {
    public String selectedYear;
    public int selectedTerm;
    /**
     * years is shown by yearPicker and terms by termPicker.
     */
    public List<String> years = new ArrayList<>();
    public List<String> terms = new ArrayList<>();
    public LoginForGradeFragment target;
    public NumPickerBinding binding;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The target fragment is kept when the dialog is recreated, e.g. after a rotation.
        target = (LoginForGradeFragment) getTargetFragment();
        // Order matters: termPicker position 0 maps to term 1 and position 1 to term 2.
        terms.add("第一学期");
        terms.add("第二学期");
        populateYears();
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = BindingInflater.inflate(inflater, R.layout.dialog_xq_picker,container,false);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(getDialog().getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        setupPickers();
        binding.cardView.setOnClickListener((View v)->{
            // With the year entry "(Y-1)-Y" and term 2 the string is "(Y-1)-Y-2".
            target.setSelectedTerm(selectedYear+"-"+selectedTerm);
            dismiss();
        });
        return binding.getRoot();
    }

    public final void populateYears() {
        Date date=new Date();
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy", Locale.CHINA);
        String time=simpleDateFormat.format(date);
        // Year of the device clock, formatted as four digits, then parsed to an int.
        int year=Integer.parseInt(time);
        // Five entries, newest first: for current year Y they run from "(Y-1)-Y" down to
        // "(Y-5)-(Y-4)".
        for (int i=0;i<5;i++){
            years.add((year-i-1)+"-"+(year-i));
        }
    }

    public final void setupPickers() {
        styleWheelPicker(binding.yearPicker);
        binding.yearPicker.setData(years);
        styleWheelPicker(binding.termPicker);
        binding.termPicker.setData(terms);
        // Defaults mean a tap without scrolling still sends the first year and term 1.
        selectedYear=years.get(0);
        selectedTerm=1;
        binding.yearPicker.setOnItemSelectedListener((picker, data, position) -> {
            selectedYear=(String) data;
        });
        binding.termPicker.setOnItemSelectedListener((picker, data, position) -> {
            // position is 0-based, so this yields 1 or 2.
            selectedTerm=position+1;
        });
    }
    public final void styleWheelPicker(WheelPicker picker) {
        picker.setAtmospheric(true);
        picker.setCurved(true);
        picker.setItemTextSize(72);
        picker.setItemAlign(WheelPicker.ALIGN_CENTER);
        picker.setSelectedItemTextColor(Color.BLACK);
        picker.setItemSpace(40);
    }
    public void setTarget(LoginForGradeFragment fragment){
        target=fragment;
        // Storing it as the target fragment lets onCreate recover it after the dialog is
        // recreated.
        setTargetFragment(fragment, 0);
    }
}
