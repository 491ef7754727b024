/*
 * Stand-in for the WheelPicker library's wheel view (not served by any registry). It keeps the
 * members this app calls and does the picking with Android's NumberPicker: the data items are its
 * displayed values, and the listener hears each item the user settles on. The text size and colour
 * setters style it; the other look setters have no wheel to shape here and do nothing.
 */
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.List;

public class WheelPicker extends NumberPicker {
    public static final int ALIGN_CENTER = 0;

    private List<?> data;
    private OnItemSelectedListener itemSelectedListener;
    private int pendingPosition;

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (itemSelectedListener != null && data != null && newVal < data.size()) {
                itemSelectedListener.onItemSelected(this, data.get(newVal), newVal);
            }
        });
    }

    /** Shows the items; the selected position stays while it is still in range. */
    public void setData(List data) {
        int position = this.data == null ? pendingPosition : getValue();
        this.data = data;
        String[] labels = new String[Math.max(1, data.size())];
        labels[0] = "";
        for (int i = 0; i < data.size(); i++) labels[i] = String.valueOf(data.get(i));
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(labels.length - 1);
        setDisplayedValues(labels);
        setValue(position < labels.length ? position : 0);
    }

    /** Moves to the item without telling the listener, as the wheel does; before setData it is kept for it. */
    public void setSelectedItemPosition(int position) {
        if (data == null) {
            pendingPosition = position;
        } else {
            setValue(position);
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.itemSelectedListener = listener;
    }

    public void setAtmospheric(boolean atmospheric) {
    }

    public void setCurved(boolean curved) {
    }

    public void setItemTextSize(int size) {
        setTextSize(size);
    }

    public void setItemAlign(int align) {
    }

    public void setSelectedItemTextColor(int color) {
        setTextColor(color);
    }

    public void setItemSpace(int space) {
    }

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    public interface OnWheelChangeListener {
        void onWheelScrolled(int offset);

        void onWheelSelected(int position);

        void onWheelScrollStateChanged(int state);
    }
}
