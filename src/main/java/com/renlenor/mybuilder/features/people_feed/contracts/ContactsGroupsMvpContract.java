package com.renlenor.mybuilder.features.people_feed.contracts;

import com.renlenor.mybuilder.base.MvpPresenter;
import com.renlenor.mybuilder.base.MvpView;
import com.renlenor.mybuilder.features.people_feed.Group;

import java.util.List;

public class ContactsGroupsMvpContract {

    public interface View extends MvpView {

        void showProgress(boolean show);

        void setGroups(List<Group> groups);

        void showEmpty();
    }

    public interface Presenter extends MvpPresenter<View> {

        /** The device's contact groups whose title holds the filter, with their unsynced members. */
        void getGroups(String filter);
    }
}
