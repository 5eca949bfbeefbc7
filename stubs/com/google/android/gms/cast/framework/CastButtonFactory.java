/*
 * Stand-in for the Cast framework's CastButtonFactory (play-services-cast-framework, not served by Maven
 * Central; see CastContext): finds the Cast button's menu item. The button itself (the MediaRouteButton
 * stand-in) stays hidden, as no Cast device is ever found.
 */
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;

import androidx.mediarouter.app.MediaRouteButton;

public final class CastButtonFactory {

    public static MenuItem setUpMediaRouteButton(Context context, Menu menu, int menuResourceId) {
        MenuItem item = menu.findItem(menuResourceId);
        if (item == null) throw new IllegalArgumentException("menu doesn't contain a menu item whose ID is " + menuResourceId + ".");
        return item;
    }

    public static void setUpMediaRouteButton(Context context, MediaRouteButton button) {
    }
}
