package cn.drasalor.efficiency;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.Collections;
import java.util.List;

/**
 * Creates the binding class for an inflated layout id, or returns null for a layout it does not
 * know, so that the mappers it depends on can be asked.
 */
public abstract class BinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId);

    public List<BinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
