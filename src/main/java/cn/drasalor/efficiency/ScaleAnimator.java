/*
 * Lazily created shared animator that scales a view's X and Y together. animatePress goes from 1
 * to scale and animateRelease goes from scale back to 1, each over duration milliseconds.
 * PressScaleTouchListener calls press on down and release on up or cancel.
 */
package cn.drasalor.efficiency;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class ScaleAnimator {
    /**
     * Created on the first getInstance call; the class lock stops two threads both constructing
     * one.
     */
    public static ScaleAnimator instance;
    private static final float DEFAULT_SCALE = 0.9F;
    private static final int DEFAULT_DURATION = 100;
    /**
     * Public and read at each animation, so changing scale or duration on the shared instance
     * affects every caller from then on.
     */
    public float scale = DEFAULT_SCALE;
    public int duration = DEFAULT_DURATION;

    public static ScaleAnimator getInstance() {
        if (instance == null) {
            synchronized (ScaleAnimator.class) {
                if (instance == null) {
                    instance = new ScaleAnimator();
                }
            }
        }
        return instance;
    }

    public void animatePress(View view) {
        // Always starts from 1, whatever scale the view currently has.
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(view, "ScaleX", 1f, scale).setDuration(duration);
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(view, "ScaleY", 1f, scale).setDuration(duration);
        scaleXAnim.start();
        scaleYAnim.start();
    }

    public void animateRelease(View view, boolean shouldClick) {
        // Starts from scale, so releasing before the press animation ends makes the view jump to
        // scale first.
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(view, "ScaleX", scale, 1f).setDuration(duration);
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(view, "ScaleY", scale, 1f).setDuration(duration);
        scaleXAnim.start();
        scaleYAnim.start();

        if (shouldClick) {
            scaleXAnim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {}
                @Override
                public void onAnimationEnd(Animator animation) {}
                @Override
                public void onAnimationCancel(Animator animation) {}
                @Override
                public void onAnimationRepeat(Animator animation) {}
            });
        }
    }
}
