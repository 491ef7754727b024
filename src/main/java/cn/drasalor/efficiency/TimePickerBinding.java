package cn.drasalor.efficiency;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.aigestudio.wheelpicker.WheelPicker;

public abstract class TimePickerBinding extends ViewDataBinding{

    @NonNull
    public final WheelPicker firstPicker;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final WheelPicker secondPicker;

    @NonNull
    public final WheelPicker thirdPicker;

    /**
     * Keeps the three pickers and the card. The three text views passed in are not stored.
     */
    public TimePickerBinding(Object obj , View root, int i, WheelPicker cjcPicker3 , WheelPicker setPicker , CardView cardView , TextView okTextView , TextView cancelTextView , TextView weekdayTextView , WheelPicker sjPicker){
        super(obj, root, i);
        this.firstPicker=cjcPicker3;
        this.cardView=cardView;
        this.secondPicker=setPicker;
        this.thirdPicker=sjPicker;
    }
}
