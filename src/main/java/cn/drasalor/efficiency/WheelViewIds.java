package cn.drasalor.efficiency;

/**
 * 这个类提供了滚轮选择器中视图的一组常量
 *
 * <br>
 * <p>
 *   <ul>
 *     <li>包含日期选择器（年月日）控件的ID</li>
 *     <li>左、中、右三个视图的ID</li>
 *   </ul>
 * </p>
 */
public final class WheelViewIds {

    /**
     * Inline initialisers make center, left and right compile-time constants, usable as switch
     * case labels.
     */
    public static final int center = 2131296372;

    public static final int left = 2131296543;

    public static final int right = 2131296679;

    // 日期选择器（日）的ID
    public static final int wheel_date_picker_day;

    // 日期选择器（日）文本视图的ID
    public static final int wheel_date_picker_day_tv;

    // 日期选择器（月）的ID
    public static final int wheel_date_picker_month;

    // 日期选择器（月）文本视图的ID
    public static final int wheel_date_picker_month_tv;

    // 日期选择器（年）的ID
    public static final int wheel_date_picker_year;

    // 日期选择器（年）文本视图的ID
    public static final int wheel_date_picker_year_tv;

    static {
        // The six ids run consecutively, from day at the lowest value to year's text view at the
        // highest.
        wheel_date_picker_day = 2131296843;
        wheel_date_picker_day_tv = 2131296844;
        wheel_date_picker_month = 2131296845;
        wheel_date_picker_month_tv = 2131296846;
        wheel_date_picker_year = 2131296847;
        wheel_date_picker_year_tv = 2131296848;
    }
}
