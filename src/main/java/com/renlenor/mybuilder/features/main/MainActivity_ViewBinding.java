/*
 * Binds MainActivity's view fields to views found under a root view, and clears them again in
 * unbind. The one-argument constructor uses the window's decor view as that root. Three fields are
 * required lookups and three use plain findViewById, so those three may stay null when the layout
 * lacks them. unbind works only once per binding.
 */
package com.renlenor.mybuilder.features.main;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luseen.luseenbottomnavigation.BottomNavigation.BottomNavigationView;
import com.renlenor.mybuilder.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // Butter Knife's required lookup throws an exception naming the field when the id is
        // absent, instead of leaving null.
        target.mBottomNavigationView = Utils.findRequiredViewAsType(source, android.R.id.tabs, "field 'mBottomNavigationView'", BottomNavigationView.class);
        target.vMiniPlayerContainer = Utils.findRequiredView(source, R.id.mini_player_container, "field 'vMiniPlayerContainer'");
        // Plain findViewById returns null when the id is absent, so these three containers are
        // optional.
        target.flSecondContainer = source.findViewById(R.id.second_container);
        target.flSecondContainerOverlay = source.findViewById(R.id.second_container_overlay);
        target.flClickContainer = source.findViewById(R.id.click_container);
        target.mViewPager = Utils.findRequiredViewAsType(source, com.renlenor.teamneolife.R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before clearing the fields makes a second unbind hit the check above and
        // throw.
        this.target = null;

        target.mBottomNavigationView = null;
        target.vMiniPlayerContainer = null;
        target.flSecondContainer = null;
        target.flSecondContainerOverlay = null;
        target.flClickContainer = null;
        target.mViewPager = null;
    }
}
