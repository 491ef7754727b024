/*
 * Frame layout that builds three children in code: a wrap-content title, a full-size reveal view
 * and a small round button. The reveal view and the button start hidden, and callers reach them
 * through getters to show them or change the reveal colour. Children are added title first and
 * button last, so the button draws above the reveal view and the reveal view above the title.
 */
package cn.drasalor.efficiency.UIcomponent.UIExpose;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

public class UIRevealLayout extends FrameLayout {
    public View revealView;
    public TextView titleView;
    public Button revealStartView;


    public UIRevealLayout(Context context) {
        this(context, null);
    }

    public UIRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public final void initViews() {
        titleView = new TextView(getContext());
        revealView = new View(getContext());
        revealStartView = new Button(getContext());

        titleView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        revealView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        revealView.setVisibility(View.GONE);

        // Button is 48dp square, pinned to the top-left corner with a 16dp margin on every side.
        LayoutParams params = new LayoutParams(dpToPx(48), dpToPx(48));
        int marginEdge = dpToPx(16);
        params.setMargins(marginEdge, marginEdge, marginEdge, marginEdge);
        params.gravity = Gravity.LEFT | Gravity.TOP;
        revealStartView.setLayoutParams(params);
        revealStartView.setVisibility(View.GONE);

        GradientDrawable startViewBackground = new GradientDrawable();
        // A corner radius of 48dp on a 48dp square rounds the button into a circle; colour 0
        // leaves it fully transparent.
        startViewBackground.setCornerRadius(dpToPx(48));
        startViewBackground.setColor(0);
        revealStartView.setBackgroundDrawable(startViewBackground);

        addView(titleView);
        addView(revealView);
        addView(revealStartView);
    }

    public final int dpToPx(float dp) {
        // Scales by screen density and adds 0.5 so the cast rounds to the nearest pixel, e.g. 48dp
        // at density 1.33 gives 63.84 + 0.5 = 64.34, which becomes 64.
        return (int) (dp * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    public Button getRevealStartView() {
        return revealStartView;
    }

    public View getRevealView() {
        return revealView;
    }

    /**
     * Only the background changes; the reveal view stays hidden until a caller makes it visible.
     */
    public void setRevealColor(int color) {
        revealView.setBackgroundColor(color);
    }
    public UIRevealLayout getReveal(){
        return this ;
    }
}
