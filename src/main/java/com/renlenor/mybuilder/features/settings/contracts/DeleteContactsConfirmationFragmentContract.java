/*
 * Defines the view and presenter for confirming deletion of all contacts: the presenter counts
 * them, e-mails a copy or deletes them, and the view shows the count as a string, or an error.
 */
package com.renlenor.mybuilder.features.settings.contracts;

import com.renlenor.mybuilder.base.MvpPresenter;
import com.renlenor.mybuilder.base.MvpView;

public class DeleteContactsConfirmationFragmentContract {

    public interface View extends MvpView {
        void showNumOfContacts(String numOfContacts);

        void showError(String error);
    }

    public interface Presenter extends MvpPresenter<View> {
        void deleteAllContacts();

        void checkNumOfContacts();

        void sendCopyContacts(String email);
    }
}
