/*
 * Pairs the add-tools terms presenter, which reports and records acceptance, with the view it
 * drives to close itself or show a tutorial.
 */
package com.renlenor.mybuilder.features.terms_conditions.contracts;

import com.renlenor.mybuilder.base.MvpPresenter;
import com.renlenor.mybuilder.base.MvpView;

public class AddToolContract {
    public interface Presenter extends MvpPresenter<View> {
        boolean isRequirePolicy();
        void acceptPolicy();
    }
    public interface View extends MvpView{
        void onBackPressed();
        void showTutorial();
    }
}
