/*
 * Declares the log in screen's contract. The presenter takes typed or saved credentials, a new API
 * url, an OAuth JSON answer and fingerprint requests. The view answers with dialogs,
 * notifications, fingerprint state and terms to accept, and it starts the app.
 */
package com.renlenor.mybuilder.features.app_launch.contracts;

import com.renlenor.mybuilder.base.MvpPresenter;
import com.renlenor.mybuilder.features.app_launch.presenters.LoginFragmentPresenter;
import com.renlenor.mybuilder.features.launch_steps.data.launch_step.LaunchContainer;

public class LoginFragmentContract {

    public interface Presenter extends MvpPresenter<View> {

        void checkRequireConditions();

        void updateApiUrl(String apiUrl);

        void requestLogin(String username, String password);

        void parseOauthLogin(String json);

        void requestFingerprintAuthentication();

        void requestLoginSavedCredentials();

        void dismissFingerpintAuthentication();
    }

    /**
     * Extends the OAuth screen's view, so a log in view can also be passed wherever that
     * contract's view is expected.
     */
    public interface View extends OauthLoginFragmentContract.View {

        /** Shows a progress dialog with the message, or hides it when the message is null. */
        void showDialog(String message);

        void showNotification(String message, boolean isError);

        void startApp();

        void showRequireConditions();

        void checkTermsConditions(LaunchContainer launchContainer);

        void showOauthButton();

        void setFingerprintStatus(LoginFragmentPresenter.FINGERPRINT_STATUS status);

        void hideFingerprintUi();

        void showAuthenticationStatus(int status);

        void showAuthenticationDialog();
    }
}
