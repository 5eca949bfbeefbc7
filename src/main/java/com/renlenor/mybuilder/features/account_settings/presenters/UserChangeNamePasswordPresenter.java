/*
 * Changes the signed-in user's password and username through the API and copies accepted values
 * into UserManager. A password change first re-checks the current password with a login request
 * and only then sends the edit. Both requests form one chain whose outcome reaches the view as a
 * single true or false. A username change sends the edit alone and reports through top
 * notifications instead of the view. Requests run on the IO scheduler and deliver on the main
 * thread, and detachView disposes the tracked subscriptions.
 */
package com.renlenor.mybuilder.features.account_settings.presenters;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.renlenor.mybuilder.App;
import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.base.BaseMvpPresenter;
import com.renlenor.mybuilder.data.managers.LocalizationManager;
import com.renlenor.mybuilder.data.managers.UserManager;
import com.renlenor.mybuilder.data.services.ApiService;
import com.renlenor.mybuilder.features.account_settings.contracts.UserChangeNamePasswordContract;
import com.renlenor.mybuilder.features.launch_steps.data.launch_step.RequestStatus;
import com.renlenor.mybuilder.features.top_notifications.NotificationManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class UserChangeNamePasswordPresenter extends BaseMvpPresenter<UserChangeNamePasswordContract.View> implements UserChangeNamePasswordContract.Presenter {

    // -------------------------------------------------------------------------------------------
    // Constants
    // -------------------------------------------------------------------------------------------

    private static final String TAG = "UserChangeNamePasswordPresenter";

    // -------------------------------------------------------------------------------------------
    // Members
    // -------------------------------------------------------------------------------------------

    private CompositeDisposable mDisposable;
    /**
     * The Activity given to the constructor, used for string lookups and as the host for top
     * notifications.
     */
    private Activity mContext;
    private ApiService mApi;

    // -------------------------------------------------------------------------------------------
    // Constructor
    // -------------------------------------------------------------------------------------------

    public UserChangeNamePasswordPresenter(Activity context) {
        mContext = context;
        // Tracks subscriptions so detachView can cancel them; once disposed, RxJava disposes
        // anything added later right away, so the presenter does not work again after detach.
        mDisposable = new CompositeDisposable();
        mApi = App.getApiManager().getApiService();
    }

    // -------------------------------------------------------------------------------------------
    // UserChangeNamePasswordContract.Presenter Implementation
    // -------------------------------------------------------------------------------------------

    @Override
    public void savePassword(String currentPassword, String newPassword) {
        // The current password is verified by logging in with the stored username, and onNext
        // receives the status returned by the edit that follows.
        mDisposable.add(mApi
                .getLoginDetails(UserManager.getUsername(), currentPassword)
                .subscribeOn(Schedulers.io())
                .switchMap(checkLoginResult -> {
                    // Only a non-null success block with a valid login lets the edit go ahead; a
                    // wrong current password or a missing success block both become an error,
                    // which onError reports as false.
                    if (checkLoginResult.getSuccess() != null && checkLoginResult.getSuccess().isValidLogin()) {
                        Map<String, String> values = new HashMap<>();
                        values.put("password", newPassword);
                        return mApi.editUser(values);
                    }
                    return Observable.error(new Exception());
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<RequestStatus>() {
                    @Override
                    public void onNext(RequestStatus requestStatus) {
                        // A status without a success block counts as failure and leaves the
                        // locally kept password unchanged.
                        if (requestStatus.getRequestSuccess() == null) {
                            getMvpView().showUpdatePasswordResponse(false);
                            return;
                        }
                        // Updated before the view is told, so the locally kept password matches
                        // the one just accepted by the edit.
                        UserManager.setPassword(newPassword);
                        getMvpView().showUpdatePasswordResponse(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        getMvpView().showUpdatePasswordResponse(false);
                        // Every error reports false to the view; only JSON parsing errors also
                        // raise a generic system notification.
                        if (e instanceof JSONException) {
                            NotificationManager.notify(UserChangeNamePasswordPresenter.this.mContext, LocalizationManager
                                    .translate(mContext.getString(R.string.notification_system)), LocalizationManager
                                    .translate(mContext.getString(R.string.notification_error)));
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    @Override
    @SuppressLint("CheckResult")
    public void saveNewUsername(final String username) {
        // The edit body carries only the username key, so no other account field is sent.
        Map<String, String> values = new HashMap<>();
        values.put("username", username);

        mApi.editUser(values)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<RequestStatus>() {
                    @Override
                    public void onNext(RequestStatus requestStatus) {
                        // The local username and the confirmation notification change only on
                        // success; an unsuccessful status gives no feedback.
                        if (requestStatus.isSuccess()) {
                            UserManager.setUsername(username);
                            if (isViewAttached()) {
                                NotificationManager.notify(UserChangeNamePasswordPresenter.this.mContext, LocalizationManager
                                        .translate(mContext.getString(R.string.notification_system)), LocalizationManager
                                        .translate(mContext.getString(R.string.account_username_saved)));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Errors are always logged, but the notification appears only while a view
                        // is attached.
                        if (isViewAttached()) {
                            NotificationManager.notify(UserChangeNamePasswordPresenter.this.mContext, LocalizationManager
                                    .translate(mContext.getString(R.string.notification_system)), LocalizationManager
                                    .translate(mContext.getString(R.string.notification_error)));
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void detachView() {
        super.detachView();
        // Disposing cancels a pending password check or edit, so its callbacks do not reach a
        // detached view.
        if (null != mDisposable) {
            mDisposable.dispose();
        }
    }
}
