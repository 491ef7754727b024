package cn.drasalor.efficiency;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewAnimationUtils;

import cn.drasalor.efficiency.UIcomponent.UIExpose.UIRevealLayout;

/**
 * Circular reveal transitions between screens: a coloured circle grows over the screen before the
 * next one opens, and shrinks away when a screen shows or comes back.
 */
public class RevealAnimHelper {
    private static final long DURATION = 400;
    /** The layout whose reveal still covers its screen after startRevealActivity. */
    private static UIRevealLayout pendingLayout;

    public static void startRevealActivity(Activity activity, Class<?> target, UIRevealLayout layout) {
        View reveal = layout.getRevealView();
        reveal.setVisibility(View.VISIBLE);
        pendingLayout = layout;
        Animator animator = circle(layout, 0, radius(layout));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                activity.startActivity(new Intent(activity, target));
                activity.overridePendingTransition(0, 0);
            }
        });
        animator.start();
    }

    /** Uncovers the screen that startRevealActivity left covered, once it comes back. */
    public static void startPendingReveal() {
        if (pendingLayout != null) {
            hide(pendingLayout);
            pendingLayout = null;
        }
    }

    /** Uncovers a screen that opens under its visible reveal view. */
    public static void startExitReveal(Activity activity, UIRevealLayout layout) {
        layout.post(() -> hide(layout));
    }

    private static void hide(UIRevealLayout layout) {
        Animator animator = circle(layout, radius(layout), 0);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                layout.getRevealView().setVisibility(View.GONE);
            }
        });
        animator.start();
    }

    private static Animator circle(UIRevealLayout layout, float from, float to) {
        View reveal = layout.getRevealView();
        Animator animator = ViewAnimationUtils.createCircularReveal(reveal,
                layout.getWidth() / 2, layout.getHeight() / 2, from, to);
        animator.setDuration(DURATION);
        return animator;
    }

    private static float radius(UIRevealLayout layout) {
        return (float) Math.hypot(layout.getWidth(), layout.getHeight());
    }
}
