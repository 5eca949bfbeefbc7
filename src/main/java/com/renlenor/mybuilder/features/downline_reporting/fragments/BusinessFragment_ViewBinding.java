/*
 * Wires each BusinessFragment field to its view in the inflated layout, failing fast if a required
 * view is missing or has the wrong type. It also attaches a click handler on edit_view that calls
 * onEditClick. unbind reverses all of this: it nulls every field and removes the click listener. A
 * second unbind call throws.
 */
package com.renlenor.mybuilder.features.downline_reporting.fragments;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlenor.mybuilder.R;

public class BusinessFragment_ViewBinding implements Unbinder {
  private BusinessFragment target;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  private View editView;

  @UiThread
  public BusinessFragment_ViewBinding(final BusinessFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the cast fails, and the quoted field
    // name appears in the error message.
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srlRefresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.renlenor.teamneolife.R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.mEmptyTitle = Utils.findRequiredViewAsType(source, R.id.empty_title, "field 'mEmptyTitle'", TextView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.news_feed_loading, "field 'mLoading'", ProgressBar.class);
    target.mEmptySubtitle = Utils.findRequiredViewAsType(source, R.id.empty_subtitle, "field 'mEmptySubtitle'", TextView.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.news_feed_empty, "field 'mEmptyView'");
    target.mEditButton = Utils.findRequiredViewAsType(source, R.id.media_button, "field 'mEditButton'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_view, "method 'onEditClick'");
    editView = view;
    // The debouncing listener ignores a rapid second tap, so onEditClick is not started twice from
    // one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onEditClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessFragment target = this.target;
    // Nulling target first makes a repeated unbind fail here instead of running the cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlRefresh = null;
    target.mToolbar = null;
    target.recyclerView = null;
    target.mEmptyTitle = null;
    target.mLoading = null;
    target.mEmptySubtitle = null;
    target.mEmptyView = null;
    target.mEditButton = null;

    // Detaching the listener drops its reference to the fragment, so the view cannot keep the
    // fragment alive after unbinding.
    editView.setOnClickListener(null);
    editView = null;
  }
}
