/*
 * Connects NewsFeedFragment's annotated fields to views in the inflated layout and forwards media
 * button taps to onMediaButtonClick. The constructor fills every field and fails if a required
 * view is missing or has the wrong type. unbind clears those fields and the click listener, and
 * can run only once.
 */
package com.renlenor.mybuilder.features.news_feed;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlenor.mybuilder.R;

public class NewsFeedFragment_ViewBinding implements Unbinder {
  private NewsFeedFragment target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View mediaButtonView;

  @UiThread
  public NewsFeedFragment_ViewBinding(final NewsFeedFragment target, View source) {
    this.target = target;

    target.mNewsFeedToolbar = Utils.findRequiredViewAsType(source, R.id.news_feed_toolbar, "field 'mNewsFeedToolbar'", Toolbar.class);
    target.mNewsFeedRecyclerView = Utils.findRequiredViewAsType(source, R.id.news_feed_recycler_view, "field 'mNewsFeedRecyclerView'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.news_feed_empty, "field 'mEmptyView'");
    target.mNewsFeedTabLayout = Utils.findRequiredViewAsType(source, R.id.news_feed_tab_layout, "field 'mNewsFeedTabLayout'", TabLayout.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.news_feed_loading, "field 'mLoading'", ProgressBar.class);
    target.mEmptyTitle = Utils.findRequiredViewAsType(source, R.id.empty_title, "field 'mEmptyTitle'", TextView.class);
    target.mEmptySubtitle = Utils.findRequiredViewAsType(source, R.id.empty_subtitle, "field 'mEmptySubtitle'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.news_feed_swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    View view;
    // The media button is looked up once and used both for the field and for click handling.
    view = Utils.findRequiredView(source, R.id.media_button, "field 'mMediaButton' and method 'onMediaButtonClick'");
    target.mMediaButton = Utils.castView(view, R.id.media_button, "field 'mMediaButton'", TextView.class);
    mediaButtonView = view;
    // The debouncing listener drops extra taps that arrive in quick succession, so
    // onMediaButtonClick is not invoked repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMediaButtonClick(p0);
      }
    });
    target.mBaseView = Utils.findRequiredViewAsType(source, R.id.view_base, "field 'mBaseView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsFeedFragment target = this.target;
    // target is nulled first, so a second unbind call fails here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNewsFeedToolbar = null;
    target.mNewsFeedRecyclerView = null;
    target.mEmptyView = null;
    target.mNewsFeedTabLayout = null;
    target.mLoading = null;
    target.mEmptyTitle = null;
    target.mEmptySubtitle = null;
    target.mSwipeRefreshLayout = null;
    target.mMediaButton = null;
    target.mBaseView = null;

    // Removing the listener drops its captured reference to the fragment.
    mediaButtonView.setOnClickListener(null);
    mediaButtonView = null;
  }
}
