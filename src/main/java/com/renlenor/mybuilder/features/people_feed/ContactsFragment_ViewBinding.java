/*
 * Looks up ContactsFragment's views inside a given root view and stores them in its fields. It
 * also wires the no-people button's click to onNoPeopleClick, and unbind undoes all of it. Only a
 * two-argument constructor exists, so the caller must supply the inflated fragment root. Three
 * views are looked up as optional and may stay null, while the rest must exist in the layout or
 * construction throws. The button view is also kept here so unbind can detach its listener after
 * the fragment's fields are cleared.
 */
package com.renlenor.mybuilder.features.people_feed;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlenor.mybuilder.R;

public class ContactsFragment_ViewBinding implements Unbinder {
  private ContactsFragment target;

  /**
   * Kept apart from the fragment's field so the click listener can still be removed in unbind
   * after target.mNoPeopleButton has been set to null.
   */
  private View noPeopleButtonView;

  @UiThread
  public ContactsFragment_ViewBinding(final ContactsFragment target, View source) {
    this.target = target;

    target.mPeopleFeedToolbar = Utils.findRequiredViewAsType(source, R.id.people_feed_toolbar, "field 'mPeopleFeedToolbar'", Toolbar.class);
    // Optional lookups return null instead of throwing when the layout lacks the ID, so the
    // fragment must null-check mContactsAppBar, mContactsToolbar and mContactContainer.
    target.mContactsAppBar = Utils.findOptionalViewAsType(source, R.id.contacts_app_bar, "field 'mContactsAppBar'", AppBarLayout.class);
    target.mContactsToolbar = Utils.findOptionalViewAsType(source, R.id.contacts_toolbar, "field 'mContactsToolbar'", Toolbar.class);
    target.mPeopleFeedRecyclerView = Utils.findRequiredViewAsType(source, R.id.people_feed_recycler_view, "field 'mPeopleFeedRecyclerView'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.people_feed_empty, "field 'mEmptyView'");
    target.searchEmptyView = Utils.findRequiredView(source, R.id.people_feed_search_empty, "field 'searchEmptyView'");
    target.filterEmptyView = Utils.findRequiredView(source, R.id.people_feed_filter_empty, "field 'filterEmptyView'");
    target.mPeopleFeedTabLayout = Utils.findRequiredViewAsType(source, R.id.people_feed_tab_layout, "field 'mPeopleFeedTabLayout'", TabLayout.class);
    // The same view backs both a field and a click method, so it is found once untyped and then
    // cast, keeping one reference for the listener.
    View view = Utils.findRequiredView(source, R.id.no_people_button, "field 'mNoPeopleButton' and method 'onNoPeopleClick'");
    // castView checks that the found view is a TextView and throws if it is not.
    target.mNoPeopleButton = Utils.castView(view, R.id.no_people_button, "field 'mNoPeopleButton'", TextView.class);
    noPeopleButtonView = view;
    // The debouncing listener ignores further clicks until the current one has been handled on the
    // main thread, so a rapid double tap runs onNoPeopleClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoPeopleClick(p0);
      }
    });
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.people_feed_swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mContactContainer = Utils.findOptionalViewAsType(source, R.id.contact_details_container, "field 'mContactContainer'", FrameLayout.class);
    target.permissionsRequired = Utils.findRequiredView(source, R.id.permissions_required, "field 'permissionsRequired'");
    target.permissionsRequiredButton = Utils.findRequiredView(source, R.id.permissions_required_no_people_button, "field 'permissionsRequiredButton'");
    target.selectSyncLayout = Utils.findRequiredView(source, R.id.select_sync_layout, "field 'selectSyncLayout'");
    target.permissionsRequiredTitle = Utils.findRequiredViewAsType(source, R.id.permissions_required_title, "field 'permissionsRequiredTitle'", TextView.class);
    target.permissionsRequiredSubTitle = Utils.findRequiredViewAsType(source, R.id.permissions_required_subtitle, "field 'permissionsRequiredSubTitle'", TextView.class);
    target.progressLayout = Utils.findRequiredView(source, R.id.contacts_sync_progress_layout, "field 'progressLayout'");
    target.progressFilterLayout = Utils.findRequiredViewAsType(source, R.id.filter_progress, "field 'progressFilterLayout'", ProgressBar.class);
    target.filterBackground = Utils.findRequiredView(source, R.id.filter_background, "field 'filterBackground'");
    target.learnMoreLayout = Utils.findRequiredView(source, R.id.learn_more_layout, "field 'learnMoreLayout'");
    target.syncAll = Utils.findRequiredView(source, R.id.sync_all, "field 'syncAll'");
    target.syncSelect = Utils.findRequiredView(source, R.id.select_sync, "field 'syncSelect'");
    target.syncNone = Utils.findRequiredView(source, R.id.block_sync, "field 'syncNone'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactsFragment target = this.target;
    // A second call throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPeopleFeedToolbar = null;
    target.mContactsAppBar = null;
    target.mContactsToolbar = null;
    target.mPeopleFeedRecyclerView = null;
    target.mEmptyView = null;
    target.searchEmptyView = null;
    target.filterEmptyView = null;
    target.mPeopleFeedTabLayout = null;
    target.mNoPeopleButton = null;
    target.mSwipeRefreshLayout = null;
    target.mContactContainer = null;
    target.permissionsRequired = null;
    target.permissionsRequiredButton = null;
    target.selectSyncLayout = null;
    target.permissionsRequiredTitle = null;
    target.permissionsRequiredSubTitle = null;
    target.progressLayout = null;
    target.progressFilterLayout = null;
    target.filterBackground = null;
    target.learnMoreLayout = null;
    target.syncAll = null;
    target.syncSelect = null;
    target.syncNone = null;

    // Detaching the listener stops clicks from reaching a fragment whose view fields are now null.
    noPeopleButtonView.setOnClickListener(null);
    noPeopleButtonView = null;
  }
}
