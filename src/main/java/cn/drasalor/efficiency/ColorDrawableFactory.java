package cn.drasalor.efficiency;

import android.graphics.drawable.ColorDrawable;

/**
 * Turns a bound colour int into the drawable a background setter takes.
 */
public class ColorDrawableFactory {
    public static ColorDrawable create(int color) {
        return new ColorDrawable(color);
    }

    /** A colour not set yet (null) gives a transparent drawable. */
    public static ColorDrawable create(Integer color) {
        return new ColorDrawable(color == null ? 0 : color);
    }
}
