/*
 * Each scroll callback gives a child's offset relative to the scrolled position, so pages left of
 * the current one get negative values and pages to the right get positive ones. The delegate is
 * read fresh on every callback and can be swapped or cleared at any time. Selection and
 * scroll-state callbacks do nothing, so only scroll offsets drive the transforms.
 */
package cn.drasalor.efficiency;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import java.util.Locale;

// Page change callback that hands the scroll offset of every attached child to a single page transformer.
public final class DelegatingPageTransformer extends ViewPager2.OnPageChangeCallback {
    /**
     * Setting this to null stops the transforms without detaching the callback from the pager.
     */
    public ViewPager2.PageTransformer delegate;
    public final LinearLayoutManager layoutManager;

    public DelegatingPageTransformer(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public ViewPager2.PageTransformer getDelegate() {
        return delegate;
    }

    public void setDelegate(ViewPager2.PageTransformer delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // With no delegate the children are not even walked.
        if (delegate == null) {
            return;
        }

        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            final View view = layoutManager.getChildAt(i);
            // A null child means the child count and the children disagree. The loop throws at the
            // first such child, naming its index and the count, instead of skipping it.
            if (view == null) {
                throw new IllegalStateException(String.format(Locale.US, "LayoutManager returned a null child at pos %d/%d" +
                        " while transforming pages", i, layoutManager.getChildCount()));
            }
            final int currPos = layoutManager.getPosition(view);
            // With position 2 and positionOffset 0.25, a child whose getPosition value is 3 gets 0.75
            // and one at 2 gets -0.25.
            final float viewOffset = -positionOffset + (currPos - position);

            delegate.transformPage(view, viewOffset);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
