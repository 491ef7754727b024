/*
 * Hosts the weekly timetable: a ViewPager whose pages come from WeekPagerAdapter, and a
 * HeaderFragment placed in the fragment_header container. The activity is the header's
 * WeekListener, so the header can make it jump the pager to the current week or reload the pages.
 * Page selections go the other way, telling the header which week to show. The adapter is rebuilt
 * on every resume, so course edits made on other screens appear when the user comes back.
 */
package cn.drasalor.efficiency.UIcomponent.CourseBase.ui.pages.main;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import cn.drasalor.efficiency.BindingInflater;
import cn.drasalor.efficiency.CMainBinding;
import cn.drasalor.efficiency.CourseWeekHelper;
import cn.drasalor.efficiency.R;
import cn.drasalor.efficiency.UIcomponent.CourseBase.custom.MyActivity;
import cn.drasalor.efficiency.WeekPagerAdapter;

public class CMainActivity extends MyActivity implements HeaderFragment.WeekListener {
    public ViewPager viewPager;
    public CMainBinding binding;
    public WeekPagerAdapter pagerAdapter;


    @Override
    public void jumpToCurrentWeek() {
        // Page index and week number are the same value, so week 5 is page 5; a new
        // CourseWeekHelper is created on every call.
        viewPager.setCurrentItem(new CourseWeekHelper(getApplicationContext()).getCurrentWeek());
    }

    /** 刷新 ViewPager 页面 Adapter */
    public final void refreshPagerAdapter() {
        runOnUiThread(() -> {
            // Fragments are rebuilt before the data-set change is announced, so the pager redraws
            // with fresh pages; posting to the UI thread lets this be called from any thread.
            pagerAdapter.reloadFragments();
            pagerAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 被带到前台启动时直接关闭
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            // Returning here keeps setupPager from running on an instance that is already
            // finishing.
            return;
        }

        // The binding must be set before setupPager, which takes the pager from binding.weekPager.
        binding = BindingInflater.setContentView(this, R.layout.cactivity_main);
        binding.setBackgroundColor(getThemeBackgroundColor());

        setupPager();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /** 设置 Pager Adapter 与监听器 */
    public final void setupPager() {
        viewPager = binding.weekPager;
        FragmentManager manager = getSupportFragmentManager();
        HeaderFragment headerFragment = new HeaderFragment();
        // The header is attached with a commit that tolerates saved state, so it is added even
        // after the activity state was saved.
        manager.beginTransaction()
                .replace(R.id.fragment_header, headerFragment)
                .commitAllowingStateLoss();
        pagerAdapter = new WeekPagerAdapter(manager);
        viewPager.setAdapter(pagerAdapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
            @Override
            public void onPageSelected(int position) {
                // For a page other than the current week the header shows that page's week; for
                // the current week refreshHeader restores the current-week display.
                if (position != new CourseWeekHelper(getApplicationContext()).getCurrentWeek()) {
                    headerFragment.setWeek(position);
                } else {
                    headerFragment.refreshHeader();
                }
            }
            @Override
            public void onPageScrollStateChanged(int state) {}
        });

        // 当前周在 1~22 之间时显示当前周，否则显示第 0 页
        int currentWeek = new CourseWeekHelper(getApplicationContext()).getCurrentWeek();
        // Example: a current week of 5 opens page 5, while 0 or 23 opens page 0; both comparisons
        // are evaluated because the operator is a single ampersand.
        boolean validInitialPage = (currentWeek > 0) & (currentWeek <= 22);
        viewPager.setCurrentItem(validInitialPage ? currentWeek : 0);
    }

    @Override
    public void onRefreshUI()
    {
        // 刷新 Adapter
        refreshPagerAdapter();
        // 更新状态栏和标题颜色
        applyStatusBarStyle();
        // 动态更新 label
        binding.setBackgroundColor(getThemeBackgroundColor());
    }

    /** 恢复界面时刷新重要内容 */
    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume picks up courses added or deleted while another screen was in
        // front.
        refreshPagerAdapter();
    }

}
