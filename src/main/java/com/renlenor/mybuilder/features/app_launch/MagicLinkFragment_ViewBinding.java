/*
 * Binds MagicLinkFragment's email, associate, submit button and reset message fields from the
 * inflated layout, and forwards submit clicks to onSubmitClick through a debouncing listener.
 * unbind nulls those fields and removes the listener; it may run only once, and a second call
 * throws.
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

public class MagicLinkFragment_ViewBinding implements Unbinder {
  private MagicLinkFragment target;

  /**
   * The submit view is kept only so unbind can detach its click listener.
   */
  private View view2131297123;

  @UiThread
  public MagicLinkFragment_ViewBinding(final MagicLinkFragment target, View source) {
    this.target = target;

    View view;
    target.mEditTextEmail = Utils.findRequiredViewAsType(source, R.id.email_text, "field 'mEditTextEmail'", EditText.class);
    target.mEditTextAssociate = Utils.findRequiredViewAsType(source, R.id.associate_text, "field 'mEditTextAssociate'", EditText.class);
    // The error text names both the field and the method, since this one lookup serves the button
    // field and the click binding.
    view = Utils.findRequiredView(source, R.id.on_submit_button, "field 'mSubmitButton' and method 'onSubmitClick'");
    target.mSubmitButton = Utils.castView(view, R.id.on_submit_button, "field 'mSubmitButton'", Button.class);
    view2131297123 = view;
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
    MagicLinkFragment target = this.target;
    // A null target means unbind already ran, so the repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditTextEmail = null;
    target.mEditTextAssociate = null;
    target.mSubmitButton = null;
    target.tvResetMessage = null;

    view2131297123.setOnClickListener(null);
    view2131297123 = null;
  }
}
