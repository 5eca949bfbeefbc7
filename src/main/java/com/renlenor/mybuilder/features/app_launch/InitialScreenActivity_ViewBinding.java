/*
 * ButterKnife binding for the start screen. It finds the guest and login buttons under a root
 * view, keeps the guest button in the activity's mGuest field and routes both buttons' clicks to
 * the activity's handlers. unbind undoes this once and throws on a second call.
 */
package com.renlenor.mybuilder.features.app_launch;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlenor.mybuilder.R;

/** The view binding ButterKnife generates for InitialScreenActivity. */
public class InitialScreenActivity_ViewBinding implements Unbinder {
    private InitialScreenActivity target;

    private View viewLoginButton;
    private View viewGuestButton;

    @UiThread
    public InitialScreenActivity_ViewBinding(InitialScreenActivity target) {
        // With no root given, the lookups start at the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InitialScreenActivity_ViewBinding(final InitialScreenActivity target, View source) {
        this.target = target;
        View view;
        // findRequiredView throws if the id is absent from the layout, with a message naming the
        // field and method.
        view = Utils.findRequiredView(source, R.id.guest_button, "field 'mGuest' and method 'onGuestButtonClick'");
        target.mGuest = Utils.castView(view, R.id.guest_button, "field 'mGuest'", android.view.View.class);
        viewGuestButton = view;
        // The debounced listener drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGuestButtonClick(p0);
            }
        });
        // The login button is not stored in the activity; its view is kept here only for
        // unbinding.
        view = Utils.findRequiredView(source, R.id.login_button, "method 'onLoginButtonClick'");
        viewLoginButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLoginButtonClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InitialScreenActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mGuest = null;
        // Removing the listeners drops their references to the activity.
        viewLoginButton.setOnClickListener(null);
        viewLoginButton = null;
        viewGuestButton.setOnClickListener(null);
        viewGuestButton = null;
    }
}
