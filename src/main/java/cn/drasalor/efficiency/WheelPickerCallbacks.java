/*
 * Lets callers register the wheel picker library's scroll-change and item-selection listeners.
 */
package cn.drasalor.efficiency;

import com.aigestudio.wheelpicker.WheelPicker;

public interface WheelPickerCallbacks {
    void setOnWheelChangeListener(WheelPicker.OnWheelChangeListener listener);
    void setOnItemSelectedListener(WheelPicker.OnItemSelectedListener listener);
}
