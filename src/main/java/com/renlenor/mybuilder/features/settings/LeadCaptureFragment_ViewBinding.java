/*
 * Looks up the four lead-capture views by id and assigns them to the fragment's fields. unbind
 * clears those fields and may run only once.
 */
package com.renlenor.mybuilder.features.settings;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlenor.mybuilder.R;

public class LeadCaptureFragment_ViewBinding implements Unbinder {
  private LeadCaptureFragment target;

  @UiThread
  public LeadCaptureFragment_ViewBinding(LeadCaptureFragment target, View source) {
    this.target = target;

    // Each lookup fails at once if its id is missing from the layout or, for the switches, if the
    // view is not a Switch.
    target.mCaptureSwitch = Utils.findRequiredViewAsType(source, R.id.capture_switch, "field 'mCaptureSwitch'", Switch.class);
    target.mCaptureAddress = Utils.findRequiredViewAsType(source, R.id.capture_address, "field 'mCaptureAddress'", Switch.class);
    target.mCapturePhone = Utils.findRequiredViewAsType(source, R.id.capture_phone, "field 'mCapturePhone'", Switch.class);
    target.requireLayout = Utils.findRequiredView(source, R.id.also_require, "field 'requireLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LeadCaptureFragment target = this.target;
    // Repeated unbind calls throw, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCaptureSwitch = null;
    target.mCaptureAddress = null;
    target.mCapturePhone = null;
    target.requireLayout = null;
  }
}
