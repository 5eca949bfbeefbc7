/*
 * Defines the settings view and presenter: the presenter checks the subscription and the sync
 * type, and the view shows the sync type text or an already-subscribed notice, or starts a
 * subscription.
 */
package com.renlenor.mybuilder.features.settings.contracts;

import com.renlenor.mybuilder.base.MvpPresenter;
import com.renlenor.mybuilder.base.MvpView;

public class SettingsFragmentContract {

    public interface View extends MvpView {
        void setSyncType(String value);

        void showAlreadySubscribed();

        void startSubscription();
    }

    public interface Presenter extends MvpPresenter<View> {
        void checkSubscription();

        void checkSyncType();
    }
}
