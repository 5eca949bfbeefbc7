/*
 * Drives the main notifications screen: registering or removing the device push token, loading the
 * email and SMS flags, and asking the server for a test notification. Each call runs its request
 * on the io scheduler, delivers on the main thread and is added to one CompositeDisposable that
 * detachView disposes. The push, email and SMS flags all live in AppConfigManager; the push flag
 * changes only when a token call emits a status, and getNotifications reports all three flags to
 * the view once the settings load completes.
 */
package com.renlenor.mybuilder.features.notifications.presenters;

import android.content.Context;

import com.renlenor.mybuilder.App;
import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.base.BaseMvpPresenter;
import com.renlenor.mybuilder.data.managers.AppConfigManager;
import com.renlenor.mybuilder.data.managers.DataManager;
import com.renlenor.mybuilder.data.remote.notifications.NotificationTriggers;
import com.renlenor.mybuilder.data.remote.notifications.NotificationsWrapper;
import com.renlenor.mybuilder.data.services.ApiService;
import com.renlenor.mybuilder.features.launch_steps.data.launch_step.RequestStatus;
import com.renlenor.mybuilder.features.notifications.contracts.NotificationsContract;
import com.renlenor.mybuilder.utils.ErrorType;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class NotificationsPresenter extends BaseMvpPresenter<NotificationsContract.View> implements NotificationsContract.Presenter {

    private static final String TAG = "NotificationsPresenter";

    private final Context mContext;
    private AppConfigManager mPrefsManager;
    private CompositeDisposable mDisposable;
    private final ApiService mApiService;
    private final DataManager mDataManager;

    public NotificationsPresenter(Context context) {
        mContext = context;
        mPrefsManager = AppConfigManager.getInstance();
        mDisposable = new CompositeDisposable();
        mApiService = App.getApiManager().getApiService();
        mDataManager = App.getDataManager();
    }

    @Override
    public void turnOffNotifications() {
        // The stored push flag is cleared on any emitted status without checking it; a failed call
        // is only logged and leaves the flag as it was.
        mDisposable.add(mApiService.deletePushToken(mPrefsManager.getPushToken()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<RequestStatus>() {
            @Override public void onNext(RequestStatus requestStatus) {
                mPrefsManager.enablePushNotification(false);
            }

            @Override public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override public void onComplete() {

            }
        }));
    }

    @Override
    public void turnOnNotifications() {
        // Registers the stored push token with the app id string resource; as with removal, any
        // emitted status sets the flag.
        mDisposable.add(mApiService.addPushToken(mPrefsManager.getPushToken(), mContext.getString(R.string.pushwoosh_app_id)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<RequestStatus>() {
            @Override public void onNext(RequestStatus requestStatus) {
                mPrefsManager.enablePushNotification(true);
            }

            @Override public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override public void onComplete() {

            }
        }));
    }

    @Override
    public void getNotifications() {
        // This first stream saves the fetched triggers into the data manager; it runs
        // independently of the second stream, and nothing orders the two.
        mDisposable.add(mApiService.getNotificationTriggers().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<NotificationTriggers>() {
            @Override public void onNext(NotificationTriggers notificationTriggers) {
                mDataManager.addMultipleObjects(notificationTriggers.getNotificationTriggers());
            }

            @Override public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override public void onComplete() {

            }
        }));

        // The second stream loads triggers through the data manager, then switches to the settings
        // request; the triggers themselves are not kept here.
        mDisposable.add(mDataManager.getNotificationTriggers(mApiService).subscribeOn(Schedulers.io()).switchMap(notificationTriggers -> mApiService.getNotifications()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<NotificationsWrapper>() {
            @Override public void onNext(NotificationsWrapper notificationsWrapper) {
                mPrefsManager.enableEmailNotification(notificationsWrapper.isEmailEnabled());
                mPrefsManager.enableSmslNotification(notificationsWrapper.isSmsEnabled());
            }

            @Override public void onError(Throwable e) {
                e.printStackTrace();
                // Errors reach the view wrapped in ErrorType rather than as a raw message string.
                getMvpView().showError(ErrorType.newInstance(e));
            }

            @Override public void onComplete() {
                // All three stored flags go to the view, including the push flag, which the
                // settings response does not set.
                getMvpView().updateView(mPrefsManager.isEmailNotificationEnabled(), mPrefsManager.isSmsNotificationEnabled(), mPrefsManager.isPushNotificationEnabled());
            }
        }));
    }

    @Override
    public void sendTestNotification() {
        mDisposable.add(mApiService.sendTestNotifications().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<RequestStatus>() {
            @Override public void onNext(RequestStatus requestStatus) {
                // A status without success maps to ErrorType.DEFAULT, while a network failure is
                // only logged and shows nothing.
                if (requestStatus.isSuccess()) {
                    getMvpView().showTestNotification();
                } else {
                    getMvpView().showError(ErrorType.DEFAULT);
                }
            }

            @Override public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override public void onComplete() {

            }
        }));
    }

    @Override
    public void detachView() {
        super.detachView();
        // Cancels the push, trigger, settings and test requests still in flight; later additions
        // to the disposed composite are disposed at once.
        if (mDisposable != null) mDisposable.dispose();
    }

}
