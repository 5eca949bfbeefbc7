/*
 * Stand-in for TopSnackbar (com.androidadvance:topsnackbar): Maven Central does not serve it. A snackbar
 * shown at the top of the screen: a bar with a message and an action, put at the top of the window's
 * content frame for its duration.
 */
package com.androidadvance.topsnackbar;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.R;

public final class TSnackbar {

    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    private final ViewGroup parent;
    private final SnackbarLayout view;
    private final int duration;

    private TSnackbar(ViewGroup parent, CharSequence text, int duration) {
        this.parent = parent;
        this.duration = duration;
        view = new SnackbarLayout(parent.getContext());
        view.message.setText(text);
        view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    public static TSnackbar make(View view, CharSequence text, int duration) {
        ViewGroup frame = null;
        // Only FrameLayouts are considered here; the library's TSnackbar also stops at a
        // CoordinatorLayout met on the way up.
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v instanceof FrameLayout) {
                frame = (ViewGroup) v;
                if (v.getId() == android.R.id.content) break;
            }
        }
        if (frame == null) throw new IllegalArgumentException("No suitable parent found from the given view.");
        return new TSnackbar(frame, text, duration);
    }

    public View getView() {
        return view;
    }

    /**
     * Adds the bar at once, with no animation and no queue, while the library shows one snackbar
     * at a time through its manager.
     */
    public void show() {
        if (view.getParent() == null) parent.addView(view);
        if (duration != LENGTH_INDEFINITE) {
            view.postDelayed(() -> parent.removeView(view), duration == LENGTH_SHORT ? 1500 : 2750);
        }
    }

    public static class SnackbarLayout extends LinearLayout {
        final TextView message;

        SnackbarLayout(Context context) {
            super(context);
            message = new TextView(context);
            message.setId(R.id.snackbar_text);
            addView(message, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            Button action = new Button(context);
            action.setId(R.id.snackbar_action);
            action.setVisibility(GONE);
            addView(action);
        }
    }
}
