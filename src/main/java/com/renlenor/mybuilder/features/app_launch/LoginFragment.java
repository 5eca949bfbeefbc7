/*
 * Drives the log in screen. View events go to LoginFragmentPresenter, and the presenter answers
 * through the LoginFragmentContract.View methods here, which show progress, errors, the single
 * sign-on button, the fingerprint dialog and the terms prompt. onCreateView binds the views,
 * attaches the presenter, and either hands a single sign-on response from the activity's intent to
 * the presenter or asks it for the login type; onDestroyView undoes all of this. A successful log
 * in passes through checkTermsConditions, which keeps the launch container for startApp.
 */
package com.renlenor.mybuilder.features.app_launch;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.data.managers.AppConfigManager;
import com.renlenor.mybuilder.data.managers.LocalizationManager;
import com.renlenor.mybuilder.data.managers.ThemeManager;
import com.renlenor.mybuilder.features.app_launch.contracts.LoginFragmentContract;
import com.renlenor.mybuilder.features.app_launch.interfaces.OnKeyboardVisibilityListener;
import com.renlenor.mybuilder.features.app_launch.presenters.LoginFragmentPresenter;
import com.renlenor.mybuilder.features.app_launch.ui.FingerprintAuthenticationDialog;
import com.renlenor.mybuilder.features.downline_reporting.OauthManager;
import com.renlenor.mybuilder.features.launch_steps.LaunchStepsActivity;
import com.renlenor.mybuilder.features.launch_steps.data.launch_step.LaunchContainer;
import com.renlenor.mybuilder.features.main.MainActivity;
import com.renlenor.mybuilder.features.people_feed.FooterPolicyFragment;
import com.renlenor.mybuilder.features.terms_conditions.AcceptPolicyActivity;
import com.renlenor.mybuilder.features.terms_conditions.PolicyFragment;
import com.renlenor.mybuilder.ui.ConfirmationDialog;
import com.renlenor.mybuilder.ui.DialogFactory;
import com.renlenor.mybuilder.ui.widgets.TapButton;

import net.openid.appauth.AuthorizationResponse;

import org.jetbrains.annotations.NotNull;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The log in form: username and password, the fingerprint re-login, the single sign-on button and
 * the hidden API-URL field (seven taps on the logo). LoginFragmentPresenter runs the log in and
 * answers through the contract; the screen then goes on to the terms, the launch steps or the
 * main screen.
 */
public class LoginFragment extends FooterPolicyFragment implements LoginFragmentContract.View,
        OnKeyboardVisibilityListener {

    /**
     * Request code for AcceptPolicyActivity, matched again in onActivityResult.
     */
    private static final int REQUEST_TERMS = 1;

    /**
     * The view fields are set by ButterKnife.bind in onCreateView and released by unbind in
     * onDestroyView.
     */
    EditText mEditTextUsername;
    EditText mEditTextPassword;
    ImageView mImageFingerprint;
    View mLayoutLogin;
    Button mButtonOauth;
    TapButton mLoginButton;
    TextView mForgotText;
    TextView mLoginMessage;
    ImageView mBrandLogo;
    EditText etApiUrl;
    TextView error;

    private Unbinder mUnbinder;
    private LoginFragmentPresenter mPresenter;
    private OauthManager mOauthManager;
    private ProgressDialog mDialog;
    private FingerprintAuthenticationDialog mFingerprintDialog;
    /**
     * The presenter sets this through setFingerprintStatus. While it is still null, a fingerprint
     * tap goes straight to authentication.
     */
    private LoginFragmentPresenter.FINGERPRINT_STATUS mFingerprintStatus;
    /**
     * Kept by checkTermsConditions for startApp; a null container leads to the main screen.
     */
    private LaunchContainer mLaunchContainer;
    /**
     * This flag lives on the fragment instance, so it survives the view being recreated. On
     * returning from a help screen on the back stack, savedInstanceState is null but the intent
     * still holds the same response, so the flag ensures the response is parsed once.
     */
    private boolean mOauthHandled;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        // Views are bound before the presenter is attached, because its answers through the
        // contract touch them.
        mUnbinder = ButterKnife.bind(this, view);
        mPresenter = new LoginFragmentPresenter(getContext());
        mPresenter.attachView(this);
        mOauthManager = new OauthManager(this, getContext());

        view.setBackgroundColor(Color.parseColor(ThemeManager.APP_BACKGROUND()));
        mLoginMessage.setText(LocalizationManager.translate(getString(R.string.log_in_label)));
        mLoginButton.setColor(ThemeManager.ACCENT_COLOR());
        mImageFingerprint.setOnClickListener(v -> onFingerprintClick());
        setKeyboardListener(this);

        // an answer of the single sign-on that this screen started
        AuthorizationResponse response = AuthorizationResponse.fromIntent(getActivity().getIntent());
        // A fragment recreated with saved state, or a response already handled, falls through to
        // checkLoginType instead.
        if (response != null && savedInstanceState == null && !mOauthHandled) {
            mOauthHandled = true;
            // A response that carries an authorization code goes to parseOauth; any other response
            // goes to parseOauthLogin.
            if (response.authorizationCode != null) {
                mPresenter.parseOauth(response.jsonSerializeString());
            } else {
                mPresenter.parseOauthLogin(response.jsonSerializeString());
            }
        } else {
            mPresenter.checkLoginType();
        }
        return view;
    }

    @Override
    protected void initFooter(@NotNull View view) {
        setFooterPolicy(new FooterPolicy());
        getFooterPolicy().initFooter(this, getActivity(), view, mBrandLogo);
        // The oauth_login resource flag chooses which of the two FooterPolicy login setups is
        // used.
        if (getResources().getBoolean(R.bool.oauth_login)) {
            getFooterPolicy().initDefaultLogin();
        } else {
            getFooterPolicy().initSecretLogin();
        }
    }

    public void onLoginClick(View view) {
        hideKeyboard();
        error.setVisibility(View.GONE);
        // A hidden or empty URL field leaves the configured server unchanged; otherwise the new
        // URL is passed before the log in request.
        if (etApiUrl.getVisibility() == View.VISIBLE && etApiUrl.length() > 0) {
            mPresenter.updateApiUrl(etApiUrl.getText().toString().trim());
        }
        // The username is trimmed, but the password is sent exactly as typed.
        mPresenter.requestLogin(mEditTextUsername.getText().toString().trim(), mEditTextPassword.getText().toString());
    }

    public void onForgotClick(View view) {
        showHelpScreen(new ForgotFragment());
    }

    public void onOauthClick(View view) {
        // Hands LoginActivity to OauthManager; the answer is later picked up from that activity's
        // intent in onCreateView.
        mOauthManager.requestOauthLogin(LoginActivity.class);
    }

    private void showHelpScreen(Fragment fragment) {
        // Replaces this fragment in the activity's container and adds the change to the back
        // stack. Back then returns to the log in form with a newly created view.
        getParentFragmentManager().beginTransaction()
                .replace(R.id.fragment, fragment)
                .addToBackStack(null)
                .commit();
    }

    private void onFingerprintClick() {
        DialogInterface.OnClickListener openSettings = (dialog, which) ->
                startActivity(new Intent(Settings.ACTION_SECURITY_SETTINGS));
        // Both settings dialogs open the system security settings. Any other status, including
        // null, starts fingerprint authentication.
        if (mFingerprintStatus == LoginFragmentPresenter.FINGERPRINT_STATUS.NO_FINGERS) {
            ConfirmationDialog.openSettingsNoFingerprints(getContext(), openSettings).show();
        } else if (mFingerprintStatus == LoginFragmentPresenter.FINGERPRINT_STATUS.NO_SCREEN_LOCK) {
            ConfirmationDialog.openSettingsNoLockScreen(getContext(), openSettings).show();
        } else {
            mPresenter.requestFingerprintAuthentication();
        }
    }

    /** Seven taps on the logo (FooterPolicy) show the field that points the app at another server. */
    public void showApiUrlField() {
        etApiUrl.setVisibility(View.VISIBLE);
        etApiUrl.setText(AppConfigManager.getInstance().getApiUrl());
    }

    @Override
    public void showOauthButton() {
        mButtonOauth.setVisibility(View.VISIBLE);
        mLayoutLogin.setVisibility(View.GONE);
        mImageFingerprint.setVisibility(View.GONE);
    }

    /** Seven taps on the footer text (FooterPolicy) bring back the username and password form. */
    public void hideOauthButton() {
        mButtonOauth.setVisibility(View.GONE);
        mLayoutLogin.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDialog(String message) {
        // A null message only dismisses the progress dialog.
        if (message == null) {
            if (mDialog != null) {
                mDialog.dismiss();
            }
            return;
        }
        // The ProgressDialog is created once, lazily, and reused with each new message; touching
        // outside it does not close it.
        if (mDialog == null) {
            mDialog = new ProgressDialog(getActivity());
            mDialog.setCanceledOnTouchOutside(false);
        }
        mDialog.setMessage(message);
        mDialog.show();
    }

    @Override
    public void showNotification(String message, boolean isError) {
        // Any progress dialog is closed first. A null message leaves the previous error text in
        // place.
        showDialog(null);
        if (message != null) {
            error.setText(message);
            error.setVisibility(View.VISIBLE);
        }
        // a refused log in offers to e-mail the support or to get a log in link
        if (isError) {
            DialogFactory.showForgotPasswordOrContactSupport(getContext(), (dialog, which) -> {
                dialog.dismiss();
                // Positive contacts support, neutral opens the log in link screen, and negative
                // only closes the dialog.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    mPresenter.contactSupport();
                } else if (which == DialogInterface.BUTTON_NEUTRAL) {
                    showHelpScreen(new MagicLinkFragment());
                }
            }).show();
        }
    }

    @Override
    public void checkTermsConditions(LaunchContainer launchContainer) {
        mLaunchContainer = launchContainer;
        mPresenter.checkRequireConditions();
    }

    @Override
    public void showRequireConditions() {
        ConfirmationDialog.acceptTermsConditions(getContext(), (dialog, which) -> {
            // Agreeing goes through the presenter. Declining opens the full policy screen, whose
            // result is handled in onActivityResult.
            if (which == DialogInterface.BUTTON_POSITIVE) {
                mPresenter.agreeToTerms();
            } else if (which == DialogInterface.BUTTON_NEGATIVE) {
                startActivityForResult(new Intent(getContext(), AcceptPolicyActivity.class), REQUEST_TERMS);
            }
        }).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an acceptance starts the app; any other result leaves the user on this screen.
        if (requestCode == REQUEST_TERMS && resultCode == PolicyFragment.ACCEPTED_TERMS) {
            startApp();
        }
    }

    /** Unfinished launch steps come first, then the main screen. */
    @Override
    public void startApp() {
        Intent intent;
        // Launch steps open only when there is a container, it is not completed, and the config
        // does not skip them.
        if (mLaunchContainer != null && !mLaunchContainer.isCompleted()
                && !AppConfigManager.getInstance().isSkipLaunchSteps()) {
            intent = new Intent(getContext(), LaunchStepsActivity.class);
            intent.putExtra(LaunchContainer.EXTRA, mLaunchContainer);
            intent.putExtra(LaunchStepsActivity.EXTRA_CONGRATULATE, true);
        } else {
            intent = new Intent(getContext(), MainActivity.class);
        }
        startActivity(intent);
        // Finishing the host activity keeps Back from returning to the log in screen.
        getActivity().finish();
    }

    @Override
    public void setFingerprintStatus(LoginFragmentPresenter.FINGERPRINT_STATUS status) {
        mFingerprintStatus = status;
    }

    @Override
    public void hideFingerprintUi() {
        mImageFingerprint.setVisibility(View.GONE);
    }

    @Override
    public void showAuthenticationDialog() {
        // Closing the dialog stops the presenter's fingerprint authentication.
        mFingerprintDialog = FingerprintAuthenticationDialog.newInstance(status -> {
            mPresenter.dismissFingerpintAuthentication();
            return true;
        });
        mFingerprintDialog.show(getChildFragmentManager(), FingerprintAuthenticationDialog.DIALOG_TAG);
    }

    @Override
    public void showAuthenticationStatus(int status) {
        // Statuses that arrive before a fingerprint dialog exists are ignored.
        if (mFingerprintDialog == null) {
            return;
        }
        switch (status) {
            // On success the dialog closes, progress is shown and the log in uses the saved
            // credentials.
            case FingerprintAuthenticationDialog.STATUS_OK:
                mFingerprintDialog.dismiss();
                showDialog(LocalizationManager.translate(getString(R.string.loggin_in)));
                mPresenter.requestLoginSavedCredentials();
                break;
            case FingerprintAuthenticationDialog.STATUS_ERROR:
                mFingerprintDialog.dismiss();
                break;
            // Any other status keeps the dialog open and shows a red try-again text.
            default:
                mFingerprintDialog.setTextAndColor(LocalizationManager.translate(getString(R.string.try_again)), Color.RED);
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // Tells the footer whether the keyboard is now shown or hidden.
        getFooterPolicy().visibilityChange(visible);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        showDialog(null);
        // Fingerprint authentication is stopped and the presenter detached before unbinding, so no
        // answer reaches views that are already unbound.
        mPresenter.dismissFingerpintAuthentication();
        mPresenter.detachView();
        mOauthManager.clear();
        setKeyboardListener(null);
        mUnbinder.unbind();
    }
}
