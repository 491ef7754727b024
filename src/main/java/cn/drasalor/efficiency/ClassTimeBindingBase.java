/*
 * Base for the class-time binding: passes the component, root and local field count to
 * ViewDataBinding and keeps the root LinearLayout as a public final field.
 */
package cn.drasalor.efficiency;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.databinding.ViewDataBinding;

public abstract class ClassTimeBindingBase extends ViewDataBinding {

    public final LinearLayout rootLayout;


    public ClassTimeBindingBase(Object bindingComponent, View root, int localFieldCount,
                                ListView classtimeList, LinearLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
    }

}
