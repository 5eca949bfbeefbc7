/*
 * Defines the view and presenter that fetch the number of hidden contacts and show it as an int
 * count.
 */
package com.renlenor.mybuilder.features.settings.contracts;

import com.renlenor.mybuilder.base.MvpPresenter;
import com.renlenor.mybuilder.base.MvpView;

public class HiddenVsDeleteFragmentContract {

    public interface View extends MvpView {
        void showHiddenContactsCount(int count);
    }

    public interface Presenter extends MvpPresenter<View> {
        void getHiddenContactsCount();
    }
}
