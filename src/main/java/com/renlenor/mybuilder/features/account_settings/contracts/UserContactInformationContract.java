/*
 * Defines the interfaces through which the contact-information screen and its presenter talk. The
 * presenter saves name, email, phone, password, photo and distributor data and refreshes the user.
 * It reports back to the view through dialogs, errors, success, an image reset and finish calls.
 */
package com.renlenor.mybuilder.features.account_settings.contracts;

import android.annotation.SuppressLint;
import android.net.Uri;
import androidx.annotation.Nullable;

import com.renlenor.mybuilder.base.MvpPresenter;
import com.renlenor.mybuilder.base.MvpView;

import java.util.Map;

public class UserContactInformationContract {

    public interface View extends MvpView {

        void showDialog(@Nullable String msg);

        void showError(String msg);

        /**
         * The presenter passes UserManager.isShowSamples() as this flag.
         */
        void initSaveUi(boolean requiresReturnAddress);

        void finish();

        void showUserUpdateSuccessView();

        void resetImageUri();

        void setUserDetails();
    }

    public interface Presenter extends MvpPresenter<View> {

        void checkReturnAddressNeeded();

        void saveActivityWasInitiated();

        boolean isShowSamples();

        @SuppressLint("CheckResult")
        void saveUser(String firstName, String lastName, String email, String phone, String password, Uri imageUri, String distributorId);

        void getUpdatedUser();

        void saveUserData(Map<String, String> values, Uri imageUri);
    }
}
