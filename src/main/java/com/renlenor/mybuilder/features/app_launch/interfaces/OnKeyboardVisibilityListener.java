package com.renlenor.mybuilder.features.app_launch.interfaces;

/**
 * Told by BaseFragment's layout listener when the soft keyboard opens or closes.
 */
public interface OnKeyboardVisibilityListener {
    void onVisibilityChanged(boolean visible);
}
