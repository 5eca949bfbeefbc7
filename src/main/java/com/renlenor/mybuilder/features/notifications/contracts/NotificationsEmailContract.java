/*
 * Pairs the email notification screen with its presenter. The presenter loads or saves the address
 * list and the enabled flag, and the view shows them, an error message or a prompt for a valid
 * address.
 */
package com.renlenor.mybuilder.features.notifications.contracts;

import com.renlenor.mybuilder.base.MvpPresenter;
import com.renlenor.mybuilder.base.MvpView;

import java.util.List;

public class NotificationsEmailContract {

    public interface View extends MvpView {
        void showEmails(List<String> emails);

        void showNotifications(boolean showEnabled);

        void showError(String errorMessage);

        void showEnterCorrectEmail();
    }

    public interface Presenter extends MvpPresenter<View> {
        void getNotifications();

        void updateNotifications(List<String> emails, boolean isEnabled);
    }
}
