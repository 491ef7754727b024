/*
 * Inflates a layout and returns its generated binding. inflate serves views placed in a parent,
 * and setContentView makes the layout an activity's content. Both end in bind, which tries
 * LayoutDataBinderMapper and then each of its dependencies until one returns a binding. The result
 * is null when no mapper knows the layout id.
 */
package cn.drasalor.efficiency;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

/**
 * Inflates a layout and binds it through LayoutDataBinderMapper and, for layouts it does not know,
 * the mappers it depends on.
 */
public class BindingInflater {
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
                                                        ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        // When attached, inflate returns the parent, so the new root is taken as the parent's last
        // child.
        if (attachToParent) {
            view = parent.getChildAt(parent.getChildCount() - 1);
        }
        return bind(view, layoutId);
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Inflating against the content view with attach false gives the root that parent's layout
        // params without adding it.
        View view = activity.getLayoutInflater().inflate(layoutId, content, false);
        activity.setContentView(view);
        return bind(view, layoutId);
    }

    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T bind(View root, int layoutId) {
        BinderMapper mapper = new LayoutDataBinderMapper();
        ViewDataBinding binding = mapper.getDataBinder(null, root, layoutId);
        for (BinderMapper dependency : mapper.collectDependencies()) {
            // The check runs before each call, so dependencies are asked only while no binding has
            // been found.
            if (binding != null) break;
            binding = dependency.getDataBinder(null, root, layoutId);
        }
        return (T) binding;
    }
}
