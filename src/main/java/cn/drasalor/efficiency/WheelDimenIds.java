/*
 * Integer ids of the wheel picker's four dimension resources.
 */
package cn.drasalor.efficiency;

/**
 * 滚轮控件尺寸资源的ID
 */
public final class WheelDimenIds {
    /**
     * These three are assigned in the static block, so unlike WheelMargins they are not constant
     * expressions and cannot be switch case labels.
     */
    public static final int WheelIndicatorSize;
    public static final int WheelItemSpace;
    public static final int WheelItemTextSize;
    public static final int WheelMargins = 0x7f070003;

    static {
        // 指示器的大小
        WheelIndicatorSize = 0x7f070000;
        // 每个滚轮项之间的间距
        WheelItemSpace = 0x7f070001;
        // 滚轮项的文本字体大小
        WheelItemTextSize = 0x7f070002;
    }
}
