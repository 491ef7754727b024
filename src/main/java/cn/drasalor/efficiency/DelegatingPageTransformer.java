package cn.drasalor.efficiency;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import java.util.Locale;

// Page change callback that hands the scroll offset of every attached child to a single page transformer.
public final class DelegatingPageTransformer extends ViewPager2.O0000Oo0 {
    public ViewPager2.O0000OoO delegate;
    public final LinearLayoutManager layoutManager;

    public DelegatingPageTransformer(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public ViewPager2.O0000OoO getDelegate() {
        return delegate;
    }

    public void setDelegate(ViewPager2.O0000OoO delegate) {
        this.delegate = delegate;
    }

    @Override
    public void O000000o(int position) {
    }

    /**
     * Gives every attached child an offset relative to the scrolling page. A null delegate makes
     * this a no-op.
     */
    @Override
    public void O000000o(int position, float positionOffset, int positionOffsetPixels) {
        if (delegate == null) {
            return;
        }

        float n = -positionOffset;
        // A null child aborts the whole pass with IllegalStateException rather than skipping that
        // view.
        for (int i = 0; i < layoutManager.O00000oO(); i++) {
            final View view = layoutManager.O00000o(i);
            if (view == null) {
                throw new IllegalStateException(String.format(Locale.US, "LayoutManager returned a null child at pos %d/%d" +
                        " while transforming pages", i, layoutManager.O00000oO()));
            }
            final int currPos = layoutManager.O0000Ooo(view);
            // With position 2 and positionOffset 0.25, a child whose O0000Ooo value is 3 gets 0.75
            // and one at 2 gets -0.25.
            final float viewOffset = n + (currPos - position);

            delegate.O000000o(view, viewOffset);
        }
    }

    @Override
    public void O00000Oo(int state) {
    }
}
