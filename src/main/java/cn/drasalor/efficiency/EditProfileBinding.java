/*
 * Abstract binding for a profile edit screen that holds seven view references and three colour
 * values. The colours are plain public int fields that start at 0, and concrete subclasses supply
 * the three abstract setters for them. No view is touched by this class itself.
 */
package cn.drasalor.efficiency;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class EditProfileBinding extends ViewDataBinding{

    /**
     * A direct write changes only this field. Nothing here marks the binding dirty or schedules a
     * rebind, so any effect on views is left to the setter implementations.
     */
    public int backgroundColor;

    public int textColor;

    public int scrollBackgroundColor;

    @NonNull
    public final EditText nameEdit;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final EditText placeEdit;

    @NonNull
    public final TextView addTimeText;

    @NonNull
    public final EditText teacherEdit;

    @NonNull
    public final TextView titleText;

    /**
     * Only seven of the views passed in are kept. The image views and the linear layout are not
     * stored.
     */
    public EditProfileBinding(Object obj , View root, int i, CardView cardView , ImageView backIcon , ImageView nameIcon , ImageView teacherIcon , ImageView placeIcon , EditText nameEdit , EditText teacherEdit , ConstraintLayout rootLayout , TextView addTimeText , EditText placeEdit , LinearLayout timeContainer , TextView titleText){
        super(obj, root, i);
        this.cardView=cardView;
        this.nameEdit=nameEdit;
        this.teacherEdit=teacherEdit;
        this.rootLayout=rootLayout;
        this.addTimeText=addTimeText;
        this.placeEdit=placeEdit;
        this.titleText=titleText;
    }
    /**
     * One setter per colour field. Their bodies, and any dirty-bit handling, belong to subclasses.
     */
    public abstract void setBackgroundColor(int backgroundColor);
    public abstract void setTextColor(int textColor);
    public abstract void setScrollBackgroundColor(int scrollBackgroundColor);

}
