/*
 * Password reminder screen where the user fills in an email or an associate value. The submit
 * button is enabled while the associate field has text or the email is valid. Submitting hides the
 * keyboard, checks the inputs again with Validator, shows a progress dialog and passes the request
 * to ForgotPasswordPresenter. The contract's View methods below handle the loading and error
 * display. onCreateView binds the views, attaches the presenter and installs the watchers, and
 * onDestroyView undoes each of these.
 */
package com.renlenor.mybuilder.features.app_launch;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.data.managers.LocalizationManager;
import com.renlenor.mybuilder.data.managers.ThemeManager;
import com.renlenor.mybuilder.features.app_launch.contracts.ForgotPasswordContract;
import com.renlenor.mybuilder.features.app_launch.interfaces.OnKeyboardVisibilityListener;
import com.renlenor.mybuilder.features.app_launch.presenters.ForgotPasswordPresenter;
import com.renlenor.mybuilder.features.people_feed.FooterPolicyFragment;
import com.renlenor.mybuilder.features.top_notifications.NotificationManager;
import com.renlenor.mybuilder.utils.Validator;

import org.apache.commons.validator.routines.EmailValidator;

public class ForgotFragment extends FooterPolicyFragment implements
    OnKeyboardVisibilityListener, ForgotPasswordContract.View {

  private final static String TAG = LoginFragment.class.getSimpleName();
  @BindView(R.id.email_text)
  EditText mEditTextEmail;
  @BindView(R.id.associate_text)
  EditText mEditTextAssociate;
  @BindView(R.id.on_submit_button)
  Button mSubmitButton;
  @BindView(R.id.reset_message)
  TextView tvResetMessage;
  private TextWatcher mTextWatcher;
  private Unbinder mUnbinder;
  private ForgotPasswordPresenter mPresenter;
  private ProgressDialog dialog;
  /**
   * Apache Commons validator the watcher uses to decide whether the email alone is enough to
   * enable submit.
   */
  private EmailValidator mEmailValidator = EmailValidator.getInstance();

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.fragment_login_forgot, container, false);
    mUnbinder = ButterKnife.bind(this, view);
    // Attached here and detached in onDestroyView.
    mPresenter = new ForgotPasswordPresenter(getActivity());
    mPresenter.attachView(this);
    setHasOptionsMenu(true);
    updateMenu(view, LocalizationManager.translate(getString(R.string.forgot_password_short)));
    // Starts disabled because both fields are empty when the view is created.
    enableForgotButton(false);
    // Adds text watchers
    mTextWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
        // Either field can enable submit: any associate text, or an email the validator accepts. A
        // half-typed 'ann@' keeps the button disabled unless the associate field has text.
        if ((mEditTextAssociate.length() > 0) || (mEditTextEmail.length() > 0
            && mEmailValidator.isValid(mEditTextEmail.getText().toString()))) {
          enableForgotButton(true);
        } else {
          enableForgotButton(false);
        }
      }

      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

    };

    // One watcher serves both fields, so editing either one re-evaluates the rule.
    mEditTextEmail.addTextChangedListener(mTextWatcher);
    mEditTextAssociate.addTextChangedListener(mTextWatcher);

    // Keyboard visibility changes arrive in onVisibilityChanged, which shows or hides the policy
    // footer.
    setKeyboardListener(this);

    view.setBackgroundColor(Color.parseColor(ThemeManager.APP_BACKGROUND()));

    tvResetMessage.setTextColor(Color.parseColor(ThemeManager.TEXT_COLOR()));

    return view;
  }

  @OnClick(R.id.on_submit_button)
  public void onSubmitClick(View v) {
    reminderRequest();
  }

  /**
   * Disabled draws the background at alpha 63 of 255 (about a quarter) with a gray tint; enabled
   * uses full alpha and the theme accent colour.
   */
  private void enableForgotButton(boolean enable) {

    mSubmitButton.setEnabled(enable);
    mSubmitButton.getBackground().setAlpha(enable ? 255 : 63);
    if (enable) {
      mSubmitButton.getBackground().setColorFilter(Color.parseColor(ThemeManager.ACCENT_COLOR()), PorterDuff.Mode.SRC_ATOP);
    } else {
      mSubmitButton.getBackground().setColorFilter(ContextCompat.getColor(getContext(), R.color.gray), PorterDuff.Mode.SRC_ATOP);
    }
  }

  private void reminderRequest() {
    // Hide keyboard
    hideKeyboard();

    String email = mEditTextEmail.getText().toString();
    String associate = mEditTextAssociate.getText().toString();

    // Checked again at submit time instead of relying on the button state. Failing input shows an
    // explanatory top notification and never reaches the presenter.
    if (!Validator.reminderRequirements(email, associate)) {
      NotificationManager.notify(getActivity(), LocalizationManager.translate(getString(R.string.notification_system)),
		  LocalizationManager.translate(getString(R.string.forgot_explanation)));
      return;
    }

    showLoadingDialog();
    mPresenter.sendReminderRequest(email, associate);
  }

  @Override
  public void onVisibilityChanged(boolean visible) {
    getFooterPolicy().visibilityChange(visible);
  }

  @Override
  public void showLoadingDialog() {
    // An earlier dialog is dismissed so that repeated submits don't stack dialogs.
    if (dialog != null)
      dialog.dismiss();
    dialog = new ProgressDialog(getActivity(), AlertDialog.THEME_HOLO_DARK);
    dialog.setMessage(LocalizationManager.translate(getString(R.string.forgot_sending_request)));
    dialog.setCanceledOnTouchOutside(false);
    dialog.show();
  }

  @Override
  public void showErrorDialog(String description) {
    Toast.makeText(getContext(), "Error: " + description, Toast.LENGTH_SHORT).show();
  }

  /**
   * hide() keeps the dialog object; showLoadingDialog later dismisses it before making a new one,
   * and onDestroyView dismisses it too.
   */
  @Override
  public void hideLoadingDialog() {
    if (dialog != null)
      dialog.hide();
  }

  /**
   * Releases the dialog, both watchers, the presenter and the keyboard listener before unbinding.
   * Unbinding nulls the bound fields, so it must stay last.
   */
  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if (dialog != null)
      dialog.dismiss();
    mEditTextAssociate.removeTextChangedListener(mTextWatcher);
    mEditTextEmail.removeTextChangedListener(mTextWatcher);
    mPresenter.detachView();
    setKeyboardListener(null);
    mUnbinder.unbind();
  }
}
