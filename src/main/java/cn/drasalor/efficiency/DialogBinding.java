/*
 * Abstract base for a dialog binding. Subclasses pass in every view the layout has, but only the
 * root FrameLayout is kept, as contentLayout. The other thirteen view arguments are accepted and
 * dropped.
 */
package cn.drasalor.efficiency;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class DialogBinding extends ViewDataBinding{

    @NonNull
    public final FrameLayout contentLayout;

    /**
     * obj and i go unchanged to ViewDataBinding. LoginDialogBinding passes its slot-0 FrameLayout
     * here, so contentLayout is the dialog's root view.
     */
    public DialogBinding(Object obj , View root, int i, Button cancelButton , Button confirmButton , TextView dialogTitle , EditText input , CardView loading , LinearLayout option2 , EditText passwd , ProgressBar progressBar , FrameLayout contentLayout , CardView sync , TextView tips , EditText user , ImageView vercode , TextView waitTips){
        super(obj, root, i);
        this.contentLayout=contentLayout;
    }

}
