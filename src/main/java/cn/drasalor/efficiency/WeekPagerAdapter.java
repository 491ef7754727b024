/*
 * A pager adapter over a list of ScheduleFragment pages, one per week, 23 in all.
 * notifyDataSetChanged sets a counter to the page count. getItemPosition then returns
 * POSITION_NONE until the counter runs out, so the pager recreates every page instead of keeping
 * the old ones.
 */
package cn.drasalor.efficiency;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class WeekPagerAdapter extends FragmentStatePagerAdapter {
    public List<Fragment> weekFragments;
    public int pendingUpdates = 0;
    public WeekPagerAdapter(FragmentManager fm) {
        super(fm);
        weekFragments = new ArrayList<>();

        // week + 1 gives the pages week indices 1 to 23.
        for (int week = 0; week < 23; week++) {
            ScheduleFragment weekFragment = new ScheduleFragment();
            weekFragment.setWeekIndex(week + 1);
            weekFragments.add(week, weekFragment);
        }
    }

    public void reloadFragments(){
        // The pager sees the new fragments only after notifyDataSetChanged marks each page for
        // recreation.
        weekFragments.clear();
        for (int week = 0; week < 23; week++) {
            ScheduleFragment weekFragment = new ScheduleFragment();
            weekFragment.setWeekIndex(week);
            weekFragments.add(week, weekFragment);
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return weekFragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return weekFragments.get(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // With 23 pages, the next 23 calls return POSITION_NONE and the counter ends at 0; after
        // that the default result applies.
        if (pendingUpdates > 0) {
            pendingUpdates--;
            return POSITION_NONE; // 告诉适配器此项数据已改变，需要重新生成
        }
        return super.getItemPosition(object);
    }
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public void notifyDataSetChanged() {
        // getCount is the list size, normally 23.
        pendingUpdates =  getCount(); // 标记需要更新的页面数量
        super.notifyDataSetChanged();
    }
}
