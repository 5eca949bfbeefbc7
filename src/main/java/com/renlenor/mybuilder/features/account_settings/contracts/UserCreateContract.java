/*
 * MVP contract for creating a user: the presenter gets the profile fields, password, image Uri and
 * referral in a single call, and the view shows a dialog or an error message, or finishes.
 */
package com.renlenor.mybuilder.features.account_settings.contracts;

import android.net.Uri;

import com.renlenor.mybuilder.base.MvpPresenter;
import com.renlenor.mybuilder.base.MvpView;

public class UserCreateContract {

    public interface View extends MvpView {
        void showDialog(String message);

        void showError(String message);

        void finish();
    }

    public interface Presenter extends MvpPresenter<View> {
        void saveUser(String firstName, String lastName, String email, String phoneNumber, String password, Uri newImage, String referral);
    }
}
