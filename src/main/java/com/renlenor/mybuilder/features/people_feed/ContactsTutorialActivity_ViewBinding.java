/*
 * Binds ContactsTutorialActivity's pager, title and page indicator by ID, and routes clicks on the
 * got-it button to onGotItClick. The one-argument constructor uses the activity window's decor
 * view as the root. unbind clears the fields and removes the click listener, and it may run only
 * once.
 */
package com.renlenor.mybuilder.features.people_feed;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlenor.mybuilder.R;
import com.viewpagerindicator.CirclePageIndicator;

public class ContactsTutorialActivity_ViewBinding implements Unbinder {
  private ContactsTutorialActivity target;

  /**
   * The got-it button has no field on the activity, so this reference is the only one unbind can
   * use to remove its listener.
   */
  private View gotItButtonView;

  @UiThread
  public ContactsTutorialActivity_ViewBinding(ContactsTutorialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactsTutorialActivity_ViewBinding(final ContactsTutorialActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mCirclePageIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mCirclePageIndicator'", CirclePageIndicator.class);
    // Looked up as required with no cast, since the view is needed only to attach the click
    // handler.
    View view = Utils.findRequiredView(source, R.id.got_it_button, "method 'onGotItClick'");
    gotItButtonView = view;
    // Debounced so that a quick second tap does not call onGotItClick again before the first click
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGotItClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactsTutorialActivity target = this.target;
    // Throws if unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTitle = null;
    target.mCirclePageIndicator = null;

    gotItButtonView.setOnClickListener(null);
    gotItButtonView = null;
  }
}
