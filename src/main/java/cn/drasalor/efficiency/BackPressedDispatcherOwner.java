/*
 * A lifecycle owner that can also hand out an OnBackPressedDispatcher for back-press handling.
 */
package cn.drasalor.efficiency;

import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.LifecycleOwner;

public interface BackPressedDispatcherOwner extends LifecycleOwner {
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
