/*
 * Shows a form where the user enters an email or an associate value and asks for a reminder, with
 * a footer policy and theme colors applied. onCreateView binds the views and attaches a
 * MagicLinkPresenter. It starts the submit button disabled and re-checks it on every text change
 * in either field. Submitting validates the pair, shows a progress dialog and passes both values
 * to the presenter, which answers through the ForgotPasswordContract.View methods. onDestroyView
 * dismisses the dialog, detaches the presenter, clears the keyboard listener and unbinds, all
 * after the superclass call.
 */
package com.renlenor.mybuilder.features.app_launch;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.data.managers.LocalizationManager;
import com.renlenor.mybuilder.data.managers.ThemeManager;
import com.renlenor.mybuilder.features.app_launch.contracts.ForgotPasswordContract;
import com.renlenor.mybuilder.features.app_launch.interfaces.OnKeyboardVisibilityListener;
import com.renlenor.mybuilder.features.app_launch.presenters.MagicLinkPresenter;
import com.renlenor.mybuilder.features.people_feed.FooterPolicyFragment;
import com.renlenor.mybuilder.features.top_notifications.NotificationManager;
import com.renlenor.mybuilder.ui.DialogFactory;
import com.renlenor.mybuilder.utils.Validator;

import org.apache.commons.validator.routines.EmailValidator;
import org.jetbrains.annotations.NotNull;

public class MagicLinkFragment extends FooterPolicyFragment implements OnKeyboardVisibilityListener,
        ForgotPasswordContract.View {

  private Unbinder mUnbinder;

  private MagicLinkPresenter mPresenter;
  /**
   * One shared validator instance serves every keystroke check in the text watcher.
   */
  private EmailValidator mEmailValidator = EmailValidator.getInstance();
  @BindView(R.id.email_text)
  EditText mEditTextEmail;
  @BindView(R.id.associate_text)
  EditText mEditTextAssociate;
  @BindView(R.id.on_submit_button)
  Button mSubmitButton;
  @BindView(R.id.reset_message)
  TextView tvResetMessage;
  private ProgressDialog dialog;

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_magic_link, container, false);

    // Binding must come first because enableForgotButton and the watcher setup below use the
    // @BindView fields.
    mUnbinder = ButterKnife.bind(this, view);
    mPresenter = new MagicLinkPresenter(getContext());
    mPresenter.attachView(this);
    setHasOptionsMenu(true);
    updateMenu(view, LocalizationManager.translate(getString(R.string.forgot_password_short)));
    // The button starts disabled and stays so until the watcher sees acceptable input in one of
    // the fields.
    enableForgotButton(false);
    TextWatcher textWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // unbind nulls these fields, so the watcher does nothing if it fires after onDestroyView.
        if (mEditTextAssociate != null && mEditTextEmail != null) {
          // Either field is enough: associate "12" with an empty email enables the button, while
          // email "abc" with an empty associate leaves it disabled because the email is invalid.
          boolean isEnable = (mEditTextAssociate.length() > 0 || (mEditTextEmail.length() > 0 && mEmailValidator.isValid(mEditTextEmail.getText().toString())));
          enableForgotButton(isEnable);
        }
      }
    };

    // The same watcher instance is added to both fields, so a change in either one re-evaluates
    // the combined rule.
    mEditTextEmail.addTextChangedListener(textWatcher);
    mEditTextAssociate.addTextChangedListener(textWatcher);
    setKeyboardListener(this);
    view.setBackgroundColor(Color.parseColor(ThemeManager.APP_BACKGROUND()));
    tvResetMessage.setTextColor(Color.parseColor(ThemeManager.TEXT_COLOR()));
    return view;
  }

  @Override
  protected void initFooter(@NotNull View view) {
    setFooterPolicy(new FooterPolicy());
    getFooterPolicy().initFooter(null, getActivity(), view, null,false, false);
  }

  @OnClick(R.id.on_submit_button)
  public void onSubmitClick(View view) {
    reminderRequest();
  }

  private void enableForgotButton(boolean isEnable) {
    mSubmitButton.setEnabled(isEnable);
    // Alpha 255 is fully opaque, and 63 leaves the disabled button at about a quarter opacity.
    mSubmitButton.getBackground().setAlpha(isEnable ? 255 : 63);

    if (isEnable) {
      // The enabled button takes the theme accent, applied with SRC_ATOP so the tint follows the
      // background's own shape.
      mSubmitButton.getBackground().setColorFilter(Color.parseColor(ThemeManager.ACCENT_COLOR()), PorterDuff.Mode.SRC_ATOP);
    } else {
      mSubmitButton.getBackground().setColorFilter(ContextCompat.getColor(getContext(), R.color.gray), PorterDuff.Mode.SRC_ATOP);
    }
  }

  private void reminderRequest() {
    // The keyboard is hidden on every submit, even when validation fails below.
    hideKeyboard();
    String email = mEditTextEmail.getText().toString();
    String associate = mEditTextAssociate.getText().toString();

    // On failure only a notification is shown; no dialog opens and the presenter gets no request.
    if (!Validator.reminderRequirements(email, associate)) {
      NotificationManager.notify(getActivity(), LocalizationManager.translate(getString(R.string.notification_system)),
              LocalizationManager.translate(getString(R.string.forgot_explanation)));
      return;
    }

    // The dialog opens before the request so that hideLoadingDialog, called through the contract,
    // has something to hide.
    showLoadingDialog();
    mPresenter.sendReminderRequest(email, associate);
  }

  @Override
  public void onVisibilityChanged(boolean visible) {
    getFooterPolicy().visibilityChange(visible);
  }

  @Override
  public void showLoadingDialog() {
    // Each call dismisses any earlier dialog, then builds a new one and replaces the reference.
    if (dialog != null) {
      dialog.dismiss();
    }
    dialog = new ProgressDialog(getActivity(), ProgressDialog.THEME_HOLO_DARK);
    dialog.setMessage(LocalizationManager.translate(getString(R.string.forgot_sending_request)));
    dialog.setCanceledOnTouchOutside(false);
    dialog.show();
  }

  @Override
  public void showErrorDialog(String message) {
    DialogFactory.showContactSupportDialog(getContext(), message).show();
  }

  @Override
  public void hideLoadingDialog() {
    if (dialog != null) {
      // hide() only hides the dialog; the object is kept and dismissed for good on the next show
      // or in onDestroyView.
      dialog.hide();
    }
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    if (dialog != null) {
      dialog.dismiss();
    }
    // The presenter is detached and the keyboard listener cleared before unbind nulls the view
    // fields.
    mPresenter.detachView();
    setKeyboardListener(null);
    mUnbinder.unbind();
  }
}
