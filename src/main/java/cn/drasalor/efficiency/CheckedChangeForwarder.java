/*
 * Adapts the platform checked-change listener to Callback: each forwarder carries a fixed position
 * set at construction and passes it along with the button and new state, so one Callback can serve
 * many buttons.
 */
package cn.drasalor.efficiency;

import android.widget.CompoundButton;

public final class CheckedChangeForwarder implements CompoundButton.OnCheckedChangeListener {

    public final Callback callback;
    public final int position;

    public CheckedChangeForwarder(Callback callback, int position) {

        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        callback.onCheckedChanged(position, buttonView, isChecked);
    }

    public interface Callback {

        void onCheckedChanged(int position, CompoundButton button, boolean isChecked);
    }
}
