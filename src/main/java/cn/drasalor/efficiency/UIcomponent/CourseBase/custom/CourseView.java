package cn.drasalor.efficiency.UIcomponent.CourseBase.custom;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import cn.drasalor.efficiency.util.litepal.Course;

/**
 * One course block of the timetable. Its view id is the course's row id, which the page passes on
 * to the details screen.
 */
public class CourseView extends AppCompatTextView {
    public final Course course;

    public CourseView(Context context, Course course, int color, int textColor, int textSizeSp) {
        super(context);
        this.course = course;
        setId(course.getId());
        setText(course.getName() + "\n@" + course.getPlace());
        setTextColor(textColor);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        setGravity(Gravity.CENTER);
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        background.setCornerRadius(6 * getResources().getDisplayMetrics().density);
        setBackground(background);
    }
}
