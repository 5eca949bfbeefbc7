/*
 * Registers the device with Pushwoosh and keeps the backend's record of the push token in step
 * with the token Pushwoosh reports. When registration succeeds with a new token, the previously
 * saved token is deleted from the API and the new one is uploaded. The token is saved locally only
 * after the upload emits a status, so after a failed upload the old value stays saved and the next
 * init tries the upload again. Context and config both come from app-wide singletons.
 */
package com.renlenor.mybuilder.data.managers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.pushwoosh.Pushwoosh;
import com.pushwoosh.exception.PushwooshException;
import com.renlenor.mybuilder.App;
import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.features.launch_steps.data.launch_step.RequestStatus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class PushMessagesManager {
    private static final String TAG = "PushMessagesManager";

    private Context context;
    private AppConfigManager configManager;

    @Inject
    public PushMessagesManager() {
        // Uses the application object as context, so no activity is held.
        context = App.getInstance();
    }

    /**
     * configManager is assigned here and read by the token callbacks, so init must run before any
     * sync. Linkage errors and null pointers raised during Pushwoosh setup are printed instead of
     * propagating to the caller.
     */
    public void init() {
        try {
            configManager = AppConfigManager.getInstance();
            Pushwoosh.getInstance().registerForPushNotifications(result -> {
                if (!result.isSuccess()) {
                    PushwooshException e = result.getException();
                    Log.v(TAG, "PushwooshException: " + e);
                    return;
                }

                String token = result.getData();
                String tokenSaved = configManager.getPushToken();
                Log.w(TAG, "Push Token: " + token + " " + tokenSaved.equals(token));

                // An unchanged token needs no API calls.
                if (tokenSaved.equals(token)) return;

                // The delete is fired before the upload, but neither waits for the other, so they
                // may finish in either order.
                if (!TextUtils.isEmpty(tokenSaved))
                    deleteTokenFromApi(tokenSaved);

                saveTokenToApi(token);
            });

        } catch (ExceptionInInitializerError | NoClassDefFoundError | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("CheckResult")
    private void saveTokenToApi(String token) {
        App.getApiManager().getApiService().addPushToken(token,
                context.getString(R.string.pushwoosh_app_id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<RequestStatus>() {
                    @Override
                    public void onNext(RequestStatus status) {
                        configManager.setPushToken(token);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    @SuppressLint("CheckResult")
    private void deleteTokenFromApi(String token) {
        App.getApiManager().getApiService().deletePushToken(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<RequestStatus>() {
                    @Override
                    public void onNext(RequestStatus status) {}

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {}
                });
    }
}
