/*
 * Declares the presenter and view interfaces that the main screen's pair implements: the presenter
 * takes check, update and account requests, and the view offers the dialogs and the reset the
 * presenter can trigger. The view also extends the maintenance view and the OAuth login view
 * contract, so it carries their methods too.
 */
package com.renlenor.mybuilder.features.main.contracts;

import com.renlenor.mybuilder.base.MaintenanceMvpView;
import com.renlenor.mybuilder.base.MvpPresenter;
import com.renlenor.mybuilder.features.app_launch.contracts.OauthLoginFragmentContract;

public class MainContract {

    /**
     * Typed on this contract's View, so attachView accepts only that view.
     */
    public interface Presenter extends MvpPresenter<View> {

        void checkTimeZones();

        void checkDeletedContactsSuccess();

        void updateTranslationsAppConfig();

        void checkUpdateVersion();

        void checkMinimumUpdateVersion();

        void checkResetLanguage();

        void updateBuildVersion();

        void logout();

        void checkRequireAcceptConditions();

        void acceptTermsConditions();

        void delayUpdateNotification();

        void checkContactsTutorialOrUpdate();

        void checkNewsTutorial();

        void checkSamplesUpdate();

    }

    public interface View extends MaintenanceMvpView, OauthLoginFragmentContract.View {

        void showDeletedContactsSuccess();

        void showUpdateVersion();

        void showMustUpdateDialog();

        void resetActivity();

        void showRequireAcceptConditions();
    }

}
