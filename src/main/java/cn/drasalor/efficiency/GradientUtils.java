package cn.drasalor.efficiency;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class GradientUtils {

    /**
     * Left-to-right linear gradient from startColor to endColor, with all four corners rounded by
     * 39 pixels.
     */
    public static Drawable createGradient(int startColor, int endColor) {
        int[] colors = {startColor, endColor};//分别为开始颜色，结束颜色
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,colors);
        gradientDrawable.setCornerRadius(39);//设置四个角的弧度
        // 线性渐变
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        return gradientDrawable;
    }

}
