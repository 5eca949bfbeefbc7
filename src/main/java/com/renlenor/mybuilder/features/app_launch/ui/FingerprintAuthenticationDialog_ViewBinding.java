/*
 * Assigns the dialog's four view fields from an inflated layout and clears them again on unbind.
 * The constructor looks each id up with findRequiredViewAsType, which throws if a view is missing
 * or of another type, so all four fields are non-null afterward.
 */
package com.renlenor.mybuilder.features.app_launch.ui;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlenor.mybuilder.R;

public class FingerprintAuthenticationDialog_ViewBinding implements Unbinder {
  private FingerprintAuthenticationDialog target;

  @UiThread
  public FingerprintAuthenticationDialog_ViewBinding(FingerprintAuthenticationDialog target,
      View source) {
    this.target = target;

    target.mTextStatus = Utils.findRequiredViewAsType(source, R.id.fingerprint_status, "field 'mTextStatus'", TextView.class);
    target.mImageSensor = Utils.findRequiredViewAsType(source, R.id.fingerprint_image, "field 'mImageSensor'", ImageView.class);
    target.mImageSensorBackground = Utils.findRequiredViewAsType(source, R.id.fingerprint_image_oval, "field 'mImageSensorBackground'", ImageView.class);
    // The title is resolved through com.facebook.R.id.title, unlike the other three ids.
    target.mDialogTitle = Utils.findRequiredViewAsType(source, com.facebook.R.id.title, "field 'mDialogTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FingerprintAuthenticationDialog target = this.target;
    // Clearing target first makes a second unbind call throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextStatus = null;
    target.mImageSensor = null;
    target.mImageSensorBackground = null;
    target.mDialogTitle = null;
  }
}
