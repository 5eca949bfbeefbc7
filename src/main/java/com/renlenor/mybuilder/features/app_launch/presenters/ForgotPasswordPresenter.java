/*
 * Sends a password reset request and shows the server's answer. sendReminderRequest builds the
 * parameters, runs the request from request() on the io scheduler and handles the answer on the
 * main thread. There the loading dialog is hidden and either a confirmation or an error dialog is
 * shown. A subclass changes only the endpoint by overriding request(), as MagicLinkPresenter does.
 * Each running request is held in one CompositeDisposable, which detachView disposes.
 */
package com.renlenor.mybuilder.features.app_launch.presenters;

import android.content.Context;

import com.renlenor.mybuilder.App;
import com.renlenor.mybuilder.base.BaseMvpPresenter;
import com.renlenor.mybuilder.features.app_launch.contracts.ForgotPasswordContract;
import com.renlenor.mybuilder.features.launch_steps.data.launch_step.RequestStatus;
import com.renlenor.mybuilder.ui.ConfirmationDialog;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Asks the server to send an access code to the account given by its e-mail or associate id, and
 * tells the user what the server answered.
 */
public class ForgotPasswordPresenter extends BaseMvpPresenter<ForgotPasswordContract.View> {

    private final Context mContext;
    private final CompositeDisposable mDisposable = new CompositeDisposable();

    public ForgotPasswordPresenter(Context context) {
        mContext = context;
    }

    /**
     * Subclasses override only this method; the parameter map and the handling of the answer stay
     * the same.
     */
    protected Observable<RequestStatus> request(Map<String, String> params) {
        return App.getApiManager().getApiService().passwordReset(params);
    }

    public void sendReminderRequest(String email, String associate) {
        // Both keys are put on every call, even when the caller passes null for one of them.
        Map<String, String> params = new HashMap<>();
        params.put("email", email);
        params.put("username", associate);
        mDisposable.add(request(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<RequestStatus>() {
                    @Override
                    public void onNext(RequestStatus status) {
                        getMvpView().hideLoadingDialog();
                        // A non-null success part decides the outcome; otherwise the answer's own
                        // error message is shown.
                        if (status.getRequestSuccess() != null) {
                            ConfirmationDialog.confirmSuccess(mContext, status.getRequestSuccess().getMessage()).show();
                        } else {
                            getMvpView().showErrorDialog(status.getErrorMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getMvpView().hideLoadingDialog();
                        // A failed request also hides the loading dialog first, then shows the
                        // exception's message instead of a server message.
                        getMvpView().showErrorDialog(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    @Override
    public void detachView() {
        super.detachView();
        // Disposing stops callbacks into a detached view; a request started later on this
        // presenter is disposed as soon as it is added.
        mDisposable.dispose();
    }
}
