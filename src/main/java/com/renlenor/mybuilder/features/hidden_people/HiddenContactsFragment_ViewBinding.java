/*
 * Binds HiddenContactsFragment's list and empty view from its layout and nulls them on unbind.
 * There are no click bindings, so unbind only clears fields, and a second call throws because the
 * target is already cleared.
 */
package com.renlenor.mybuilder.features.hidden_people;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlenor.mybuilder.R;

public class HiddenContactsFragment_ViewBinding implements Unbinder {
  private HiddenContactsFragment target;

  @UiThread
  public HiddenContactsFragment_ViewBinding(HiddenContactsFragment target, View source) {
    this.target = target;

    target.mPeopleFeedRecyclerView = Utils.findRequiredViewAsType(source, R.id.people_feed_recycler_view, "field 'mPeopleFeedRecyclerView'", RecyclerView.class);
    // The empty view is fetched as a plain View, with no type check.
    target.mEmptyView = Utils.findRequiredView(source, R.id.people_feed_empty, "field 'mEmptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HiddenContactsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPeopleFeedRecyclerView = null;
    target.mEmptyView = null;
  }
}
