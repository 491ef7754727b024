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

/**
 * Abstract holder for this layout's views. Subclasses must implement the three setters below.
 */
public abstract class EditProfileBinding extends ViewDataBinding{

    public int backgroundColor;

    public int textColor;

    public int scrollBackgroundColor;

    @NonNull
    public final EditText firstEditText;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final EditText thirdEditText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final EditText secondEditText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Only seven of the views passed in are kept. The image views and the linear layout are not
     * stored. subtitleText is filled from the parameter named avatarTextView, not from
     * subtitleTextView.
     */
    public EditProfileBinding(Object obj , View root, int i, CardView cardView , ImageView avatarImageView , ImageView okImageView , ImageView subtitleTextView , ImageView bottomTextView , EditText firstEditView , EditText secondEditView , ConstraintLayout rootConstraintLayout , TextView titleTextView , EditText thirdEditView , LinearLayout linearLayout , TextView avatarTextView){
        super(obj, root, i);
        this.cardView=cardView;
        this.firstEditText=firstEditView;
        this.secondEditText=secondEditView;
        this.rootLayout=rootConstraintLayout;
        this.titleText=titleTextView;
        this.thirdEditText=thirdEditView;
        this.subtitleText=avatarTextView;
    }
    public abstract void setBackgroundColor(int backgroundColor);
    public abstract void setTextColor(int textColor);
    public abstract void setScrollBackgroundColor(int scrollBackgroundColor);

}
