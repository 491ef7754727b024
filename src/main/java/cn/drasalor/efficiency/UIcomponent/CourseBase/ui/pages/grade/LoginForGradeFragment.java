/*
 * Holds the grade-query login form, with its bound views and the term to query. Tapping the term
 * field opens SemesterPickerDialog. setSelectedTerm keeps the chosen term and writes it into that
 * same field.
 */
package cn.drasalor.efficiency.UIcomponent.CourseBase.ui.pages.grade;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import cn.drasalor.efficiency.BindingInflater;
import cn.drasalor.efficiency.LoginBindingBase;
import cn.drasalor.efficiency.R;
import cn.drasalor.efficiency.SemesterPickerDialog;

/**
 * The grade-query login form: account, password, captcha and the term to query, picked with
 * SemesterPickerDialog.
 */
public class LoginForGradeFragment extends Fragment {
    public LoginBindingBase binding;
    /** The picked term, e.g. "2023-2024-1"; null until one is picked. */
    public String selectedTerm;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BindingInflater.inflate(inflater, R.layout.fragment_login_for_grade, container, false);
        // The dialog gets this fragment through setTarget, so a pick can be passed back to it.
        binding.selectXq.setOnClickListener(v -> {
            SemesterPickerDialog dialog = new SemesterPickerDialog();
            dialog.setTarget(this);
            // The dialog is shown on the parent fragment manager under the tag "xqPicker".
            dialog.show(getParentFragmentManager(), "xqPicker");
        });
        return binding.getRoot();
    }

    public void setSelectedTerm(String term) {
        selectedTerm = term;
        // The term text replaces the field's label, so the field now shows the current choice.
        binding.selectXq.setText(term);
    }
}
