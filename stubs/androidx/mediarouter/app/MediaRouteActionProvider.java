/*
 * Stand-in for androidx.mediarouter's MediaRouteActionProvider (androidx.mediarouter:mediarouter): the Maven
 * repository here does not serve androidx.mediarouter. Gives a menu item the Cast button, and keeps the item
 * hidden while no Cast device is found, which here is always.
 */
package androidx.mediarouter.app;

import android.content.Context;
import android.view.View;

import androidx.core.view.ActionProvider;

public class MediaRouteActionProvider extends ActionProvider {

    public MediaRouteActionProvider(Context context) {
        super(context);
    }

    @Override
    public View onCreateActionView() {
        return new MediaRouteButton(getContext());
    }

    @Override
    public boolean overridesItemVisibility() {
        return true;
    }

    @Override
    public boolean isVisible() {
        return false;
    }
}
