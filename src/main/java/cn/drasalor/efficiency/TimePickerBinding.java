/*
 * Abstract base for a picker dialog binding with three WheelPicker views and a CardView. It keeps
 * startSectionPicker, endSectionPicker, weekdayPicker and cardView. The three TextView arguments
 * are accepted but dropped, and obj and i pass unchanged to ViewDataBinding.
 */
package cn.drasalor.efficiency;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.aigestudio.wheelpicker.WheelPicker;

public abstract class TimePickerBinding extends ViewDataBinding{

    @NonNull
    public final WheelPicker startSectionPicker;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final WheelPicker endSectionPicker;

    @NonNull
    public final WheelPicker weekdayPicker;

    public TimePickerBinding(Object obj , View root, int i, WheelPicker startSectionPicker , WheelPicker endSectionPicker , CardView cardView , TextView okTextView , TextView startSectionLabel , TextView endSectionLabel , WheelPicker weekdayPicker){
        super(obj, root, i);
        this.startSectionPicker=startSectionPicker;
        this.cardView=cardView;
        this.endSectionPicker=endSectionPicker;
        this.weekdayPicker=weekdayPicker;
    }
}
