/*
 * Sets and reads a view's transition alpha where the platform method exists, otherwise plain
 * alpha. The first NoSuchMethodError clears a static flag shared by all instances, so later calls
 * skip the attempt. prepareAlpha and restoreAlpha do nothing.
 */
package cn.drasalor.efficiency;

import android.annotation.SuppressLint;
import android.view.View;

public class ViewAlphaCompat extends ViewTransitionBase {
    public static boolean transitionAlphaSupported = true;

    @Override
    @SuppressLint("NewApi")
    public void setTransitionAlpha(View view, float alpha) {
        if (transitionAlphaSupported) {
            try {
                view.setTransitionAlpha(alpha);
                return;
            } catch (NoSuchMethodError e) {
                // From now on every instance goes straight to setAlpha/getAlpha.
                transitionAlphaSupported = false;
            }
        }
        view.setAlpha(alpha);
    }

    @Override
    @SuppressLint("NewApi")
    public float getTransitionAlpha(View view) {
        if (transitionAlphaSupported) {
            try {
                return view.getTransitionAlpha();
            } catch (NoSuchMethodError e) {
                transitionAlphaSupported = false;
            }
        }
        return view.getAlpha();
    }

    @Override
    public void prepareAlpha(View view) {}

    @Override
    public void restoreAlpha(View view) {}
}
