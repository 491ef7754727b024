package cn.drasalor.efficiency.UIcomponent.CourseBase.ui.pages.add;

import android.os.Bundle;

import cn.drasalor.efficiency.AddCourseTimeFragment;
import cn.drasalor.efficiency.BindingInflater;
import cn.drasalor.efficiency.EditProfileBinding;
import cn.drasalor.efficiency.R;
import cn.drasalor.efficiency.UIcomponent.CourseBase.custom.MyActivity;

/**
 * Adds a course: its name, teacher and place, and one time slot per AddCourseTimeFragment.
 */
public class AddCourseActivity extends MyActivity implements AddCourseTimeFragment.Listener {
    public EditProfileBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BindingInflater.setContentView(this, R.layout.activity_add_course);
        binding.cardView.setOnClickListener(v -> finish());
        onRefreshUI();
    }

    @Override
    public void onRefreshUI() {
        applyStatusBarStyle();
        binding.setSelectedPosition(getThemeBackgroundColor());
        binding.setListSize(getTextContentColor());
        binding.setItemCount(getThemeBackgroundColor());
    }

    @Override
    public void onSave(AddCourseTimeFragment slot) {
    }

    @Override
    public void onDelete() {
    }
}
