/*
 * Stand-in for AndroidX data binding's DataBindingUtil (its runtime is not served by any
 * registry): inflates a layout and binds it through the app's generated-style mapper, as the
 * library does through its generated DataBinderMapperImpl.
 */
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.drasalor.efficiency.BindingInflater;

public class DataBindingUtil {
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
                                                        ViewGroup parent, boolean attachToParent) {
        return BindingInflater.inflate(inflater, layoutId, parent, attachToParent);
    }
}
