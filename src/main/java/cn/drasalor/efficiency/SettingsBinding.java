/*
 * Abstract binding for a screen with a card, a delete card, and week and section rows. It holds
 * nine view references and three colour values. The colours are public int fields that start at 0,
 * and concrete subclasses implement the three abstract setters that take new values.
 */
package cn.drasalor.efficiency;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsBinding extends ViewDataBinding{

    /**
     * A direct write changes only this field. Nothing in this class marks the binding dirty, so
     * updating views is left to the setter implementations.
     */
    public int cardColor;

    public int textColor;

    public int backgroundColor;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ConstraintLayout cardLayout;

    @NonNull
    public final CardView deleteCard;

    @NonNull
    public final LinearLayout sectionRow;

    @NonNull
    public final TextView sectionText;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView saveText;

    @NonNull
    public final LinearLayout weekRow;

    @NonNull
    public final TextView weekText;

    /**
     * Nine views are stored and the four image views are dropped.
     */
    public SettingsBinding(Object obj , View root, int i, CardView cardView , ConstraintLayout cardLayout , CardView deleteCard , ImageView titleIcon , ImageView sectionIcon , ImageView deleteIcon , ImageView weekIcon , LinearLayout sectionRow , TextView sectionText , ConstraintLayout rootLayout , TextView saveText , LinearLayout weekRow , TextView weekText){
        super(obj, root, i);
        this.cardView=cardView;
        this.cardLayout=cardLayout;
        this.deleteCard=deleteCard;
        this.sectionRow=sectionRow;
        this.sectionText=sectionText;
        this.rootLayout=rootLayout;
        this.saveText=saveText;
        this.weekRow=weekRow;
        this.weekText=weekText;
    }
    /**
     * Their bodies, including any dirty-bit handling, belong to subclasses.
     */
    public abstract void setCardColor(int cardColor);
    public abstract void setTextColor(int textColor);
    public abstract void setBackgroundColor(int backgroundColor);

}
