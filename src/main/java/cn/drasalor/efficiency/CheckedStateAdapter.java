package cn.drasalor.efficiency;

import android.widget.CompoundButton;

/**
 * Binds a boolean to a checkable view and hands its changes to a listener.
 */
public class CheckedStateAdapter {
    /** Only a changed state is set, so an unchanged value fires no listener. */
    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }

    public static void setListeners(CompoundButton view, CompoundButton.OnCheckedChangeListener listener,
                                    Object attrChange) {
        view.setOnCheckedChangeListener(listener);
    }
}
