/*
 * Routes clicks on the feed, people and swipe views to the matching QuickTipsFragment handlers,
 * and keeps each view so unbind can detach its listener. The fragment has no bound fields, so only
 * the views and their listeners are tracked.
 */
package com.renlenor.mybuilder.features.settings;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlenor.mybuilder.R;

public class QuickTipsFragment_ViewBinding implements Unbinder {
  private QuickTipsFragment target;

  private View view2131296771;

  private View view2131297168;

  private View view2131297489;

  @UiThread
  public QuickTipsFragment_ViewBinding(final QuickTipsFragment target, View source) {
    this.target = target;

    View view;
    // Fails if the layout has no view with this id; the same holds for the next two lookups.
    view = Utils.findRequiredView(source, R.id.feed, "method 'onFeedClick'");
    view2131296771 = view;
    // Clicks pass through a debouncing listener before they reach onFeedClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onFeedClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.people, "method 'onPeopleClick'");
    view2131297168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPeopleClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.swipe, "method 'onSwipeClick'");
    view2131297489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSwipeClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Checks and clears the field itself, so a second unbind throws before it touches the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296771.setOnClickListener(null);
    view2131296771 = null;
    view2131297168.setOnClickListener(null);
    view2131297168 = null;
    view2131297489.setOnClickListener(null);
    view2131297489 = null;
  }
}
