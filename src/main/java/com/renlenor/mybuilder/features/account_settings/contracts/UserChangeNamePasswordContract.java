/*
 * MVP contract for the change-name-and-password screen: the presenter takes a password change or a
 * new username, and the view only reports whether the password update succeeded.
 */
package com.renlenor.mybuilder.features.account_settings.contracts;

import com.renlenor.mybuilder.base.MvpPresenter;
import com.renlenor.mybuilder.base.MvpView;

public class UserChangeNamePasswordContract {

    public interface View extends MvpView {
        void showUpdatePasswordResponse(boolean success);
    }

    public interface Presenter extends MvpPresenter<View> {
        void savePassword(String currentPassword, String newPassword);

        void saveNewUsername(String username);
    }
}
