/*
 * Assigns CongratulationsFragment's image, animated background and description fields by id inside
 * the fragment's inflated view, and clears them in unbind. Only the constructor with an explicit
 * root exists, because a fragment has no window to take a decor view from. unbind works once;
 * repeating it throws IllegalStateException.
 */
package com.renlenor.mybuilder.features.launch_steps;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.features.launch_steps.ui.AnimatedGifView;

public class CongratulationsFragment_ViewBinding implements Unbinder {
  private CongratulationsFragment target;

  @UiThread
  public CongratulationsFragment_ViewBinding(CongratulationsFragment target, View source) {
    this.target = target;

    target.mImageCongratulations = Utils.findRequiredViewAsType(source, R.id.congratulations_image, "field 'mImageCongratulations'", ImageView.class);
    // The lookup also checks that the view is an AnimatedGifView and throws if it is not.
    target.mImageBackground = Utils.findRequiredViewAsType(source, R.id.congratulations_background, "field 'mImageBackground'", AnimatedGifView.class);
    target.mTextCongratulations = Utils.findRequiredViewAsType(source, R.id.congratulations_description, "field 'mTextCongratulations'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CongratulationsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageCongratulations = null;
    target.mImageBackground = null;
    target.mTextCongratulations = null;
  }
}
