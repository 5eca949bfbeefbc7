/*
 * Decides whether the add-tools terms still need accepting, sends acceptance to the server, and
 * shows the tutorial once. Both flags live in AppConfigManager, so any other code reading them
 * sees the same values. The one request is held in a CompositeDisposable that is disposed when the
 * view detaches.
 */
package com.renlenor.mybuilder.features.terms_conditions.presenters;

import com.renlenor.mybuilder.App;
import com.renlenor.mybuilder.base.BaseMvpPresenter;
import com.renlenor.mybuilder.data.managers.AppConfigManager;
import com.renlenor.mybuilder.data.remote.Success;
import com.renlenor.mybuilder.data.services.ApiService;
import com.renlenor.mybuilder.features.terms_conditions.contracts.AddToolContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class AddToolPresenter extends BaseMvpPresenter<AddToolContract.View> implements AddToolContract.Presenter {

    private CompositeDisposable mDisposable = new CompositeDisposable();
    private ApiService mApiService = App.getApiManager().getApiService();

    @Override
    public boolean isRequirePolicy() {
        // Acceptance is needed exactly when the stored flag is false.
        return !AppConfigManager.isAddToolsAccepted();
    }

    @Override
    public void acceptPolicy() {
        // The request runs on the io scheduler and its callbacks run on the main thread, because
        // they touch the view.
        mDisposable.add(mApiService.agreeAddToolsTerms()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Success>() {
                    @Override
                    public void onNext(Success success) {
                        AppConfigManager.setAddToolsAccepted(true);
                        getMvpView().onBackPressed();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A failed request is handled like a success: the flag is still set
                        // locally and the screen still closes, so the user is not asked again.
                        AppConfigManager.setAddToolsAccepted(true);
                        throwable.printStackTrace();
                        getMvpView().onBackPressed();
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    @Override
    public void detachView() {
        super.detachView();
        if(mDisposable != null) {
            mDisposable.dispose();
        }
    }

    public void checkTutorialShown() {
        // One-shot: the flag is cleared before the tutorial shows, so later calls do nothing until
        // something sets it again.
        if (AppConfigManager.isShowAddToolsTutorial()) {
            AppConfigManager.showAddToolsTutorial(false);
            getMvpView().showTutorial();
        }
    }
}
