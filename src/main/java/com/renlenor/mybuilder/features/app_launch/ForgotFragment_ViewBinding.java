/*
 * Binds ForgotFragment's four views from its layout and sends submit clicks to onSubmitClick
 * through a debouncing listener; unbind reverses all of this. Each findRequired call fails with a
 * message naming the field if the id is missing or the view has the wrong type.
 */
package com.renlenor.mybuilder.features.app_launch;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlenor.mybuilder.R;

public class ForgotFragment_ViewBinding implements Unbinder {
  private ForgotFragment target;

  /**
   * Kept so unbind can remove the click listener.
   */
  private View submitButtonView;

  @UiThread
  public ForgotFragment_ViewBinding(final ForgotFragment target, View source) {
    this.target = target;

    View view;
    target.mEditTextEmail = Utils.findRequiredViewAsType(source, R.id.email_text, "field 'mEditTextEmail'", EditText.class);
    target.mEditTextAssociate = Utils.findRequiredViewAsType(source, R.id.associate_text, "field 'mEditTextAssociate'", EditText.class);
    view = Utils.findRequiredView(source, R.id.on_submit_button, "field 'mSubmitButton' and method 'onSubmitClick'");
    target.mSubmitButton = Utils.castView(view, R.id.on_submit_button, "field 'mSubmitButton'", Button.class);
    submitButtonView = view;
    // DebouncingOnClickListener ignores clicks that arrive while an earlier one is still pending,
    // so a double tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSubmitClick(clicked);
      }
    });
    target.tvResetMessage = Utils.findRequiredViewAsType(source, R.id.reset_message, "field 'tvResetMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditTextEmail = null;
    target.mEditTextAssociate = null;
    target.mSubmitButton = null;
    target.tvResetMessage = null;

    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
  }
}
