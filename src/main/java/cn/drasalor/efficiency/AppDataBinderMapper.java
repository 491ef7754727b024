package cn.drasalor.efficiency;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The mapper of the libraries' layouts. No library of this app ships bindings, so it knows none.
 */
public class AppDataBinderMapper extends BinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }
}
