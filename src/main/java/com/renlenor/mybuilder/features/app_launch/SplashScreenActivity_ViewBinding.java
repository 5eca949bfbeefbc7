/*
 * ButterKnife binding for the splash screen. It looks up the logo image under a root view and
 * stores it in the activity's mLogo field; unbind clears that field once.
 */
package com.renlenor.mybuilder.features.app_launch;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlenor.mybuilder.R;

/** The view binding ButterKnife generates for SplashScreenActivity. */
public class SplashScreenActivity_ViewBinding implements Unbinder {
    private SplashScreenActivity target;


    @UiThread
    public SplashScreenActivity_ViewBinding(SplashScreenActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SplashScreenActivity_ViewBinding(final SplashScreenActivity target, View source) {
        this.target = target;
        // Throws if app_logo is missing from the layout or is not an ImageView.
        target.mLogo = Utils.findRequiredViewAsType(source, R.id.app_logo, "field 'mLogo'", android.widget.ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SplashScreenActivity target = this.target;
        // A second unbind call throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mLogo = null;
    }
}
