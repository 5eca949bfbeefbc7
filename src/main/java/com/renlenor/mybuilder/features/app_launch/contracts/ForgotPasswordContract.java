/*
 * The view that the password reminder presenter drives: a loading dialog to show and hide, and an
 * error dialog with a description.
 */
package com.renlenor.mybuilder.features.app_launch.contracts;

import com.renlenor.mybuilder.base.MvpView;

public class ForgotPasswordContract {

    public interface View extends MvpView {

        void showLoadingDialog();

        void showErrorDialog(String description);

        void hideLoadingDialog();
    }
}
