/*
 * Launch screen that shows the logo while SplashScreenPresenter decides what comes next. onCreate
 * binds the logo, attaches the presenter and calls requestStartApp. The presenter answers with
 * the terms still to accept (agreed here or read and accepted in AcceptPolicyActivity), with
 * startApp, which opens the given intent and closes this screen with a fade, or with showError,
 * whose only button ends the process. onDestroy detaches the presenter and dismisses any error
 * dialog.
 */
package com.renlenor.mybuilder.features.app_launch;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlenor.mybuilder.base.BaseActivity;
import com.renlenor.mybuilder.data.managers.LocalizationManager;
import com.renlenor.mybuilder.features.app_launch.contracts.SplashScreenContract;
import com.renlenor.mybuilder.features.app_launch.presenters.SplashScreenPresenter;
import com.renlenor.mybuilder.features.terms_conditions.AcceptPolicyActivity;
import com.renlenor.mybuilder.features.terms_conditions.PolicyFragment;
import com.renlenor.mybuilder.ui.ConfirmationDialog;
import com.renlenor.teamneolife.R;

public class SplashScreenActivity extends BaseActivity implements SplashScreenContract.View {

  private static final int REQUEST_TERMS = 1;

  @BindView(R.id.app_logo) ImageView mLogo;

  private AlertDialog mDialog;

  private SplashScreenPresenter mPresenter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(com.renlenor.mybuilder.R.layout.activity_splash);
    ButterKnife.bind(this);

    // From API 21 the logo is clipped to its outline; older versions drop the background entirely.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      mLogo.setClipToOutline(true);
    } else {
      mLogo.setBackground(null);
    }

    mPresenter = new SplashScreenPresenter(this);
    mPresenter.attachView(this);
    mPresenter.requestStartApp();
  }

  @Override
  public void showError(String title, String message) {
    // A dialog cannot be shown on a destroyed activity, so a late error is ignored.
    if (!isDestroyed()) {
      AlertDialog.Builder b = new AlertDialog.Builder(this);
      b.setNeutralButton(LocalizationManager.translate(getString(com.renlenor.mybuilder.R.string.okay)), (dialog, which) -> {
          dialog.dismiss();
          // The okay button terminates the whole process with status 1 instead of returning to the
          // app.
          System.exit(1);
      });
      mDialog = b.create();
      mDialog.setMessage(message);
      // A null title falls back to the translated generic error string.
      mDialog.setTitle(title == null ? LocalizationManager.translate(getString(com.renlenor.mybuilder.R.string.error)) : title);
      mDialog.show();
    }
  }

  @Override
  public void showRequireConditions() {
    ConfirmationDialog.acceptTermsConditions(this, (dialog, which) -> {
      if (which == DialogInterface.BUTTON_POSITIVE) {
        mPresenter.agreeToTerms();
      } else if (which == DialogInterface.BUTTON_NEGATIVE) {
        startActivityForResult(new Intent(this, AcceptPolicyActivity.class), REQUEST_TERMS);
      }
    }).show();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == REQUEST_TERMS && resultCode == PolicyFragment.ACCEPTED_TERMS) {
      mPresenter.startNext();
    }
  }

  @Override
  public void startApp(Intent nextScreen) {
    startActivity(nextScreen);
    // finish removes the splash from the back stack, and the fade transition applies to this
    // switch.
    finish();
    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    mPresenter.detachView();
    if (mDialog != null) {
      mDialog.dismiss();
    }
  }
}
