/*
 * Stand-in for the Cast framework's IntroductoryOverlay (play-services-cast-framework, not served by Maven
 * Central; see CastContext): introduces the Cast button once a device is found, which never happens here.
 * It shows its title as a toast, which dismisses itself.
 */
package com.google.android.gms.cast.framework;

import android.app.Activity;
import android.view.MenuItem;
import android.widget.Toast;

public class IntroductoryOverlay {

    public interface OnOverlayDismissedListener {
        void onOverlayDismissed();
    }

    private final Activity activity;
    private final String titleText;
    private final OnOverlayDismissedListener listener;
    private Toast toast;

    IntroductoryOverlay(Activity activity, String titleText, OnOverlayDismissedListener listener) {
        this.activity = activity;
        this.titleText = titleText;
        this.listener = listener;
    }

    public void show() {
        toast = Toast.makeText(activity, titleText, Toast.LENGTH_LONG);
        toast.show();
        if (listener != null) listener.onOverlayDismissed();
    }

    public void remove() {
        if (toast != null) toast.cancel();
    }

    public static class Builder {
        private final Activity activity;
        private String titleText;
        private OnOverlayDismissedListener listener;

        public Builder(Activity activity, MenuItem menuItem) {
            this.activity = activity;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public Builder setSingleTime() {
            return this;
        }

        public Builder setOnOverlayDismissedListener(OnOverlayDismissedListener listener) {
            this.listener = listener;
            return this;
        }

        public IntroductoryOverlay build() {
            return new IntroductoryOverlay(activity, titleText, listener);
        }
    }
}
