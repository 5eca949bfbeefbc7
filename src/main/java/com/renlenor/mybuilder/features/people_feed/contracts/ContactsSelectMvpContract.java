package com.renlenor.mybuilder.features.people_feed.contracts;

import com.renlenor.mybuilder.base.MvpPresenter;
import com.renlenor.mybuilder.base.MvpView;
import com.renlenor.mybuilder.features.people_feed.Contact;

import java.util.List;

public class ContactsSelectMvpContract {

    public interface View extends MvpView {

        void showError(Throwable e);

        void showProgress(boolean show);

        void setContacts(List<Contact> contactList);

        void showEmpty();
    }

    public interface Presenter extends MvpPresenter<View> {

        /** The device contacts whose name holds the filter, of one group when it is given. */
        void getContacts(String filter, String groupId);
    }
}
