/*
 * Binds a NewsFeedTutorialActivity to its layout: it finds the pager and title views into the
 * activity's fields and routes taps on the got-it button to onGotItClick. The one-argument
 * constructor searches the window's decor view. unbind may run only once; it clears the fields and
 * the click listener.
 */
package com.renlenor.mybuilder.features.news_feed;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlenor.mybuilder.R;

public class NewsFeedTutorialActivity_ViewBinding implements Unbinder {
  private NewsFeedTutorialActivity target;

  /**
   * Holds the got-it button so unbind can detach its listener.
   */
  private View view2131296837;

  @UiThread
  public NewsFeedTutorialActivity_ViewBinding(NewsFeedTutorialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsFeedTutorialActivity_ViewBinding(final NewsFeedTutorialActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw when the id is missing or has another type, and the quoted text
    // names the field in the message.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.got_it_button, "method 'onGotItClick'");
    view2131296837 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onGotItClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsFeedTutorialActivity target = this.target;
    // Nulling target first makes a second unbind throw instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTitle = null;

    view2131296837.setOnClickListener(null);
    view2131296837 = null;
  }
}
