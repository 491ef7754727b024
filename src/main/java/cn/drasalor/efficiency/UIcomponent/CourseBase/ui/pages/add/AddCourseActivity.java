package cn.drasalor.efficiency.UIcomponent.CourseBase.ui.pages.add;

import android.os.Bundle;

import cn.drasalor.efficiency.AddCourseTimeFragment;
import cn.drasalor.efficiency.BindingInflater;
import cn.drasalor.efficiency.EditProfileBinding;
import cn.drasalor.efficiency.R;
import cn.drasalor.efficiency.ToastUtil;
import cn.drasalor.efficiency.UIcomponent.CourseBase.custom.MyActivity;
import cn.drasalor.efficiency.util.litepal.Course;

/**
 * Adds a course: its name, teacher and place, and one time slot per AddCourseTimeFragment in the
 * time container. Saving a slot stores the course with that slot as one row, whose time reads
 * "d (s-e周)(a-b节)", and takes the slot off the screen.
 */
public class AddCourseActivity extends MyActivity implements AddCourseTimeFragment.Listener {
    public EditProfileBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BindingInflater.setContentView(this, R.layout.activity_add_course);
        binding.cardView.setOnClickListener(v -> finish());
        binding.addTimeText.setOnClickListener(v -> addSlot());
        onRefreshUI();
        if (savedInstanceState == null) {
            addSlot();
        }
    }

    public final void addSlot() {
        getSupportFragmentManager().beginTransaction()
                .add(R.id.time, new AddCourseTimeFragment())
                .commitAllowingStateLoss();
    }

    @Override
    public void onRefreshUI() {
        applyStatusBarStyle();
        binding.setBackgroundColor(getThemeBackgroundColor());
        binding.setTextColor(getTextContentColor());
        binding.setScrollBackgroundColor(getThemeBackgroundColor());
    }

    @Override
    public void onSave(AddCourseTimeFragment slot) {
        String name = binding.nameEdit.getText().toString().trim();
        if (name.isEmpty()) {
            ToastUtil.show(this, "课程名称不能为空");
        } else if (slot.weekday == 0 || slot.startSection == 0 || slot.startWeek == 0) {
            ToastUtil.show(this, "请选择上课时间和周数");
        } else {
            String time = slot.weekday + " (" + slot.startWeek + "-" + slot.endWeek + "周)("
                    + slot.startSection + "-" + slot.endSection + "节)";
            new Course(name, binding.teacherEdit.getText().toString().trim(), time,
                    binding.placeEdit.getText().toString().trim()).save();
            slot.setDeleteVisible(false);
            ToastUtil.show(this, "添加成功");
        }
    }

    /** The deleted slot has hidden itself, and nothing of it was stored. */
    @Override
    public void onDelete() {
    }
}
