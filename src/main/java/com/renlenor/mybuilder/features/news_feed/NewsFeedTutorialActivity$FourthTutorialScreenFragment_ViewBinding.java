/*
 * Binds the fourth tutorial screen's four item views into the fragment's mViews list on
 * construction and clears the field on unbind. A second unbind throws IllegalStateException.
 */
package com.renlenor.mybuilder.features.news_feed;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlenor.mybuilder.R;

public class NewsFeedTutorialActivity$FourthTutorialScreenFragment_ViewBinding implements Unbinder {
  private NewsFeedTutorialActivity.FourthTutorialScreenFragment target;

  @UiThread
  public NewsFeedTutorialActivity$FourthTutorialScreenFragment_ViewBinding(
      NewsFeedTutorialActivity.FourthTutorialScreenFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming mViews if its id is missing from source. The
    // resulting list keeps id order, so index 0 is first_item and index 3 is fourth_item.
    target.mViews = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.first_item, "field 'mViews'"), 
        Utils.findRequiredView(source, R.id.second_item, "field 'mViews'"), 
        Utils.findRequiredView(source, R.id.third_item, "field 'mViews'"), 
        Utils.findRequiredView(source, R.id.fourth_item, "field 'mViews'"));
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsFeedTutorialActivity.FourthTutorialScreenFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViews = null;
  }
}
