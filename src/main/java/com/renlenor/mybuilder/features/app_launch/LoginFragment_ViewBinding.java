/*
 * Wires a LoginFragment's layout to its fields and click handlers. The constructor looks up each
 * required view under the given root, casts it to the field's type and stores it on the target.
 * For the four clickable views it also keeps the view in its own field and attaches a debouncing
 * listener that forwards the click to the target's method. The forgot text and the forgot image
 * both lead to onForgotClick. unbind must be called exactly once afterwards to null every target
 * field and detach those listeners; a second call throws.
 */
package com.renlenor.mybuilder.features.app_launch;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.ui.widgets.TapButton;

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first thing in unbind, so a null value means the bindings
   * were already released.
   */
  private LoginFragment target;

  /**
   * This field and the next three hold the clickable views only so that unbind can later remove
   * their listeners.
   */
  private View view2131296814;

  private View view2131297122;

  private View view2131297121;

  private View view2131296816;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing under source or the view is not of the
    // requested class; the string names the field in that error.
    target.mEditTextUsername = Utils.findRequiredViewAsType(source, R.id.username_text, "field 'mEditTextUsername'", EditText.class);
    target.mEditTextPassword = Utils.findRequiredViewAsType(source, R.id.password_text, "field 'mEditTextPassword'", EditText.class);
    target.mImageFingerprint = Utils.findRequiredViewAsType(source, R.id.fingerprint_image, "field 'mImageFingerprint'", ImageView.class);
    target.mLayoutLogin = Utils.findRequiredView(source, R.id.input_background_rounded, "field 'mLayoutLogin'");
    // The view is looked up once and then both cast into the field and given a listener, so the
    // field and the click handler always refer to the same instance.
    view = Utils.findRequiredView(source, R.id.on_oauth_button, "field 'mButtonOauth' and method 'onOauthClick'");
    target.mButtonOauth = Utils.castView(view, R.id.on_oauth_button, "field 'mButtonOauth'", Button.class);
    view2131297122 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick, so one burst
    // of taps reaches onOauthClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onOauthClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.on_login_button, "field 'mLoginButton' and method 'onLoginClick'");
    target.mLoginButton = Utils.castView(view, R.id.on_login_button, "field 'mLoginButton'", TapButton.class);
    view2131297121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLoginClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.forgot_text, "field 'mForgotText' and method 'onForgotClick'");
    target.mForgotText = Utils.castView(view, R.id.forgot_text, "field 'mForgotText'", TextView.class);
    view2131296816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onForgotClick(clicked);
      }
    });
    target.mLoginMessage = Utils.findRequiredViewAsType(source, R.id.login_message, "field 'mLoginMessage'", TextView.class);
    target.mBrandLogo = Utils.findRequiredViewAsType(source, R.id.brand_logo, "field 'mBrandLogo'", ImageView.class);
    target.etApiUrl = Utils.findRequiredViewAsType(source, R.id.apiurl, "field 'etApiUrl'", EditText.class);
    target.error = Utils.findRequiredViewAsType(source, R.id.error, "field 'error'", TextView.class);
    // The forgot image gets no field, only a click binding to the same onForgotClick that the
    // forgot text uses.
    view = Utils.findRequiredView(source, R.id.forgot_image, "method 'onForgotClick'");
    view2131296814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onForgotClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    // This guard makes unbind single-use: after the first call target is null and any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditTextUsername = null;
    target.mEditTextPassword = null;
    target.mImageFingerprint = null;
    target.mLayoutLogin = null;
    target.mButtonOauth = null;
    target.mLoginButton = null;
    target.mForgotText = null;
    target.mLoginMessage = null;
    target.mBrandLogo = null;
    target.etApiUrl = null;
    target.error = null;

    // Removing the listeners drops the anonymous listeners' hold on the fragment, which would
    // otherwise stay reachable through these views.
    view2131297122.setOnClickListener(null);
    view2131297122 = null;
    view2131297121.setOnClickListener(null);
    view2131297121 = null;
    view2131296816.setOnClickListener(null);
    view2131296816 = null;
    view2131296814.setOnClickListener(null);
    view2131296814 = null;
  }
}
