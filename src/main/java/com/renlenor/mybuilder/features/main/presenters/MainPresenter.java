/*
 * Runs the main screen's startup checks and background syncs, and tells the attached view when to
 * show a dialog or reset. Work that reads package info or uses the network runs in RxJava chains
 * on the io scheduler, with results observed on the main thread. Every subscription goes into one
 * CompositeDisposable that detachView disposes, which ends any pending work. Failures go to
 * ErrorManager.manageMainScreenError together with the current view. Seen flags, the time format,
 * the next update-notice time and the stored version string are kept through AppConfigManager; the
 * timezone and the terms-acceptance flag are kept through UserManager.
 */
package com.renlenor.mybuilder.features.main.presenters;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import androidx.annotation.Nullable;
import android.text.format.DateFormat;

import com.renlenor.mybuilder.base.BaseMvpPresenter;
import com.renlenor.mybuilder.data.ApiRequest;
import com.renlenor.mybuilder.data.managers.AppConfigManager;
import com.renlenor.mybuilder.data.managers.LocalizationManager;
import com.renlenor.mybuilder.data.managers.SharedPreferencesManager;
import com.renlenor.mybuilder.data.managers.UserManager;
import com.renlenor.mybuilder.data.remote.Config;
import com.renlenor.mybuilder.data.remote.Success;
import com.renlenor.mybuilder.data.services.ApiService;
import com.renlenor.mybuilder.features.app_launch.ErrorManager;
import com.renlenor.mybuilder.features.launch_steps.data.launch_step.RequestStatus;
import com.renlenor.mybuilder.features.main.contracts.MainContract;
import com.renlenor.mybuilder.features.news_feed.NewsFeedTutorialActivity;
import com.renlenor.mybuilder.features.people_feed.ContactsTutorialActivity;
import com.renlenor.mybuilder.features.people_feed.ContactsUpdateActivity;
import com.renlenor.mybuilder.features.samples.SamplesUpdateActivity;
import com.renlenor.mybuilder.utils.ErrorType;
import com.renlenor.mybuilder.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.TimeZone;

import javax.inject.Inject;

import org.jsoup.Jsoup;

public class MainPresenter extends BaseMvpPresenter<MainContract.View> implements MainContract.Presenter {

    private Context mContext;
    private final ApiService mApiService;
    private final AppConfigManager mPrefsManager;
    /**
     * Shared by all chains; once detachView disposes it, RxJava disposes anything added later at
     * once, so the presenter does not restart work after detaching.
     */
    private CompositeDisposable mDisposable;
    /**
     * Instance obtained from UserManager.getInstance; several methods here use UserManager's
     * static members instead.
     */
    private final UserManager mUserManager;

    @Inject
    public MainPresenter(Context context, ApiService apiService, AppConfigManager prefsManager) {
        this.mContext = context;
        mDisposable = new CompositeDisposable();
        this.mApiService = apiService;
        this.mPrefsManager = prefsManager;
        mUserManager = UserManager.getInstance(context);
    }

    @Override
    public void checkTimeZones() {
        String currentTimezone = TimeZone.getDefault().getID();
        boolean currentTimeFormat24h = DateFormat.is24HourFormat(mContext);

        if (mPrefsManager == null) {
            return;
        }

        // Stores the device's 24-hour setting only when it differs from the saved one.
        if (currentTimeFormat24h != mPrefsManager.isTimeFormat24h()) {
            mPrefsManager.setTimeFormat(currentTimeFormat24h);
        }

        // The server is updated only when the device zone differs from the stored one and the
        // automatic timezone setting is on.
        if (!currentTimezone.equals(UserManager.getTimezone()) && mPrefsManager.isAutoTimeZone()) {
            // Kept so that a failed request can restore the old value.
            final String previousTimezone = UserManager.getTimezone();
            // Stored locally before the request returns.
            UserManager.setTimezone(currentTimezone);

            // The anonymous HashMap subclass fills a single "timezone" entry in its instance
            // initializer.
            mDisposable.add(mApiService.editUser(new HashMap<String, String>() {{
                put("timezone", currentTimezone);
            }})
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<RequestStatus>() {
                        @Override
                        public void onNext(RequestStatus requestStatus) {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Rolls back the local value so the next check sees the mismatch and
                            // tries again.
                            UserManager.setTimezone(previousTimezone);
                            ErrorManager.Companion.manageMainScreenError(e, mContext, getMvpView());
                        }

                        @Override
                        public void onComplete() {
                        }
                    }));
        }
    }

    @Override
    public void checkDeletedContactsSuccess() {
        // One-shot flag: it is cleared before the view is told, so the message shows once.
        if (mPrefsManager.isDeletedContactsSuccess()) {
            mPrefsManager.setDeletedContactsSuccess(false);
            getMvpView().showDeletedContactsSuccess();
        }
    }

    @Override
    public void updateTranslationsAppConfig() {
        // Each switchMap stage starts when the previous stage emits: download the translations for
        // the current language, apply them, then fetch the app config for the user's site and
        // market.
        mDisposable.add(LocalizationManager.downloadTranslations(mContext, AppConfigManager.LANGUAGE_ID())
                .subscribeOn(Schedulers.io())
                .switchMap(complete -> LocalizationManager.applyTranslations())
                .switchMap(complete -> mApiService.getAppConfig(UserManager.getSiteId(), AppConfigManager.MARKET_ID()))
                .switchMap(result -> {
                    // A config is saved under "AppConfig" only when both result and config are
                    // non-null; otherwise false is emitted and nothing is saved, and onNext
                    // ignores the value either way.
                    if (result != null && result.getConfig() != null) {
                        Config config = result.getConfig();

                        new SharedPreferencesManager(mContext)
                                .change("AppConfig", config);

                        return Observable.just(true);
                    }

                    return Observable.just(false);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean isSuccess) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ErrorManager.Companion.manageMainScreenError(e, mContext, getMvpView());
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    @Override
    public void checkUpdateVersion() {
        if (mPrefsManager == null) {
            return;
        }

        // Throttles the store check: it runs only after the stored next-notice time has passed,
        // and delayUpdateNotification moves that time three days ahead.
        boolean shouldCheckUpdateNotificationTime = mPrefsManager.getUpdateNotificationNextTime() <= System.currentTimeMillis();

        if (!shouldCheckUpdateNotificationTime) return;

        mDisposable.add(Observable.create((ObservableEmitter<Boolean> subscriber) -> {
            // When the package lookup fails this stays "", which compareVersions ranks below any
            // version with a nonzero part, e.g. "" against "2" returns -1.
            String currentVersion = "";
            try {
                currentVersion = mContext.getPackageManager()
                        .getPackageInfo(mContext.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            try {
                // Fetches the store page with jsoup and takes the own text of the eighth element
                // matching the selector as the store version; fewer matches throws, and the catch
                // below turns that into onError.
                String StoreVersion = Jsoup
                        .connect(ApiRequest.buildUrl(mContext, "https://play.google.com/store/apps/details?id=" + mContext.getPackageName() + "&hl=it"))
                        .timeout(30000) //tiempo máximo de espera
                        .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                        .referrer("http://www.google.com") //hacer saber a Google que se venía desde él
                        .get()
                        .select(".hAyfc .htlgb")
                        .get(7)
                        .ownText();

                // An empty or missing text emits nothing, so the view is not told; the chain still
                // completes.
                if (StoreVersion != null && !StoreVersion.isEmpty()) {
                    subscriber.onNext(compareVersions(currentVersion, StoreVersion) < 0);
                }

                subscriber.onComplete();
            } catch (Exception e) {
                // After disposal the error cannot be delivered downstream, so it is only printed.
                if (!subscriber.isDisposed())
                    subscriber.onError(e);
                else {
                    e.printStackTrace();
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean isUpdateAvailable) {
                        // The scrape can finish after the view detached, so the view is checked
                        // before it is called.
                        if (isViewAttached() && isUpdateAvailable) {
                            getMvpView().showUpdateVersion();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ErrorManager.Companion.manageMainScreenError(e, mContext, getMvpView());
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    @Override
    public void checkMinimumUpdateVersion() {
        PackageInfo pInfo = getPackageInfo();

        String currentVersionName = "";

        // A null PackageInfo or versionName leaves the name empty, and the check is then skipped.
        if (pInfo != null && pInfo.versionName != null) {
            currentVersionName = pInfo.versionName;
        }

        if (!currentVersionName.isEmpty()) {
            // Example: minimum "2.10", current "2.9" gives 2 = 2, then "10" is longer than "9", so
            // the result is positive and the dialog shows.
            if (compareVersions(mPrefsManager.getMinimumVersion(), currentVersionName) > 0) {
                getMvpView().showMustUpdateDialog();
            }
        }
    }

    /**
     * Compares dotted versions part by part and returns a negative, zero or positive value;
     * missing parts count as empty. Example: "1.0" against "1": the second parts are "0" stripped
     * to "" and the missing "", so the result is 0.
     */
    private static int compareVersions(String a, String b) {
        String[] pa = a.trim().split("\\.");
        String[] pb = b.trim().split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            // Drops everything from the first non-digit, then leading zeros: "02-beta" becomes
            // "2", and "0" becomes "".
            String x = i < pa.length ? pa[i].replaceAll("\\D.*", "").replaceFirst("^0+", "") : "";
            String y = i < pb.length ? pb[i].replaceAll("\\D.*", "").replaceFirst("^0+", "") : "";
            // With leading zeros gone, a longer digit string is the larger number; equal lengths
            // compare as strings, which for digits matches numeric order.
            if (x.length() != y.length()) {
                return x.length() - y.length();
            }
            int c = x.compareTo(y);
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    @Nullable
    private PackageInfo getPackageInfo() {
        // Returns null when the package name is not found; callers treat null as unknown.
        PackageInfo pInfo = null;

        try {
            pInfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return pInfo;
    }

    @Override
    public void updateBuildVersion() {
        // Runs on the io scheduler because it reads package info and preferences.
        mDisposable.add(Single.create((SingleEmitter<Boolean> subscriber) -> {
            try {
                String savedVersion = mPrefsManager.getAppId();

                PackageInfo pInfo = getPackageInfo();
                String currentVersionName = pInfo != null ? pInfo.versionName : "";
                String currentVersionCode = pInfo != null ? String.valueOf(pInfo.versionCode) : "0";

                // Builds a string such as "2.5.0 (120)"; without PackageInfo it is " (0)".
                String version = currentVersionName + " (" + currentVersionCode + ")";

                // Comparison ignores case; the steps below run once for each new version string.
                if (!version.equalsIgnoreCase(savedVersion)) {
                    // Flags the contacts update screen when the previous stored string contains
                    // "2.4" as a substring.
                    mPrefsManager.showContactsUpdate(savedVersion.contains("2.4"));

                    // The version is sent to the user's custom field before it is saved locally.
                    UserManager.changeCustomField("mytools_android_app_version_number", version);

                    mPrefsManager.setAppId(version);

                    subscriber.onSuccess(true);
                } else {
                    subscriber.onSuccess(false);
                }
            } catch (Exception e) {
                if (!subscriber.isDisposed())
                    subscriber.onError(e);
                else {
                    e.printStackTrace();
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ErrorManager.Companion.manageMainScreenError(e, mContext, getMvpView());
                    }
                }));
    }

    @Override
    public void checkResetLanguage() {
        // One-shot flag, cleared before the activity is reset.
        if (AppConfigManager.RESET_LANGUAGE()) {
            AppConfigManager.RESET_LANGUAGE(false);

            getMvpView().resetActivity();
        }
    }

    @Override
    public void logout() {
        // Logout only relaunches the app; no server call is made here.
        Utils.relaunchApplication(mContext);
    }

    @Override
    public void checkRequireAcceptConditions() {
        if (mPrefsManager == null) {
            return;
        }

        if (mUserManager.isRequireAcceptConditions()) {
            getMvpView().showRequireAcceptConditions();
        }
    }

    @Override
    public void acceptTermsConditions() {
        mDisposable.add(mApiService.agreeTerms()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Success>() {
                    @Override
                    public void onNext(Success result) {
                        // The flag is cleared only when the server call succeeds.
                        mUserManager.setRequireAcceptConditions(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This overload also receives the user manager and
                        // ErrorType.ACCEPT_CONDITIONS.
                        ErrorManager.Companion.manageMainScreenError(e, mContext,
                                getMvpView(), mUserManager, ErrorType.ACCEPT_CONDITIONS);
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    @Override
    public void delayUpdateNotification() {
        // 24*60*60*1000 is 86,400,000, which fits in an int; the 3L multiplication is done in
        // long, giving 259,200,000 ms, or three days.
        mPrefsManager.setUpdateNotificationNextTime(System.currentTimeMillis() + 24 * 60 * 60 * 1000 * 3L);
    }

    @Override
    public void checkContactsTutorialOrUpdate() {
        // The two checks are independent, so one call can start both the update screen and the
        // tutorial; each seen flag is set right after its screen starts.
        if (mPrefsManager.showContactsUpdate()) {
            mContext.startActivity(new Intent(mContext, ContactsUpdateActivity.class));
            mPrefsManager.setContactsUpdateViewed(true);
        }

        if (mPrefsManager.showContactsTutorial()) {
            ContactsTutorialActivity.start(mContext);
            mPrefsManager.setContactsTutorialViewed(true);
        }
    }

    @Override
    public void checkNewsTutorial() {
        if (mPrefsManager.showNewsTutorial()) {
            NewsFeedTutorialActivity.start(mContext);
            mPrefsManager.setNewsTutorialViewed(true);
        }
    }

    @Override
    public void checkSamplesUpdate() {
        // Needs both the user's samples setting and the pending update flag.
        if (UserManager.isShowSamples() && mPrefsManager.showSamplesUpdate()) {
            mContext.startActivity(new Intent(mContext, SamplesUpdateActivity.class));
            mPrefsManager.setSamplesUpdateViewed(true);
        }
    }

    @Override
    public void detachView() {
        // Disposing cancels every pending chain started by this presenter.
        super.detachView();

        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }
}
