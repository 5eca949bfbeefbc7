/*
 * Pairs the SMS notification screen's view callbacks with the presenter that loads or saves a
 * phone number and on/off flag and reports back through them.
 */
package com.renlenor.mybuilder.features.notifications.contracts;

import com.renlenor.mybuilder.base.MvpPresenter;
import com.renlenor.mybuilder.base.MvpView;

public class NotificationsSmsContract {
    public interface View extends MvpView {
        void showPhoneNumber(String number);
        void showNotifications(boolean isOn);
        void showEnterCorrectPhoneNumber();
        void showError(String error);
    }

    public interface Presenter extends MvpPresenter<View> {
        void getNotifications();
        void updateNotifications(String phoneNumber, boolean isOn);
    }
}
