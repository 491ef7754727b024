/*
 * Abstract base for a dialog binding with two WheelPicker views and a CardView. It keeps
 * termPicker, cardView and yearPicker and discards the two TextView arguments.
 */
package cn.drasalor.efficiency;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.aigestudio.wheelpicker.WheelPicker;

public abstract class NumPickerBinding extends ViewDataBinding{

    @NonNull
    public final WheelPicker termPicker;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final WheelPicker yearPicker;

    /**
     * obj and i go unchanged to ViewDataBinding. okTextView and yearLabel are accepted but not
     * stored.
     */
    public NumPickerBinding(Object obj , View root, int i, WheelPicker termPicker , CardView cardView , TextView okTextView , TextView yearLabel , WheelPicker yearPicker){
        super(obj, root, i);
        this.termPicker=termPicker;
        this.cardView=cardView;
        this.yearPicker=yearPicker;
    }
}
