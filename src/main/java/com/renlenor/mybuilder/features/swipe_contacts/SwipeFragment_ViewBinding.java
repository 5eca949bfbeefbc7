/*
 * Binds SwipeFragment's view fields to the views in its layout and routes taps on six views to
 * onButtonsClick, in the ButterKnife manner. The constructor looks up each required view and fails
 * with an exception naming the field if the view is missing or of the wrong type. unbind clears
 * every field and listener so the fragment stops holding the old views, and it may run only once
 * per binding.
 */
package com.renlenor.mybuilder.features.swipe_contacts;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meetic.shuffle.Shuffle;
import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.ui.widgets.ButtonTextWithBackground;

public class SwipeFragment_ViewBinding implements Unbinder {
  private SwipeFragment target;

  /**
   * Kept so that unbind can remove the same listeners the constructor set.
   */
  private View[] clickViews;

  @UiThread
  public SwipeFragment_ViewBinding(final SwipeFragment target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.main_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.email, "field 'mEmail'", TextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", TextView.class);
    target.mSwipePeople = Utils.findRequiredViewAsType(source, R.id.swipe_people, "field 'mSwipePeople'", Shuffle.class);
    target.tvMissingInfo = Utils.findRequiredViewAsType(source, R.id.number_missing_info, "field 'tvMissingInfo'", TextView.class);
    target.vMissingInfo = Utils.findRequiredView(source, R.id.swipe_missing_info, "field 'vMissingInfo'");
    // left_arrow and right_arrow are bound here as fields and again in the click loop below.
    target.mSwipeLeft = Utils.findRequiredView(source, R.id.left_arrow, "field 'mSwipeLeft' and method 'onButtonsClick'");
    target.mSwipeRight = Utils.findRequiredView(source, R.id.right_arrow, "field 'mSwipeRight' and method 'onButtonsClick'");
    target.mRewindButton = Utils.findRequiredViewAsType(source, R.id.rewind, "field 'mRewindButton'", ButtonTextWithBackground.class);
    target.mSkipButton = Utils.findRequiredViewAsType(source, R.id.skip, "field 'mSkipButton'", ButtonTextWithBackground.class);
    target.mPeopleSwipeEmpty = Utils.findRequiredView(source, R.id.people_swipe_feed_empty, "field 'mPeopleSwipeEmpty'");
    // The six views whose clicks all go to onButtonsClick, which receives the tapped view.
    int[] ids = {R.id.contacts, R.id.left_arrow, R.id.right_arrow, R.id.skip, R.id.rewind, R.id.no_people_button};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      View view = Utils.findRequiredView(source, ids[i], "method 'onButtonsClick'");
      clickViews[i] = view;
      // DebouncingOnClickListener ignores a click that arrives right after another one, so a
      // double tap calls onButtonsClick only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onButtonsClick(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    SwipeFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mName = null;
    target.mEmail = null;
    target.mPhone = null;
    target.mSwipePeople = null;
    target.tvMissingInfo = null;
    target.vMissingInfo = null;
    target.mSwipeLeft = null;
    target.mSwipeRight = null;
    target.mRewindButton = null;
    target.mSkipButton = null;
    target.mPeopleSwipeEmpty = null;

    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
