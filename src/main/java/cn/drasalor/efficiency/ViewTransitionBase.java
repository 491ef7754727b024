package cn.drasalor.efficiency;

import android.view.View;

/**
 * The alpha a transition animates, kept apart from the view's own alpha where the platform allows.
 */
public abstract class ViewTransitionBase {
    public abstract void setTransitionAlpha(View view, float alpha);

    public abstract float getTransitionAlpha(View view);

    public abstract void prepareAlpha(View view);

    public abstract void restoreAlpha(View view);
}
