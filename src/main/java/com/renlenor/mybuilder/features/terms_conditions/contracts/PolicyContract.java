/*
 * Declares the policy screen contract: a presenter that reports or accepts the policy requirement
 * or logs out, and a view that closes.
 */
package com.renlenor.mybuilder.features.terms_conditions.contracts;

import com.renlenor.mybuilder.base.MvpPresenter;
import com.renlenor.mybuilder.base.MvpView;

public class PolicyContract {

    public interface Presenter extends MvpPresenter<View> {
        boolean isRequirePolicy();

        void acceptPolicy();

        void logout();
    }

    public interface View extends MvpView {
        void onBackPressed();
    }

}
