package cn.drasalor.efficiency;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.aigestudio.wheelpicker.WheelPicker;

public abstract class NumPickerBinding extends ViewDataBinding{

    @NonNull
    public final WheelPicker firstPicker;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final WheelPicker secondPicker;

    /**
     * Keeps both pickers and the card. The two text views passed in are not stored.
     */
    public NumPickerBinding(Object obj , View root, int i, WheelPicker picker , CardView cardView , TextView okTextView , TextView cancelTextView , WheelPicker yearPicker){
        super(obj, root, i);
        this.firstPicker=picker;
        this.cardView=cardView;
        this.secondPicker=yearPicker;
    }
}
