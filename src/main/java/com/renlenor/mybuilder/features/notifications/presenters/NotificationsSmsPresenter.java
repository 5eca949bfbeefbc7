/*
 * Loads and saves the SMS notification number and on/off flag for one screen. getNotifications
 * fetches the triggers and caches them, then fetches the settings, storing the email and SMS flags
 * in AppConfigManager and keeping the server's number. updateNotifications needs those cached
 * triggers: it skips unchanged input, checks the number with libphonenumber using the device
 * locale's country as default region, and posts every trigger with the current flags plus one sms
 * field. A finished save reloads through getNotifications while the view is attached; detachView
 * disposes the load subscriptions.
 */
package com.renlenor.mybuilder.features.notifications.presenters;

import android.content.Context;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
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
import com.renlenor.mybuilder.features.notifications.contracts.NotificationsSmsContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class NotificationsSmsPresenter extends BaseMvpPresenter<NotificationsSmsContract.View> implements NotificationsSmsContract.Presenter {

    private static final String TAG = "NotificationsSmsPresenter";

    private final Context mContext;
    private AppConfigManager mPrefsManager;
    private CompositeDisposable mDisposable;
    private final ApiService mApiService;
    private final DataManager mDataManager;

    /**
     * Number from the last settings load; null until the first onNext.
     */
    private String mPhoneNumber;
    /**
     * Filled only by getNotifications; while empty, updateNotifications shows an error and reloads
     * instead of saving.
     */
    private List<NotificationTrigger> mNotifications = new ArrayList<>();
    private PhoneNumberUtil mPhoneNumberUtil = PhoneNumberUtil.getInstance();

    public NotificationsSmsPresenter(Context context) {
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
        // subscribeOn placed after observeOn still moves the upstream subscription to the io
        // scheduler, while results reach the observer on the main thread; switchMap caches the
        // triggers before requesting the settings.
        mDisposable.add(mDataManager.getNotificationTriggers(mApiService).switchMap(notificationTriggers -> {
            mNotifications = notificationTriggers.getNotificationTriggers();
            return mApiService.getNotifications();
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribeWith(new DisposableObserver<NotificationsWrapper>() {
            @Override public void onNext(NotificationsWrapper notificationsWrapper) {
                mPrefsManager.enableEmailNotification(notificationsWrapper.isEmailEnabled());
                mPrefsManager.enableSmslNotification(notificationsWrapper.isSmsEnabled());

                mPhoneNumber = notificationsWrapper.getSmsNumber();
                getMvpView().showPhoneNumber(mPhoneNumber);
            }

            @Override public void onError(Throwable e) {
                e.printStackTrace();
                getMvpView().showError(e.getMessage());
            }

            @Override public void onComplete() {
                // Shows the SMS flag, not the email one, once the stream completes.
                getMvpView().showNotifications(mPrefsManager.isSmsNotificationEnabled());
            }
        }));
    }

    @Override
    public void updateNotifications(String phoneNumber, boolean isEnabled) {
        if (mNotifications.isEmpty()) {
            getMvpView().showError(LocalizationManager.translate(mContext.getString(R.string.notifications_empty)));
            getNotifications();
            return;
        }

        // phoneNumber must be non-null here; when mPhoneNumber is null, equals is false and the
        // save goes ahead.
        if (phoneNumber.equals(mPhoneNumber) && isEnabled == mPrefsManager.isSmsNotificationEnabled()) {
            return;
        }

        try {
            // The default region lets a number without a leading + be read as a national number of
            // the device locale's country.
            Phonenumber.PhoneNumber number = mPhoneNumberUtil.parse(phoneNumber, Locale.getDefault().getCountry());
            // An invalid or unparsable number blocks only enabling; when disabling, the text is
            // sent as entered.
            if (!mPhoneNumberUtil.isValidNumber(number) && isEnabled) {
                getMvpView().showEnterCorrectPhoneNumber();
                return;
            }
        } catch (NumberParseException e) {
            e.printStackTrace();
            if (isEnabled) {
                getMvpView().showEnterCorrectPhoneNumber();
                return;
            }
        }

        // Stored before the map is built so each trigger's sms flag matches the new choice.
        final boolean wasEnabled = mPrefsManager.isSmsNotificationEnabled();
        mPrefsManager.enableSmslNotification(isEnabled);

        Map<String, String> notificationsRequestMap = getNotificationsRequestMap();
        // The number travels in a single sms field beside the per-trigger entries.
        notificationsRequestMap.put("sms", phoneNumber);

        // Not added to mDisposable, so detachView does not cancel this save; onComplete checks the
        // view before reloading, and an error restores the previous flag and is shown.
        mApiService.editNotifications(notificationsRequestMap).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribeWith(new DisposableObserver<RequestStatus>() {
            @Override public void onNext(RequestStatus requestStatus) {

            }

            @Override public void onError(Throwable e) {
                e.printStackTrace();
                mPrefsManager.enableSmslNotification(wasEnabled);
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

    /**
     * Parses the number as entered and retries with code placed in front only if that parse
     * throws; a number that parses but is invalid returns false with no retry, and false is also
     * returned when both parses throw.
     */
    public boolean isValidNumber(String phoneNumber, String code) {
        try {
            Phonenumber.PhoneNumber number = mPhoneNumberUtil.parse(phoneNumber, Locale.getDefault().getCountry());
            return mPhoneNumberUtil.isValidNumber(number);
        } catch (NumberParseException e) {
            try {
                Phonenumber.PhoneNumber number = mPhoneNumberUtil.parse(code + phoneNumber, Locale.getDefault().getCountry());
                return mPhoneNumberUtil.isValidNumber(number);
            } catch (NumberParseException e1) {
                e1.printStackTrace();
            }
        }
        return false;
    }

    @Override
    public void detachView() {
        super.detachView();
        // A disposed CompositeDisposable also disposes anything added later, so this presenter
        // does not load again after detaching.
        if (mDisposable != null) mDisposable.dispose();
    }

}
