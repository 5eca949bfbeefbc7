/*
 * Assigns StepFragment's seven annotated view fields by id from the inflated fragment layout and
 * resets them to null on unbind. Each lookup is required, so a missing view or one of another
 * class fails the bind. The binding holds the fragment until unbind, which may run only once.
 */
package com.renlenor.mybuilder.features.launch_steps;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.features.launch_steps.ui.ProgressCircleView;

public class StepFragment_ViewBinding implements Unbinder {
  private StepFragment target;

  @UiThread
  public StepFragment_ViewBinding(StepFragment target, View source) {
    this.target = target;

    // The circle field is a custom ProgressCircleView, so the layout view with this id must be
    // that class or a subclass.
    target.mImageCircle = Utils.findRequiredViewAsType(source, R.id.step_circle_image, "field 'mImageCircle'", ProgressCircleView.class);
    target.mTextStep = Utils.findRequiredViewAsType(source, R.id.step_circle_number, "field 'mTextStep'", TextView.class);
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.step_title, "field 'mTextTitle'", TextView.class);
    target.mTextDescription = Utils.findRequiredViewAsType(source, R.id.step_description, "field 'mTextDescription'", TextView.class);
    target.mTextMainAction = Utils.findRequiredViewAsType(source, R.id.step_button_main, "field 'mTextMainAction'", Button.class);
    target.mTextSecondAction = Utils.findRequiredViewAsType(source, R.id.step_button_second, "field 'mTextSecondAction'", Button.class);
    target.mImageType = Utils.findRequiredViewAsType(source, R.id.step_image, "field 'mImageType'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StepFragment target = this.target;
    // Clearing target first makes a repeated unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageCircle = null;
    target.mTextStep = null;
    target.mTextTitle = null;
    target.mTextDescription = null;
    target.mTextMainAction = null;
    target.mTextSecondAction = null;
    target.mImageType = null;
  }
}
