/*
 * Pairs the notification settings screen with its presenter. The presenter loads, switches and
 * tests notifications, and the view shows the resulting email, SMS and on flags, a test notice or
 * an error.
 */
package com.renlenor.mybuilder.features.notifications.contracts;

import com.renlenor.mybuilder.base.MvpPresenter;
import com.renlenor.mybuilder.base.MvpView;
import com.renlenor.mybuilder.utils.ErrorType;

public class NotificationsContract {

    public interface View extends MvpView {
        void updateView(boolean isEmail, boolean isSms, boolean isOn);

        void showTestNotification();

        void showError(ErrorType errorType);
    }

    public interface Presenter extends MvpPresenter<View> {
        void turnOffNotifications();

        void turnOnNotifications();

        void getNotifications();

        void sendTestNotification();
    }
}
