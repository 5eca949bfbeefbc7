/*
 * Defines the view and presenter of the delete-contacts screen: the presenter checks whether
 * contacts exist, deletes them all or backs them up and deletes, and the view shows errors or the
 * no-contacts state.
 */
package com.renlenor.mybuilder.features.settings.contracts;

import com.renlenor.mybuilder.base.MvpPresenter;
import com.renlenor.mybuilder.base.MvpView;

public class DeleteContactsFragmentContract {

    public interface View extends MvpView {
        void showError(String error);

        void showNoContacts(boolean hasNoContacts);
    }

    public interface Presenter extends MvpPresenter<View> {
        void deleteAllContacts();

        void backupDeleteContacts();

        void checkContactsPresent();
    }
}
