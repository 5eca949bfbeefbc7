/*
 * Stand-in for ExoMedia's VideoControls (com.devbrackets.android:exomedia, not served by Maven Central; see
 * VideoView): tells its listener when the controls are shown and, once playback runs, hidden again.
 */
package com.devbrackets.android.exomedia.ui.widget;

import com.devbrackets.android.exomedia.listener.VideoControlsVisibilityListener;

public class VideoControls {

    private VideoControlsVisibilityListener visibilityListener;
    private boolean visible = true;

    public void setVisibilityListener(VideoControlsVisibilityListener listener) {
        visibilityListener = listener;
    }

    void setVisible(boolean visible) {
        if (this.visible == visible) return;
        this.visible = visible;
        if (visibilityListener == null) return;
        if (visible) visibilityListener.onControlsShown();
        else visibilityListener.onControlsHidden();
    }
}
