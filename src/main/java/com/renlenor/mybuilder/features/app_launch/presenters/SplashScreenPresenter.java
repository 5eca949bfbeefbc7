package com.renlenor.mybuilder.features.app_launch.presenters;

import android.content.Context;
import android.content.Intent;

import com.renlenor.mybuilder.App;
import com.renlenor.mybuilder.base.BaseMvpPresenter;
import com.renlenor.mybuilder.data.managers.AppConfigManager;
import com.renlenor.mybuilder.data.managers.SharedPreferencesManager;
import com.renlenor.mybuilder.data.managers.ThemeManager;
import com.renlenor.mybuilder.data.managers.UserManager;
import com.renlenor.mybuilder.data.remote.AppConfig;
import com.renlenor.mybuilder.features.app_launch.ErrorManager;
import com.renlenor.mybuilder.features.app_launch.InitialScreenActivity;
import com.renlenor.mybuilder.features.app_launch.contracts.SplashScreenContract;
import com.renlenor.mybuilder.features.launch_steps.LaunchStepsActivity;
import com.renlenor.mybuilder.features.launch_steps.data.launch_step.LaunchContainer;
import com.renlenor.mybuilder.features.main.MainActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Decides the first screen from the stored session. Nobody logged in (no site id): the initial
 * screen. Logged in: the site's configuration is loaded again, then the launch steps while they
 * are unfinished (after the terms still to accept, as in the log in), else the main screen, which
 * asks for terms still to accept itself.
 * A failed request goes to ErrorManager.
 */
public class SplashScreenPresenter extends BaseMvpPresenter<SplashScreenContract.View> implements SplashScreenContract.Presenter {

    private final Context mContext;
    private final CompositeDisposable mDisposable = new CompositeDisposable();

    public SplashScreenPresenter(Context context) {
        mContext = context;
    }

    @Override
    public void requestStartApp() {
        if (UserManager.getSiteId() == null) {
            getMvpView().startApp(new Intent(mContext, InitialScreenActivity.class));
            return;
        }

        mDisposable.add(App.getApiManager().getApiService().getAppConfig(UserManager.getSiteId(), AppConfigManager.MARKET_ID())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<AppConfig>() {
                    @Override
                    public void onNext(AppConfig config) {
                        if (config != null && config.getConfig() != null) {
                            new SharedPreferencesManager(mContext).change("AppConfig", config.getConfig());
                            ThemeManager.forceNewInstance();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached())
                            ErrorManager.Companion.manageSplashScreenErrors(e, mContext, getMvpView(), AppConfigManager.getInstance());
                    }

                    @Override
                    public void onComplete() {
                        if (isViewAttached())
                            startNext();
                    }
                }));
    }

    /** The terms agreed on the server, then on to the next screen. */
    public void agreeToTerms() {
        mDisposable.add(App.getApiManager().getApiService().agreeTerms()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success -> {
                    UserManager.setRequireAcceptConditions(false);
                    if (isViewAttached()) startNext();
                }, e -> {
                    if (isViewAttached())
                        ErrorManager.Companion.manageSplashScreenErrors(e, mContext, getMvpView(), AppConfigManager.getInstance());
                }));
    }

    /**
     * Terms still to accept come before the launch steps, as in the log in; the main screen asks
     * for them itself.
     */
    public void startNext() {
        Intent next = nextScreen();
        if (UserManager.isRequireAcceptConditions() && next.hasExtra(LaunchContainer.EXTRA)) {
            getMvpView().showRequireConditions();
        } else {
            getMvpView().startApp(next);
        }
    }

    private Intent nextScreen() {
        LaunchContainer launchContainer = App.getDataManager().getItem(LaunchContainer.class);
        if (launchContainer != null && !launchContainer.isCompleted()
                && !AppConfigManager.getInstance().isSkipLaunchSteps()) {
            Intent intent = new Intent(mContext, LaunchStepsActivity.class);
            intent.putExtra(LaunchContainer.EXTRA, launchContainer);
            intent.putExtra(LaunchStepsActivity.EXTRA_CONGRATULATE, true);
            return intent;
        }
        return new Intent(mContext, MainActivity.class);
    }

    @Override
    public void detachView() {
        super.detachView();
        mDisposable.dispose();
    }
}
