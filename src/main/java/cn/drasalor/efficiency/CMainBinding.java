package cn.drasalor.efficiency;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

/**
 * Base of the timetable screen's binding: the root, the header container and the week pager, plus
 * the colour the root is painted with.
 */
public abstract class CMainBinding extends ViewDataBinding {
    public final FrameLayout fragmentHeader;
    public final ConstraintLayout rootLayout;
    public final ViewPager weekPager;
    public Integer backgroundColor;

    public CMainBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout fragmentHeader,
                        ConstraintLayout rootLayout, ViewPager weekPager) {
        super(bindingComponent, root, localFieldCount);
        this.fragmentHeader = fragmentHeader;
        this.rootLayout = rootLayout;
        this.weekPager = weekPager;
    }

    public abstract void setBackgroundColor(Integer backgroundColor);
}
