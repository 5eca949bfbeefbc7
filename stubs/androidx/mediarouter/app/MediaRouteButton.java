/*
 * Stand-in for androidx.mediarouter's MediaRouteButton (androidx.mediarouter:mediarouter): the Maven
 * repository here does not serve androidx.mediarouter. The button to pick a Cast device; as none is ever
 * found here, it stays hidden.
 */
package androidx.mediarouter.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MediaRouteButton extends View {

    public MediaRouteButton(Context context) {
        this(context, null);
    }

    public MediaRouteButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }
}
