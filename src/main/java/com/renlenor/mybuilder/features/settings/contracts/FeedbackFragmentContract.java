/*
 * Defines the view and presenter for feedback: the presenter refreshes the app configuration and
 * sends feedback e-mail for an int id, and the view receives an Intent to send.
 */
package com.renlenor.mybuilder.features.settings.contracts;

import android.content.Intent;

import com.renlenor.mybuilder.base.MvpPresenter;
import com.renlenor.mybuilder.base.MvpView;

public class FeedbackFragmentContract {

    public interface View extends MvpView {
        void sendAndReport(Intent intent);
    }

    public interface Presenter extends MvpPresenter<View> {
        void updateAppConfig();

        void sendFeedbackEmail(int id);
    }
}
