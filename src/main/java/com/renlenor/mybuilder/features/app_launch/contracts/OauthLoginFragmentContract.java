package com.renlenor.mybuilder.features.app_launch.contracts;

import com.renlenor.mybuilder.base.MvpView;

/**
 * A screen that starts a single sign-on through OauthManager.
 */
public class OauthLoginFragmentContract {

    public interface View extends MvpView {
    }
}
