/*
 * Drives the terms-acceptance screen. It reads from the user manager whether acceptance is still
 * required, sends the agreement to the API on a background thread, closes the view on the main
 * thread, and relaunches the app on logout. Every subscription goes into one composite that is
 * disposed when the view detaches, so callbacks stop after that.
 */
package com.renlenor.mybuilder.features.terms_conditions.presenters;

import android.content.Context;

import com.renlenor.mybuilder.App;
import com.renlenor.mybuilder.base.BaseMvpPresenter;
import com.renlenor.mybuilder.data.managers.UserManager;
import com.renlenor.mybuilder.data.remote.Success;
import com.renlenor.mybuilder.data.services.ApiService;
import com.renlenor.mybuilder.features.terms_conditions.contracts.PolicyContract;
import com.renlenor.mybuilder.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class PolicyPresenter extends BaseMvpPresenter<PolicyContract.View> implements PolicyContract.Presenter {

    private UserManager mUserManager;
    private ApiService mApiService;
    private CompositeDisposable mDisposable;
    private Context mContext;

    public PolicyPresenter(Context context) {
        mContext = context;
        mDisposable = new CompositeDisposable();
        mUserManager = UserManager.getInstance(context);
        mApiService = App.getApiManager().getApiService();
    }

    @Override
    public boolean isRequirePolicy() {
        return mUserManager.isRequireAcceptConditions();
    }

    @Override
    public void acceptPolicy() {
        // The request runs on the io scheduler and results arrive on the main thread, where the
        // view may be touched; the subscription is kept so detachView can cancel it.
        mDisposable.add(mApiService.agreeTerms().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<Success>() {
            @Override
            public void onNext(Success success) {
                mUserManager.setRequireAcceptConditions(false);
                getMvpView().onBackPressed();
            }

            @Override
            public void onError(Throwable e) {
                // A failed request still clears the flag and closes the screen, so the user is not
                // kept on it.
                mUserManager.setRequireAcceptConditions(false);
                e.printStackTrace();
                getMvpView().onBackPressed();
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    @Override
    public void logout() {
        Utils.relaunchApplication(mContext);
    }

    @Override
    public void detachView() {
        super.detachView();
        if (mDisposable != null) mDisposable.dispose();
    }

}
