/*
 * Binds the third tutorial screen's inner container and its four item views. unbind nulls both
 * fields so they are not reached after the view is gone. A second unbind throws.
 */
package com.renlenor.mybuilder.features.news_feed;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlenor.mybuilder.R;

public class NewsFeedTutorialActivity$ThirdTutorialScreenFragment_ViewBinding implements Unbinder {
  private NewsFeedTutorialActivity.ThirdTutorialScreenFragment target;

  @UiThread
  public NewsFeedTutorialActivity$ThirdTutorialScreenFragment_ViewBinding(
      NewsFeedTutorialActivity.ThirdTutorialScreenFragment target, View source) {
    this.target = target;

    // The container is bound before the list because onCreateView sets its background right after
    // binding.
    target.vInnerContainer = Utils.findRequiredView(source, R.id.inner_container, "field 'vInnerContainer'");
    target.mViews = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.first_item, "field 'mViews'"), 
        Utils.findRequiredView(source, R.id.second_item, "field 'mViews'"), 
        Utils.findRequiredView(source, R.id.third_item, "field 'mViews'"), 
        Utils.findRequiredView(source, R.id.fourth_item, "field 'mViews'"));
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsFeedTutorialActivity.ThirdTutorialScreenFragment target = this.target;
    // Both fields are cleared after the null check, so a repeated call throws before touching the
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vInnerContainer = null;
    target.mViews = null;
  }
}
