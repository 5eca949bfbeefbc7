/*
 * Defines the view and presenter for choosing how contacts sync: presenter calls to sync none,
 * selected or all contacts and to check or record data-policy consent, and a view that checks
 * radio buttons by type or shows an error.
 */
package com.renlenor.mybuilder.features.settings.contracts;

import com.renlenor.mybuilder.base.MvpPresenter;
import com.renlenor.mybuilder.base.MvpView;

public class ContactsSyncTypeFragmentContract {

    public interface View extends MvpView {
        void showError(String message);

        void checkRadioButtons(int type);
    }

    public interface Presenter extends MvpPresenter<View> {
        void checkSyncType();

        void syncNone();

        void syncSelect();

        void syncAll();

        boolean isDataPolicyAgreed();

        void setDataPolicyAgreed();
    }
}
