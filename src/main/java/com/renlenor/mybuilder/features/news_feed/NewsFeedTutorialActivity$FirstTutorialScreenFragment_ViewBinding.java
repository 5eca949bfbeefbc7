/*
 * Binds the first tutorial screen's seven item views into the fragment's mViews list. The
 * constructor needs the inflated view as source. unbind clears the field and can be called once.
 */
package com.renlenor.mybuilder.features.news_feed;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlenor.mybuilder.R;

public class NewsFeedTutorialActivity$FirstTutorialScreenFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private NewsFeedTutorialActivity.FirstTutorialScreenFragment target;

  @UiThread
  public NewsFeedTutorialActivity$FirstTutorialScreenFragment_ViewBinding(
      NewsFeedTutorialActivity.FirstTutorialScreenFragment target, View source) {
    this.target = target;

    // findRequiredView throws IllegalStateException with the field name when an id is missing from
    // source. So a layout lacking any of the seven items fails at bind time. List order follows
    // the ids, first_item to seventh_item, and callers index into it by that order.
    target.mViews = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.first_item, "field 'mViews'"), 
        Utils.findRequiredView(source, R.id.second_item, "field 'mViews'"), 
        Utils.findRequiredView(source, R.id.third_item, "field 'mViews'"), 
        Utils.findRequiredView(source, R.id.fourth_item, "field 'mViews'"), 
        Utils.findRequiredView(source, R.id.fifth_item, "field 'mViews'"), 
        Utils.findRequiredView(source, R.id.sixth_item, "field 'mViews'"), 
        Utils.findRequiredView(source, R.id.seventh_item, "field 'mViews'"));
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsFeedTutorialActivity.FirstTutorialScreenFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViews = null;
  }
}
