package cn.drasalor.efficiency;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract holder for the settings layout. Subclasses must implement the three setters below.
 */
public abstract class SettingsBinding extends ViewDataBinding{

    public int cardColor;

    public int textColor;

    public int backgroundColor;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ConstraintLayout topLayout;

    @NonNull
    public final CardView bottomCard;

    @NonNull
    public final LinearLayout leftLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ConstraintLayout middleLayout;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final TextView footerText;

    /**
     * Nine views are stored and the four image views are dropped. footerText comes from the
     * parameter named cacheSizeLinearLayout, which is a TextView. leftLayout comes from
     * avatarLinearLayout.
     */
    public SettingsBinding(Object obj , View root, int i, CardView cardView , ConstraintLayout topConstraintLayout , CardView bottomBackCardView , ImageView topBackImageView , ImageView bottomBackImageView , ImageView leftImageView , ImageView imageView , LinearLayout avatarLinearLayout , TextView titleTextView , ConstraintLayout loginDataConstraintLayout , TextView subtitleTextView2 , LinearLayout linearLayout , TextView cacheSizeLinearLayout){
        super(obj, root, i);
        this.cardView=cardView;
        this.topLayout=topConstraintLayout;
        this.bottomCard=bottomBackCardView;
        this.leftLayout=avatarLinearLayout;
        this.titleText=titleTextView;
        this.middleLayout=loginDataConstraintLayout;
        this.subtitleText=subtitleTextView2;
        this.bottomLayout=linearLayout;
        this.footerText=cacheSizeLinearLayout;
    }
    public abstract void setCardColor(int cardColor);
    public abstract void setTextColor(int textColor);
    public abstract void setBackgroundColor(int backgroundColor);

}
