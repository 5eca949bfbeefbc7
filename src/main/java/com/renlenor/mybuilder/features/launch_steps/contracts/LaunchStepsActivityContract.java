/*
 * Pairs the launch-steps screen's presenter, which can skip the launch steps, with a view adding
 * nothing to MvpView.
 */
package com.renlenor.mybuilder.features.launch_steps.contracts;

import com.renlenor.mybuilder.base.MvpPresenter;
import com.renlenor.mybuilder.base.MvpView;

public class LaunchStepsActivityContract {

    public interface Presenter extends MvpPresenter<View> {

        void skipLaunchSteps();
    }

    public interface View extends MvpView {
    }
}
