/*
 * Touch listener that shrinks a view on press and restores it on release. A release inside the
 * bounds also performs a click, while a release outside is turned into a cancel. All animation
 * goes through the shared ScaleAnimator.
 */
package cn.drasalor.efficiency;

import android.view.MotionEvent;
import android.view.View;

public class PressScaleTouchListener implements View.OnTouchListener {
    public ScaleAnimator scaleAnimator = ScaleAnimator.getInstance();

    public final boolean isOutsideView(MotionEvent event, View view) {
        float x = event.getX();
        float y = event.getY();
        float width = view.getWidth();
        float height = view.getHeight();
        // Edges are inclusive: x equal to the width still counts as inside.
        return x < 0 || x > width || y < 0 || y > height;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                scaleAnimator.animatePress(view);
                break;
            case MotionEvent.ACTION_UP:
                if (isOutsideView(event, view)) {
                    // The event itself is rewritten and re-dispatched, so the view springs back
                    // through the cancel branch without clicking.
                    event.setAction(MotionEvent.ACTION_CANCEL);
                    return onTouch(view, event);
                }
                scaleAnimator.animateRelease(view, true);
                view.performClick();
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_CANCEL:
                scaleAnimator.animateRelease(view, false);
                break;
        }
        // Every event is consumed, including moves, so this listener keeps receiving the rest of
        // the gesture.
        return true;
    }
}
