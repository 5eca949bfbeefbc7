/*
 * Defines the view and presenter for deleting the account: the presenter takes the password, and
 * the view reports success or shows an error message.
 */
package com.renlenor.mybuilder.features.settings.contracts;

import com.renlenor.mybuilder.base.MvpPresenter;
import com.renlenor.mybuilder.base.MvpView;

public class DeleteAccountFragmentContract {

    public interface View extends MvpView {
        void showSuccess();

        void showError(String message);
    }

    public interface Presenter extends MvpPresenter<View> {
        void deleteAccount(String password);
    }
}
