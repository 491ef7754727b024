/*
 * Renders one week of the timetable: a header with per-day dates, a highlighted card for today
 * when the shown week is the current one, and course views that open a course info page when
 * clicked. The week comes from weekIndex, which setWeekIndex must set before onCreateView.
 * onCreateView copies it into the view model and then builds the header and courses in order. A
 * header click animates the header card's height between 20 and 40 dp, with the expanded flag
 * choosing the direction. onRefreshUI only sends a broadcast for other components to handle.
 */
package cn.drasalor.efficiency;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import cn.drasalor.efficiency.UIcomponent.CourseBase.custom.CourseView;
import cn.drasalor.efficiency.UIcomponent.CourseBase.custom.MyFragment;
import cn.drasalor.efficiency.UIcomponent.CourseBase.ui.pages.info.CourseInfoActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ScheduleFragment extends MyFragment {
    public int weekIndex;
    /**
     * true means the next header click grows the card to 40 dp; each animation flips the flag as
     * it starts.
     */
    public boolean expanded = true;
    public ScheduleBindingBase binding;
    public CourseViewProvider courseViewProvider;
    public ScheduleViewModel viewModel;
    @SuppressLint("WrongConstant")
    @Override
    public void onRefreshUI() {
        // Sent only while the fragment is attached to an activity; receivers of this action do the
        // refresh.
        Intent refreshIntent = new Intent("REFRESH_UI");
        refreshIntent.addFlags(
                16777216
        );
        //发送那个广播
        if (getActivity()!=null){
            getActivity().sendBroadcast(refreshIntent);
        }
    }






    /**
     * expanded starts true, so the first click runs the 20 to 40 dp animation.
     */
    public final void toggleCardHeight() {
        if (expanded) {
            expandCardHeight();
        } else {
            shrinkCardHeight();
        }
    }
    public final void shrinkCardHeight() {
        // Values are pixels from dpToPx. Each frame writes the height into the card's layout
        // params and reapplies them.
        ValueAnimator animator = ValueAnimator.ofInt(dpToPx(40), dpToPx(20));
        animator.addUpdateListener(animation -> {
            ViewGroup.LayoutParams layoutParams = binding.headerCard.getLayoutParams();
            layoutParams.height = (int) animation.getAnimatedValue();
            // A page left during the 300 ms animation is detached, and its frames are skipped.
            if (getActivity() == null) return;
            getActivity().runOnUiThread(()->{
                binding.headerCard.setLayoutParams(layoutParams);
            });
        });
        animator.setDuration(300);
        animator.start();
        // The flag flips when the animation starts, so a second click within the 300 ms starts the
        // opposite animation at once.
        expanded = true;
    }

    public final void expandCardHeight() {
        ValueAnimator animator = ValueAnimator.ofInt(dpToPx(20), dpToPx(40));
        animator.addUpdateListener(animation -> {
            ViewGroup.LayoutParams layoutParams = binding.headerCard.getLayoutParams();
            layoutParams.height = (int) animation.getAnimatedValue();
            if (getActivity() == null) return;
            getActivity().runOnUiThread(()->{
                binding.headerCard.setLayoutParams(layoutParams);
            });

        });
        animator.setDuration(300);
        animator.start();
        expanded = false;
    }
    public int getCurrentWeek(){
        // Returns the week copied from weekIndex in onCreateView.
        return viewModel.getWeek();
    }


    /**刷新今日*/

    public final void refreshToday(){
        // Applies getTextContentColor to the binding's content colour.
        binding.setContentColor(
                getTextContentColor()
        );
    }

    /**高亮今日*/
    public final void highlightToday() {
        // 获取当前日期
        Date currentDate = new Date();

        // 格式化当前日期为星期几，如 "周一"、"周二" 等
        SimpleDateFormat dayOfWeekFormat = new SimpleDateFormat("E", Locale.CHINA);
        String todayDayOfWeek = dayOfWeekFormat.format(currentDate);

        // Only the card whose case matches today's formatted day name gets this colour; if nothing
        // matches, no card changes.
        int color = getGrayColor();
        // 根据当前的星期几，高亮显示对应的CardView
        switch (todayDayOfWeek) {
            case "周一":
                binding.mondayCard.setCardBackgroundColor(color);
                break;
            case "周二":
                binding.tuesdayCard.setCardBackgroundColor(color);
                break;
            case "周三":
                binding.wednesdayCard.setCardBackgroundColor(color);
                break;
            case "周四":
                binding.thursdayCard.setCardBackgroundColor(color);
                break;
            case "周五":
                binding.fridayCard.setCardBackgroundColor(color);
                break;
            case "周六":
                binding.saturdayCard.setCardBackgroundColor(color);
                break;
            case "周日":
                binding.sundayCard.setCardBackgroundColor(color);
                break;
        }
    }

    /**在binding.courseContainer中添加课程*/
    public final void addCourseViews(){
        // Returns early when detached, since SettingsStore needs a context.
        if (getContext()==null)return;
        // With this setting off, other-week course views are added first, so the current week's
        // views, added later, draw over them.
        if (!new SettingsStore(getContext()).getBoolean("ui_not_current_week")){
            for (CourseView courseView :courseViewProvider.getNonCurrentWeekCourseViews()){
                // 给每个CourseView设置点击事件
                binding.courseContainer.addView(courseView);
                setCourseClickListener(courseView);
            }
        }
        for (CourseView courseView :courseViewProvider.getCourseViews()){
            // 给每个CourseView设置点击事件、
            try {
                binding.courseContainer.addView(courseView);
            }catch (Exception e){
                //添加失败时忽略
            }
            setCourseClickListener(courseView);
        }
    }
    @SuppressLint("SetTextI18n")
    public final void updateWeekDates() {
        CourseWeekHelper weekHelper = new CourseWeekHelper(getContext());
        // 获取当前日期
        Calendar currentDate = Calendar.getInstance();

        // 获取当前年份: the year the week is counted in, Monday first as CourseWeekHelper counts, so the
        // last days of December that lie in week 1 take next year's week 1.
        currentDate.setFirstDayOfWeek(Calendar.MONDAY);
        int year = currentDate.getWeekYear();

        // 获取周数
        int weekOfYear = weekIndex - weekHelper.getWeekOffset() - 1;
        // 设置日历以便获取指定周的第一天（周一）
        Calendar firstDayOfWeek = getWeekDate(year,weekOfYear);
        // 创建一个包含更新 TextView 所需信息的列表
        List<TextView> textViews = new ArrayList<>();
        textViews.add(binding.mondayDate);
        textViews.add(binding.tuesdayDate);
        textViews.add(binding.wednesdayDate);
        textViews.add(binding.thursdayDate);
        textViews.add(binding.fridayDate);
        textViews.add(binding.saturdayDate);
        textViews.add(binding.sundayDate);

        // 更新每个 TextView
        for (TextView textView : textViews) {
            // MONTH is zero-based, hence the +1. The date advances one day per label, so the seven
            // labels run Monday to Sunday across month ends, such as 1/30, 1/31, 2/1.
            textView.setText((firstDayOfWeek.get(Calendar.MONTH) + 1) + "/" + firstDayOfWeek.get(Calendar.DAY_OF_MONTH));

            // 增加一天
            firstDayOfWeek.add(Calendar.DAY_OF_MONTH, 1);
        }
    }
    public final void setCourseClickListener(CourseView courseView) {
        // The view id is passed as the "id" extra that CourseInfoActivity receives.
        courseView.setOnClickListener(v -> {
            // 在这里处理课程卡片的点击事件
            // 打开课程信息页面
            Intent intent = new Intent(getActivity(), CourseInfoActivity.class);
            intent.putExtra("id",courseView.getId());
            startActivity(intent);
        });
    }



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = BindingInflater.inflate(inflater, R.layout.fragment_schedule, container, false);
        viewModel = new ScheduleViewModel();
        // 获取 ViewModel 实例
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication())).get(ScheduleViewModel.class);
        // Set before the current-week check below, which reads it back.
        viewModel.setWeek(weekIndex);

        // Built before addCourseViews, which asks it for the views.
        courseViewProvider = new CourseViewProvider(this);
        if (viewModel.getWeek() == (new CourseWeekHelper(getContext()).getCurrentWeek())){
            highlightToday();
        }
        refreshToday();
        updateWeekDates();
        addCourseViews();


        binding.headerCard.setOnClickListener(v -> {
            toggleCardHeight();
        });

        return binding.getRoot();
    }

    public void setWeekIndex(int weekIndex){
        this.weekIndex = weekIndex;
    }
    // 将dp转换为px的方法
    public final int dpToPx(float dp) {
        // Rounds to the nearest pixel: 15 dp at density 1.5 gives 22.5, plus 0.5 is 23.
        return (int) (dp * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    public Calendar getWeekDate(int year, int weekOfYear) {
        Calendar currentDate = Calendar.getInstance();
        currentDate.set(Calendar.YEAR, year);
        // Weeks start on Monday, as CourseWeekHelper counts them, and setting DAY_OF_WEEK
        // afterwards moves to the Monday of that week.
        currentDate.setFirstDayOfWeek(Calendar.MONDAY);
        // weekOfYear + 1 undoes the subtraction of 1 in updateWeekDates; year is the week-based
        // year passed in.
        currentDate.set(Calendar.WEEK_OF_YEAR, weekOfYear + 1);

        // 设置星期几为星期一
        currentDate.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);

        return currentDate;
    }
}
