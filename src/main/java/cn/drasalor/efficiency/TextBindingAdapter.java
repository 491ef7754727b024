package cn.drasalor.efficiency;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Sets a bound drawable as a view's background.
 */
public class TextBindingAdapter {
    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}
