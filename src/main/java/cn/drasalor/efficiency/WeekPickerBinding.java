/*
 * Abstract base for a dialog binding with two WheelPicker views and a CardView. It stores
 * cardView, startWeekPicker and endWeekPicker, ignores the three TextView arguments, and passes
 * obj and i unchanged to ViewDataBinding.
 */
package cn.drasalor.efficiency;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.aigestudio.wheelpicker.WheelPicker;

public abstract class WeekPickerBinding extends ViewDataBinding{

    @NonNull
    public final CardView cardView;

    @NonNull
    public final WheelPicker startWeekPicker;

    @NonNull
    public final WheelPicker endWeekPicker;

    public WeekPickerBinding(Object obj , View root, int i, CardView cardView , TextView okTextView , TextView endWeekLabel , TextView startWeekLabel , WheelPicker startWeekPicker , WheelPicker endWeekPicker){
        super(obj, root, i);
        this.cardView=cardView;
        this.startWeekPicker=startWeekPicker;
        this.endWeekPicker=endWeekPicker;
    }
}
