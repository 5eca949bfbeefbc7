package com.renlenor.mybuilder.features.app_launch.presenters;

import android.content.Context;

import com.renlenor.mybuilder.App;
import com.renlenor.mybuilder.features.launch_steps.data.launch_step.RequestStatus;

import java.util.Map;

import io.reactivex.Observable;

/**
 * Asks the server to e-mail a log in link instead of an access code.
 */
public class MagicLinkPresenter extends ForgotPasswordPresenter {

    public MagicLinkPresenter(Context context) {
        super(context);
    }

    @Override
    protected Observable<RequestStatus> request(Map<String, String> params) {
        return App.getApiManager().getApiService().requestMagicLink(params);
    }
}
