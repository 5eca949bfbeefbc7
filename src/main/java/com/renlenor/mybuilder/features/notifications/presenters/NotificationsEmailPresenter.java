/*
 * Loads and saves the email notification settings for one screen. getNotifications first fetches
 * the notification triggers through the data manager and caches them, then fetches the current
 * settings, storing the email and SMS flags in AppConfigManager and keeping the server's email
 * list. updateNotifications relies on that earlier load: it compares the input with the cached
 * list and flag, validates the addresses, and posts a form map that repeats every cached trigger
 * with the stored flags plus five email fields. A finished save reloads through getNotifications
 * while the view is attached, and detachView disposes the load subscriptions.
 */
package com.renlenor.mybuilder.features.notifications.presenters;

import android.annotation.SuppressLint;
import android.content.Context;

import com.renlenor.mybuilder.App;
import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.base.BaseMvpPresenter;
import com.renlenor.mybuilder.data.managers.AppConfigManager;
import com.renlenor.mybuilder.data.managers.DataManager;
import com.renlenor.mybuilder.data.managers.LocalizationManager;
import com.renlenor.mybuilder.data.remote.notifications.NotificationTrigger;
import com.renlenor.mybuilder.data.remote.notifications.NotificationsWrapper;
import com.renlenor.mybuilder.data.services.ApiService;
import com.renlenor.mybuilder.features.launch_steps.data.launch_step.RequestStatus;
import com.renlenor.mybuilder.features.notifications.contracts.NotificationsEmailContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.validator.routines.EmailValidator;

public class NotificationsEmailPresenter extends BaseMvpPresenter<NotificationsEmailContract.View> implements NotificationsEmailContract.Presenter {
    /**
     * The request always carries exactly this many email fields, so list entries past the fifth
     * are never sent.
     */
    private static final int NUMBER_EMAIL_FIELDS = 5;
    private static final String TAG = "NotificationsEmailPresenter";

    private final Context mContext;
    private AppConfigManager mPrefsManager;
    private CompositeDisposable mDisposable;
    private final ApiService mApiService;
    private final DataManager mDataManager;

    /**
     * Filled only by getNotifications; while it is empty, updateNotifications refuses to save and
     * starts a reload instead.
     */
    private List<NotificationTrigger> mNotifications = new ArrayList<>();
    /**
     * Email list as last returned by the server, used to skip saves that would change nothing.
     */
    private List<String> mApiEmails = new ArrayList<>();
    private EmailValidator mEmailValidator = EmailValidator.getInstance();

    public NotificationsEmailPresenter(Context context) {
        mContext = context;
        mPrefsManager = AppConfigManager.getInstance();
        mDisposable = new CompositeDisposable();
        mApiService = App.getApiManager().getApiService();
        mDataManager = App.getDataManager();
    }

    @NonNull
    private Map<String, String> getNotificationsRequestMap() {
        Map<String, String> map = new LinkedHashMap<>();
        for (int i = 0; i < mNotifications.size(); i++) {
            map.put("notifications[" + i + "][notification_trigger_id]", mNotifications.get(i).getId());
            map.put("notifications[" + i + "][email]", mPrefsManager.isEmailNotificationEnabled() ? "1" : "0");
            map.put("notifications[" + i + "][sms]", mPrefsManager.isSmsNotificationEnabled() ? "1" : "0");
            map.put("notifications[" + i + "][push]", "1");
        }
        return map;
    }

    @Override
    public void getNotifications() {
        // switchMap starts the settings request only after the trigger source emits, caching that
        // trigger list first, and drops an older settings request if the triggers emit again.
        mDisposable.add(mDataManager.getNotificationTriggers(mApiService).subscribeOn(Schedulers.io()).switchMap(notificationTriggers -> {
            mNotifications = notificationTriggers.getNotificationTriggers();
            return mApiService.getNotifications();
        }).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<NotificationsWrapper>() {
            @Override public void onNext(NotificationsWrapper notificationsWrapper) {
                mPrefsManager.enableEmailNotification(notificationsWrapper.isEmailEnabled());
                mPrefsManager.enableSmslNotification(notificationsWrapper.isSmsEnabled());

                mApiEmails = notificationsWrapper.getEmails();
                // The view gets a copy, so edits made there leave the cached server list
                // untouched.
                getMvpView().showEmails(new ArrayList<>(mApiEmails));
            }

            @Override public void onError(Throwable e) {
                e.printStackTrace();
                getMvpView().showError(e.getMessage());
            }

            @Override public void onComplete() {
                // The on/off state is shown only when the stream completes, using the flag stored
                // in onNext.
                getMvpView().showNotifications(mPrefsManager.isEmailNotificationEnabled());
            }
        }));
    }

    @SuppressLint("CheckResult")
    @Override
    public void updateNotifications(List<String> emails, boolean isEnabled) {
        if (mNotifications.isEmpty()) {
            getMvpView().showError(LocalizationManager.translate(mContext.getString(R.string.notifications_empty)));
            getNotifications();
            return;
        }

        // Skips the request when the emails match the server list in any order and the flag is
        // unchanged; [a, b] matches [b, a].
        if (sameEmailLists(emails, mApiEmails) && isEnabled == mPrefsManager.isEmailNotificationEnabled()) {
            return;
        }

        // Turning on with no addresses is rejected; otherwise every address must pass the
        // validator, even when turning off, so one bad entry also blocks disabling.
        if (isEnabled && emails.size() == 0) {
            getMvpView().showEnterCorrectEmail();
            return;
        } else {
            for (String email : emails) {
                if (!mEmailValidator.isValid(email)) {
                    getMvpView().showEnterCorrectEmail();
                    return;
                }
            }
        }

        // Stored before the map is built so the email flag sent for each trigger reflects the new
        // choice.
        final boolean wasEnabled = mPrefsManager.isEmailNotificationEnabled();
        mPrefsManager.enableEmailNotification(isEnabled);

        Map<String, String> notificationsRequestMap = getNotificationsRequestMap();
        for (int i = 0; i < NUMBER_EMAIL_FIELDS; i++) {
            // Keys run email, email_1 through email_4; with two emails, email_2 to email_4 are
            // sent as empty strings.
            notificationsRequestMap.put(i == 0 ? "email" : "email_" + i, emails.size() > i ? emails.get(i) : "");
        }

        // This subscription is not added to mDisposable, so detachView does not cancel it;
        // onComplete checks the view before reloading, and errors restore the previous flag and
        // are shown while the view is attached.
        mApiService.editNotifications(notificationsRequestMap).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribeWith(new DisposableObserver<RequestStatus>() {
            @Override public void onNext(RequestStatus requestStatus) {

            }

            @Override public void onError(Throwable e) {
                e.printStackTrace();
                mPrefsManager.enableEmailNotification(wasEnabled);
                if (isViewAttached()) {
                    getMvpView().showError(e.getMessage());
                }
            }

            @Override public void onComplete() {
                if (isViewAttached()) {
                    getNotifications();
                }
            }
        });
    }

    public boolean isValidEmail(String email) {
        return mEmailValidator.isValid(email);
    }

    /**
     * Returns false for a null or empty list, whereas updateNotifications accepts an empty list
     * when disabling.
     */
    public boolean areValidEmails(List<String> emails) {
        if (emails == null || emails.size() == 0) {
            return false;
        }
        for (String email : emails) {
            if (!mEmailValidator.isValid(email)) {
                return false;
            }
        }
        return true;
    }

    private boolean sameEmailLists(List<String> emails, List<String> apiEmails) {
        if (emails.size() == apiEmails.size()) {
            for (String email : emails) {
                if (!apiEmails.contains(email)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public void detachView() {
        super.detachView();
        // A disposed CompositeDisposable also disposes anything added later, so loads started
        // after detaching never deliver.
        if (mDisposable != null) mDisposable.dispose();
    }
}
