/*
 * Shows the details of one course, looked up by the "id" extra of the starting intent, and lets
 * the user delete it. onCreate inflates the binding, applies the theme colors through onRefreshUI,
 * then bindCourseData fills the name, teacher, place, week and section views, using splitTime to
 * cut the stored time string into its two bracketed ranges. Confirming the delete dialog removes
 * the database row, broadcasts "REFRESH_UI" and closes the screen.
 */
package cn.drasalor.efficiency.UIcomponent.CourseBase.ui.pages.info;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import cn.drasalor.efficiency.BindingInflater;
import cn.drasalor.efficiency.CardItemBinding;
import cn.drasalor.efficiency.R;
import cn.drasalor.efficiency.UIcomponent.CourseBase.custom.MyActivity;
import cn.drasalor.efficiency.util.litepal.Course;

import org.litepal.LitePal;

public class CourseInfoActivity extends MyActivity {


    public CardItemBinding binding;
    /**
     * Set by bindCourseData and read later by the delete dialog, so it is the row that was shown;
     * a missing "id" extra leaves it at 0.
     */
    public int courseId;

    // 取第一个空格之后的部分，按 ")(" 拆成两段并去掉括号
    public final String[] splitTime(String rawTime) {
        // Worked example: "Mon (1-16)(3-4)" gives parts[1] = "(1-16)(3-4)", splitting on ")("
        // gives "(1-16" and "3-4)", and stripping the brackets returns {"1-16", "3-4"}. Input
        // without a space or without ")(" leaves too few parts, and the indexing throws.
        String[] parts = rawTime.split(" ", 2);
        String weekRange = parts[1].split("\\)\\(", 2)[0].replace("(", "");
        String sectionRange = parts[1].split("\\)\\(", 2)[1].replace(")", "");
        return new String[]{weekRange, sectionRange};
    }

    // 显示删除确认对话框
    @SuppressLint("WrongConstant")
    public final void showDeleteDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("删除课程");
        builder.setMessage("确认要删除这节课吗?");

        // 设置返回键可关闭对话框
        builder.setCancelable(true);

        builder.setPositiveButton("确认", (dialog, which) -> {
            // The row is deleted before the broadcast, so any screen that reloads on "REFRESH_UI"
            // no longer finds this course.
            LitePal.delete(Course.class, courseId);  // 根据ID删除课程

            // 广播通知刷新界面
            Intent refreshIntent = new Intent("REFRESH_UI");
            // 隐藏标志 FLAG_RECEIVER_INCLUDE_BACKGROUND
            refreshIntent.addFlags(16777216);
            sendBroadcast(refreshIntent);
            // The course shown here no longer exists, so the screen is closed instead of left
            // showing stale data.
            finish();  // 关闭当前Activity
        });
        builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
        builder.create().show();
    }

    public final void bindCourseData() {
        courseId = getIntent().getIntExtra("id", 0);
        // The lookup uses the same id that the delete dialog later removes.
        Course course = LitePal.find(Course.class, courseId);
        binding.nameView.setText(course.getName());
        binding.teacherView.setText(course.getTeacher());
        binding.placeView.setText(course.getPlace());
        String[] timeParts = splitTime(course.getTime());
        // The second bracket goes to sectionsView and the first to weeksView.
        binding.sectionsView.setText(timeParts[1]);
        binding.weeksView.setText(timeParts[0]);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to exist before onRefreshUI and bindCourseData run, because both write
        // into it.
        binding = BindingInflater.setContentView(this, R.layout.activity_course_info);
        onRefreshUI();
        bindCourseData();

        binding.cardView.setOnClickListener(v -> finish());              // 返回
        binding.deleteView.setOnClickListener(v -> showDeleteDialog());  // 删除
    }

    @Override
    public void onRefreshUI() {
        binding.setBackgroundColor(getThemeBackgroundColor());
        binding.setTitleTextColor(getTitleTextColor());
        binding.setTextColor(getTextContentColor());
        applyStatusBarStyle();
    }
}
