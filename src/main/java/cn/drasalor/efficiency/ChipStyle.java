/*
 * Holds the look of a note row's completion chip, filled through the chained builder and applied
 * by ChipViewHolder.setChipStyle. build returns the builder's own instance, so a setter called
 * after build changes a style already handed out.
 */
package cn.drasalor.efficiency;

/**
 * 便签行里"完成"芯片的样式：圆角、字色、字号、文字和底色
 */
public class ChipStyle {
    public int cornerRadius;
    /**
     * setChipStyle uses this as the chip's text colour, while color becomes its background.
     */
    public int iconBackgroundColor;
    /**
     * Applied in pixels, not sp.
     */
    public int textSize;
    public String text;
    public int color;

    public static class ChipStyleBuilder {
        public ChipStyle chipStyle = new ChipStyle();

        public ChipStyleBuilder setCornerRadius(int cornerRadius) {
            chipStyle.cornerRadius = cornerRadius;
            return this;
        }

        public ChipStyleBuilder setIconBackgroundColor(int iconBackgroundColor) {
            chipStyle.iconBackgroundColor = iconBackgroundColor;
            return this;
        }

        public ChipStyleBuilder setTextSize(int textSize) {
            chipStyle.textSize = textSize;
            return this;
        }

        public ChipStyleBuilder setText(String text) {
            chipStyle.text = text;
            return this;
        }

        public ChipStyleBuilder setColor(int color) {
            chipStyle.color = color;
            return this;
        }

        public ChipStyle build() {
            return chipStyle;
        }
    }
}
