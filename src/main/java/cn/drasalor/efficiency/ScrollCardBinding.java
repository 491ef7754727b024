/*
 * Abstract base for a binding of a card that holds a scroll view. Of the six views passed in, it
 * keeps only cardView and scrollView, and obj and i go unchanged to ViewDataBinding.
 * GradeViewBinding supplies these views from its bindings array.
 */
package cn.drasalor.efficiency;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class ScrollCardBinding extends ViewDataBinding{

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ScrollView scrollView;

    public ScrollCardBinding(Object obj , View root, int i, CardView cardView , TextView gradeText , ScrollView scrollView , ImageView backIcon , TextView tipText , TextView titleText){
        super(obj, root, i);
        this.cardView=cardView;
        this.scrollView=scrollView;
    }
}
