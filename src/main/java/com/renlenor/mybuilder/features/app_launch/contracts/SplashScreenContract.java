/*
 * The splash screen's contract: the presenter picks the first screen, and the view starts the
 * given Intent, asks for the terms, or shows an error with a title.
 */
package com.renlenor.mybuilder.features.app_launch.contracts;

import android.content.Intent;

import com.renlenor.mybuilder.base.MvpPresenter;
import com.renlenor.mybuilder.base.MvpView;

public class SplashScreenContract {

    public interface Presenter extends MvpPresenter<View> {
        void requestStartApp();
    }

    public interface View extends MvpView {
        void showError(String title, String message);

        void startApp(Intent nextScreen);

        void showRequireConditions();
    }
}
