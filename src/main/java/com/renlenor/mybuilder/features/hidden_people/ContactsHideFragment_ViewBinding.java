/*
 * Binds ContactsHideFragment's list, empty view and hide action from its inflated layout, and
 * clears them again on unbind. The hide action view is kept in mHideView so that unbind can detach
 * the click listener that forwards taps to onHideClick.
 */
package com.renlenor.mybuilder.features.hidden_people;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlenor.mybuilder.R;

public class ContactsHideFragment_ViewBinding implements Unbinder {
  private ContactsHideFragment target;

  private View mHideView;

  @UiThread
  public ContactsHideFragment_ViewBinding(ContactsHideFragment target, View source) {
    this.target = target;

    target.mPeopleFeedRecyclerView = Utils.findRequiredViewAsType(source, R.id.people_feed_recycler_view, "field 'mPeopleFeedRecyclerView'", RecyclerView.class);
    // The empty view is fetched as a plain View, with no type check.
    target.mEmptyView = Utils.findRequiredView(source, R.id.people_feed_empty, "field 'mEmptyView'");
    View view;
    view = Utils.findRequiredView(source, R.id.action_hide, "field 'mTextHide' and method 'onHideClick'");
    target.mTextHide = Utils.castView(view, R.id.action_hide, "field 'mTextHide'", TextView.class);
    mHideView = view;
    // DebouncingOnClickListener drops a click that arrives before the next frame after an earlier
    // one, so a quick double tap reaches onHideClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onHideClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactsHideFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw above instead of touching cleared fields.
    this.target = null;

    target.mPeopleFeedRecyclerView = null;
    target.mEmptyView = null;
    target.mTextHide = null;

    // Removing the listener stops the view from reaching the fragment through this handler after
    // unbind.
    mHideView.setOnClickListener(null);
    mHideView = null;
  }
}
