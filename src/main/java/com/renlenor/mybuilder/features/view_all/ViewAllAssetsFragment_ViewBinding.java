/*
 * Binds the fragment's view fields to views in the inflated layout by id and routes toolbar taps
 * to onToolbarClick through a debounced listener. unbind reverses all of it and may run only once.
 */
package com.renlenor.mybuilder.features.view_all;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlenor.mybuilder.R;

public class ViewAllAssetsFragment_ViewBinding implements Unbinder {
    private ViewAllAssetsFragment target;

    /**
     * Kept so unbind can remove the click listener.
     */
    private View mainToolbarView;



    @UiThread
    public ViewAllAssetsFragment_ViewBinding(final ViewAllAssetsFragment target, View source) {
        this.target = target;

        // Throws, naming the field, when the id is missing or the view has the wrong type.
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);

        View mainToolbar = Utils.findRequiredView(source, R.id.main_toolbar, "field 'mToolbar' and method 'onToolbarClick'");
        target.mToolbar = Utils.castView(mainToolbar, R.id.main_toolbar, "field 'mToolbar'", Toolbar.class);
        mainToolbarView = mainToolbar;
        // The debouncing listener ignores a tap that arrives right after another, so the
        // scroll-to-top is not run twice.
        mainToolbar.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onToolbarClick(clickedView);
            }
        });

        target.vToolbarDivider = Utils.findRequiredView(source, R.id.toolbar_divider, "field 'vToolbarDivider'");
        target.sectionImage = Utils.findRequiredViewAsType(source, R.id.section_image, "field 'sectionImage'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ViewAllAssetsFragment target = this.target;
        // A second unbind call fails here because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
        target.mToolbar = null;
        target.vToolbarDivider = null;
        target.sectionImage = null;
        target.title = null;

        // Removing the listener keeps the toolbar from holding a reference to the fragment.
        mainToolbarView.setOnClickListener(null);
        mainToolbarView = null;
    }
}
