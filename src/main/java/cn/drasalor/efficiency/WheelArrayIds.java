package cn.drasalor.efficiency;

/**
 * These are the ids of the string arrays of WheelPicker.
 */
public final class WheelArrayIds {
    /**
     * Resource ids are written as fixed constants, so they must equal the generated ids of the
     * string arrays.
     */
    public static final int WheelArrayDefault;
    public static final int WheelArrayWeek = 2130903041;

    static {
        WheelArrayDefault = 2130903040;
    }
}
