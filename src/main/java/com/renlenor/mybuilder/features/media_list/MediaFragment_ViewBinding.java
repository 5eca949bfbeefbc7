/*
 * Binds a MediaFragment's view fields to views found under a source view, and gives four of those
 * views click listeners that call handler methods on the fragment. The constructor looks up each
 * required view by id. Butter Knife's Utils helpers throw if a view is missing or has the wrong
 * type, so a layout change shows up as soon as binding runs. The four clickable views are also
 * kept in this object so that unbind can remove their listeners. unbind clears every bound field
 * and listener, and a second call throws.
 */
package com.renlenor.mybuilder.features.media_list;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.ui.widgets.AccentedImage;
import com.renlenor.mybuilder.ui.widgets.SearchIcon;

public class MediaFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and unbind checks it to detect a repeated call.
     */
    private MediaFragment target;

    /**
     * This field and the three below it keep the clickable views only so that unbind can detach
     * their listeners.
     */
    private View view2131296704;

    private View view2131296981;

    private View view2131297004;

    private View view2131297356;

    @UiThread
    public MediaFragment_ViewBinding(final MediaFragment target, View source) {
        this.target = target;

        // Reused for each view that is both stored in a field and given a click listener.
        View view;
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_media, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        target.mLoadingView = Utils.findRequiredView(source, R.id.media_feed_loading, "field 'mLoadingView'");
        target.mEmptyView = Utils.findRequiredView(source, R.id.empty_media_feed, "field 'mEmptyView'");
        target.mProgress = Utils.findRequiredViewAsType(source, com.renlenor.teamneolife.R.id.progress, "field 'mProgress'", ProgressBar.class);
        // The description names both the field and the handler method, so a missing-view error
        // points at both uses of this view.
        view = Utils.findRequiredView(source, R.id.empty_button, "field 'tvEdit' and method 'onSectionSettingsClick'");
        // castView checks that the view found above is a TextView before it is stored.
        target.tvEdit = Utils.castView(view, R.id.empty_button, "field 'tvEdit'", TextView.class);
        view2131296704 = view;
        // DebouncingOnClickListener ignores further clicks until its internal reset has run on the
        // main thread, so a fast double tap calls onSectionSettingsClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSectionSettingsClick(p0);
            }
        });
        target.rvAssets = Utils.findRequiredViewAsType(source, com.renlenor.teamneolife.R.id.recycler_view, "field 'rvAssets'", RecyclerView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, com.renlenor.teamneolife.R.id.main_toolbar, "field 'mToolbar'", Toolbar.class);
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.logo_image, "field 'ivLogo'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.marketLocation, "field 'ivMarketLocation' and method 'onMarketSelectClick'");
        target.ivMarketLocation = Utils.castView(view, R.id.marketLocation, "field 'ivMarketLocation'", ImageView.class);
        view2131296981 = view;
        // Same debounced wiring as above, here for the market location view and
        // onMarketSelectClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMarketSelectClick(p0);
            }
        });
        target.vCancel = Utils.findRequiredView(source, R.id.cancel, "field 'vCancel'");
        view = Utils.findRequiredView(source, R.id.menu_item_search, "field 'mSearchIcon' and method 'onSearchClick'");
        target.mSearchIcon = Utils.castView(view, R.id.menu_item_search, "field 'mSearchIcon'", SearchIcon.class);
        view2131297004 = view;
        // The view must be a SearchIcon, the cast above checks this, and its clicks go to
        // onSearchClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSearchClick(p0);
            }
        });
        target.mEditButton = Utils.findRequiredViewAsType(source, R.id.edit_view, "field 'mEditButton'", AccentedImage.class);
        view = Utils.findRequiredView(source, R.id.shareSetup, "field 'ivShareSetup' and method 'onEditAccountInfoClick'");
        target.ivShareSetup = Utils.castView(view, R.id.shareSetup, "field 'ivShareSetup'", ImageView.class);
        view2131297356 = view;
        // Clicks on the share setup image call onEditAccountInfoClick; the handler name does not
        // follow the field name.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEditAccountInfoClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MediaFragment target = this.target;
        // A second unbind fails here instead of clearing fields and listeners twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any later unbind hits the check above even though the local copy is
        // still used below.
        this.target = null;

        target.mRefreshLayout = null;
        target.mLoadingView = null;
        target.mEmptyView = null;
        target.mProgress = null;
        target.tvEdit = null;
        target.rvAssets = null;
        target.mToolbar = null;
        target.ivLogo = null;
        target.ivMarketLocation = null;
        target.vCancel = null;
        target.mSearchIcon = null;
        target.mEditButton = null;
        target.ivShareSetup = null;

        // Listeners are removed before the references are dropped, so the views no longer hold the
        // anonymous listeners that capture the fragment.
        view2131296704.setOnClickListener(null);
        view2131296704 = null;
        view2131296981.setOnClickListener(null);
        view2131296981 = null;
        view2131297004.setOnClickListener(null);
        view2131297004 = null;
        view2131297356.setOnClickListener(null);
        view2131297356 = null;
    }
}
