/*
 * Stand-in for ExoMedia's VideoControlsVisibilityListener (com.devbrackets.android:exomedia, not served by
 * Maven Central; see VideoView).
 */
package com.devbrackets.android.exomedia.listener;

public interface VideoControlsVisibilityListener {
    void onControlsShown();

    void onControlsHidden();
}
