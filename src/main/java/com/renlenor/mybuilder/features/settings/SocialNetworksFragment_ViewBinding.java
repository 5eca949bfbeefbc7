/*
 * Assigns the fragment's mSocialNetworks from the social_networks_list LinearLayout, failing if it
 * is absent or another type, and unbind nulls it. A second unbind throws IllegalStateException.
 */
package com.renlenor.mybuilder.features.settings;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlenor.mybuilder.R;

@SuppressWarnings("ALL")
public class SocialNetworksFragment_ViewBinding implements Unbinder {
    private SocialNetworksFragment target;

    @UiThread
    public SocialNetworksFragment_ViewBinding(SocialNetworksFragment target, View source) {
        this.target = target;

        target.mSocialNetworks = Utils.findRequiredViewAsType(source, R.id.social_networks_list, "field 'mSocialNetworks'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SocialNetworksFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSocialNetworks = null;
    }
}
