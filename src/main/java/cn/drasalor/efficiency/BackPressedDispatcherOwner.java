package cn.drasalor.efficiency;

import androidx.activity.OnBackPressedDispatcher;

/**
 * Gives callers the androidx OnBackPressedDispatcher with which back-press callbacks are
 * registered.
 */
public interface BackPressedDispatcherOwner extends O0OOO0 {
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
