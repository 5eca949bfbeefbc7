/*
 * Runs the login screen's logic: password login, two OAuth routes (a JSON payload holding id and
 * access tokens, or an authorization code traded for a token), and an optional fingerprint prompt
 * backed by a key in the Android Key Store. Every login route ends in performLogin. After it
 * succeeds, the flow runs getApplicationConfiguration, then requestQuickLaunchParameters, then the
 * language preference and the market load in parallel. Two ready flags join the parallel branches,
 * so completeLogin fetches the configuration a second time, and that pass hands the stored launch
 * steps to the view's terms check. Subscriptions share one CompositeDisposable, which detachView
 * disposes.
 */
package com.renlenor.mybuilder.features.app_launch.presenters;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.net.Uri;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;

import com.crashlytics.android.Crashlytics;
import com.renlenor.mybuilder.App;
import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.base.BaseMvpPresenter;
import com.renlenor.mybuilder.data.AccountResponder;
import com.renlenor.mybuilder.data.managers.AppConfigManager;
import com.renlenor.mybuilder.data.managers.DataManager;
import com.renlenor.mybuilder.data.managers.LocalizationManager;
import com.renlenor.mybuilder.data.managers.ShareManager;
import com.renlenor.mybuilder.data.managers.SharedPreferencesManager;
import com.renlenor.mybuilder.data.managers.ThemeManager;
import com.renlenor.mybuilder.data.managers.UserManager;
import com.renlenor.mybuilder.data.remote.AppConfig;
import com.renlenor.mybuilder.data.remote.Config;
import com.renlenor.mybuilder.data.remote.OauthToken;
import com.renlenor.mybuilder.data.remote.Success;
import com.renlenor.mybuilder.data.remote.Translation;
import com.renlenor.mybuilder.data.remote.markets.Market;
import com.renlenor.mybuilder.data.remote.quick_launch.QuickLaunchParameters;
import com.renlenor.mybuilder.data.remote.users.CheckLoginResult;
import com.renlenor.mybuilder.data.services.ApiService;
import com.renlenor.mybuilder.enums.ShareAccountType;
import com.renlenor.mybuilder.features.app_launch.ErrorManager;
import com.renlenor.mybuilder.features.app_launch.FingerprintHandler;
import com.renlenor.mybuilder.features.app_launch.JwtUser;
import com.renlenor.mybuilder.features.app_launch.MarketLoader;
import com.renlenor.mybuilder.features.app_launch.contracts.LoginFragmentContract;
import com.renlenor.mybuilder.features.app_launch.ui.FingerprintAuthenticationDialog;
import com.renlenor.mybuilder.features.launch_steps.data.launch_step.LaunchContainer;
import com.renlenor.mybuilder.utils.ErrorType;
import com.renlenor.mybuilder.utils.Utils;
import com.renlenor.mybuilder.utils.Validator;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Context is used for resources, system services, preference storage and starting activities.
 * Results reach the view through getMvpView, and most calls first check isViewAttached.
 */
@SuppressWarnings("WeakerAccess")
public class LoginFragmentPresenter extends BaseMvpPresenter<LoginFragmentContract.View> implements LoginFragmentContract.Presenter {

    private Context mContext;
    private final DataManager mDataManager;
    private CompositeDisposable mDisposable;
    /**
     * Join flags for the two parallel post-login branches. Each is set only in its branch's
     * onComplete, and nothing in this class sets it back to false, so after one full pass any
     * later getApplicationConfiguration goes straight to the terms check.
     */
    private boolean mCustomFieldsReady, mMarketsReady;
    private UserManager mUserManager;
    /**
     * Kept so that a new fingerprint request, or dismissFingerpintAuthentication, can cancel the
     * scan that is still listening.
     */
    private FingerprintHandler mFingerprintHandler;
    /**
     * Assigned by generateKey and read by initCipher, so generateKey has to run first.
     */
    private KeyStore keyStore;
    private Cipher cipher;
    /**
     * Alias under which generateKey creates the AES key. initCipher looks the key up by the same
     * literal string.
     */
    private static final String KEY_NAME = "yourKey";
    private MarketLoader mMarketLoader;
    private AppConfigManager mPreferencesManager;
    /**
     * Replaced by clearApiBaseUrl whenever the API manager is rebuilt.
     */
    private ApiService mApiService;
    /**
     * Filled by the quick-launch step and later passed to checkTermsConditions once both ready
     * flags are true.
     */
    private LaunchContainer mLaunchStepsContainer;
    private final SharedPreferencesManager mSettingsManager;
    /**
     * Re-entry guard for the password login. It is cleared on failed validation and when the
     * request errors or completes.
     */
    private boolean mIsLoggingIn;

    public LoginFragmentPresenter(Context context) {
        mContext = context;
        mDisposable = new CompositeDisposable();
        mMarketLoader = new MarketLoader(App.getDataManager(), App.getApiManager());
        mPreferencesManager = AppConfigManager.getInstance();
        mDataManager = App.getDataManager();
        mSettingsManager = new SharedPreferencesManager(context);
        mUserManager = UserManager.getInstance(context);
        mApiService = App.getApiManager().getApiService();
    }

    /**
     * A boolean resource picks the screen mode: OAuth shows only the OAuth button, and otherwise
     * the fingerprint checks run.
     */
    public void checkLoginType() {
        if (!mContext.getResources().getBoolean(R.bool.oauth_login)) {
            requestFingerprintAuthentication();
        } else {
            getMvpView().showOauthButton();
        }
    }

    @Override
    public void checkRequireConditions() {
        // Users who still have to accept conditions are sent to that screen. Everyone else goes
        // straight into the app.
        if (mUserManager.isRequireAcceptConditions()) {
            getMvpView().showRequireConditions();
        } else {
            getMvpView().startApp();
        }
    }

    @Override
    public void updateApiUrl(String apiUrl) {
        if (apiUrl != null && !apiUrl.contains("http"))
            apiUrl = "https://" + apiUrl;
        if (Utils.isValidUrl(apiUrl)) {
            clearApiBaseUrl(apiUrl);
        }
    }

    /**
     * This token route always clears stored application data. It saves the token through
     * AppConfigManager.setJWT and then calls performLogin with all four arguments null. Unlike the
     * password route, it does not check mIsLoggingIn.
     */
    public void requestLogin(String oauthToken) {
        if (isViewAttached()) {
            getMvpView().showDialog(LocalizationManager.translate(mContext.getString(R.string.loggin_in)));
        }
        Utils.clearApplicationData(mContext);
        AppConfigManager.setJWT(oauthToken);
        performLogin(null, null, null, null);
    }

    @Override
    public void requestLogin(@Nullable String username, @Nullable String password) {
        // A second tap while a request is pending returns here, so only one login request runs at
        // a time.
        if (mIsLoggingIn) {
            return;
        } else {
            mIsLoggingIn = true;
        }

        if (isViewAttached()) {
            getMvpView().showDialog(LocalizationManager.translate(mContext.getString(R.string.loggin_in)));
        }
        // When the username or password fails validation, the guard is released, because no
        // request will complete to release it.
        if (!Validator.loginRequirements(username, password)) {
            mIsLoggingIn = false;
            if (isViewAttached())
                getMvpView().showNotification(LocalizationManager.translate(mContext.getString(R.string.login_error)), false);
        } else {
            // Data is wiped only when a username is already stored and differs from the one
            // entered. For example, stored "anna" and entered "ben" clears the data and resets the
            // API URL, while a null stored name or the same name keeps them.
            boolean isNotSameUsername = UserManager.getUsername() != null && username != null && !username.equals(UserManager.getUsername());
            if (isNotSameUsername)
                clearAppData();
            performLogin(username, password, null, null);
        }
    }

    private void clearAppData() {
        // clear application data and reset api url
        Utils.clearApplicationData(mContext);
        // Passing null resets the saved API base URL, so the next request goes to whatever address
        // AppConfigManager supplies when no URL is saved.
        clearApiBaseUrl(null);
    }

    private void clearApiBaseUrl(String apiBaseUrl) {
        mPreferencesManager.setApiUrl(apiBaseUrl);
        // After the restart the service is fetched again, so later calls in this class go through
        // the rebuilt manager instead of the service obtained before it.
        App.restartApiManager(mContext);
        mApiService = App.getApiManager().getApiService();
    }

    /**
     * This is the single request behind every login route; callers fill in only the credentials or
     * tokens they have. The network call runs on the io scheduler, and results are delivered on
     * the main thread.
     */
    private void performLogin(@Nullable final String username, @Nullable final String password, @Nullable String idToken, @Nullable String accessToken) {
        mDisposable.add(mApiService.getLoginDetails(username, password, idToken, accessToken)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(new DisposableObserver<CheckLoginResult>() {
            @Override
            public void onNext(CheckLoginResult result) {
                // A non-null success value marks a valid login. The user details are saved with an
                // empty string for the fifth argument, and then the config chain starts.
                if (result.getSuccess() != null) {
                    UserManager.setUserDetails(mContext, result, username, password, "");
                    getApplicationConfiguration();
                } else {
                    // On a rejected login the custom API URL and the email are cleared, so the
                    // next attempt starts from the default address. showDialog is called with
                    // null, as it is throughout this class, before a notification or screen
                    // change.
                    clearApiBaseUrl(null);
                    UserManager.setEmail(null);
                    getMvpView().showDialog(null);
                    getMvpView().showNotification(LocalizationManager.translate(mContext.getString(R.string.login_error_connection)), true);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The guard is released here and in onComplete, so both error and normal
                // termination allow a new attempt.
                mIsLoggingIn = false;
                clearApiBaseUrl(null);
                UserManager.setEmail(null);
                ErrorManager.Companion.manageLoginScreenErrors(e, getMvpView(), mContext);
            }

            @Override
            public void onComplete() {
                mIsLoggingIn = false;
            }
        }));
    }

    private void getApplicationConfiguration() {
        if (isViewAttached()) {
            getMvpView().showDialog(LocalizationManager.translate(mContext.getString(R.string.loading)));
        }

        // Reads the service from App each time instead of using mApiService, so it uses whichever
        // API manager is current after earlier restarts.
        mDisposable.add(App.getApiManager().getApiService().getAppConfig(UserManager.getSiteId(), AppConfigManager.MARKET_ID())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(new DisposableObserver<AppConfig>() {
            @Override
            public void onNext(AppConfig config) {
                if(config != null && config.getConfig() != null){
                    Config appConfig = config.getConfig();
                    // The config is saved and "haveConfig" is marked before the theme and API
                    // manager are rebuilt, so the rebuilt instances can read the new settings.
                    mSettingsManager.change("AppConfig", appConfig);
                    mSettingsManager.change("dataDisposition", "haveConfig", true);
                    AppConfigManager.setCorporateFeed(appConfig.getCorporateFeed());
                    ThemeManager.forceNewInstance();
                    App.restartApiManager(mContext);
                }
            }

            @Override
            public void onError(Throwable e) {
                ErrorManager.Companion.manageLoginScreenErrors(e, getMvpView(), mContext);
            }

            @Override
            public void onComplete() {
                // The first run after login reaches the else branch and starts the quick-launch
                // step. The run made from completeLogin finds both flags set and moves on to the
                // terms check.
                if (mMarketsReady && mCustomFieldsReady) {
                    getMvpView().showDialog(null);
                    getMvpView().checkTermsConditions(mLaunchStepsContainer);
                } else {
                    requestQuickLaunchParameters();
                }
            }
        }));
    }

    private void requestQuickLaunchParameters() {
        if (isViewAttached()) {
            getMvpView().showDialog(LocalizationManager.translate(mContext.getString(R.string.loading)));
        }
        // The switchMap body runs on the io thread because observeOn comes after it, so all
        // data-manager and preference writes happen off the main thread before onNext.
        mDisposable.add(App.getApiManager().getApiService().getQuickLaunch()
                            .subscribeOn(Schedulers.io())
                            .switchMap(quickLaunchParameters ->  {
                                // A zero exists value means no quick-launch data for this user,
                                // and the observer turns that into a login error.
                                if (quickLaunchParameters.getExists() != 0) {
                                    if(quickLaunchParameters.getUserCustomFields() != null) {
                                        // Each custom field is copied into AppConfigManager. The
                                        // display language is read after the loop, so it reflects
                                        // any value the loop wrote for that setting.
                                        for (Map.Entry<String, String> entry : quickLaunchParameters.getUserCustomFields().entrySet()) {
                                            AppConfigManager.set(entry.getKey(), entry.getValue());
                                        }
                                        UserManager.setDisplayLanguage(AppConfigManager.LANGUAGE_ID());
                                    }
                                    mLaunchStepsContainer = new LaunchContainer();
                                    mLaunchStepsContainer.setLaunchStepContainers(quickLaunchParameters.getLaunchStepContainers());
                                    mDataManager.addObject(mLaunchStepsContainer);
                                    // Display languages are added with false and media languages
                                    // with true. The default media language is chosen only after
                                    // both are stored, so getDefaultTranslation can find one.
                                    mDataManager.addTranslations(quickLaunchParameters.getDisplayLanguages(), false);
                                    mDataManager.addTranslations(quickLaunchParameters.getMediaLanguages(), true);
                                    setDefaultMediaLanguage();
                                }

                                return Observable.just(quickLaunchParameters);
                            })
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(new DisposableObserver<QuickLaunchParameters>() {
            @Override
            public void onNext(QuickLaunchParameters parameters) {
                if (parameters.getExists() != 0) {
                    // Starts both parallel branches. Each sets its own flag and calls
                    // completeLogin, so they can finish in either order.
                    getUserCustomFieldsSettings();
                    loadMarketData(parameters.getMarkets());
                } else {
                    UserManager.setEmail(null);
                    getMvpView().showDialog(null);
                    getMvpView().showNotification(LocalizationManager.translate(mContext.getString(R.string.login_error)), true);
                }
            }

            @Override
            public void onError(Throwable e) {
                ErrorManager.Companion.manageLoginScreenErrors(e, getMvpView(), mContext);
            }

            @Override
            public void onComplete() {}
        }));
    }

    /**
     * Acts only when no media language has been chosen. It saves the default translation's id to
     * both AppConfigManager and the user's custom field. When no default exists, the id stays
     * empty.
     */
    public static void setDefaultMediaLanguage() {
        if (AppConfigManager.MEDIA_LANGUAGE_ID().isEmpty()) {
            Translation defaultTranslation = App.getDataManager().getDefaultTranslation();
            if(defaultTranslation != null){
                AppConfigManager.MEDIA_LANGUAGE_ID(defaultTranslation.getId());
                UserManager.changeCustomField("current_media_language_locale", defaultTranslation.getId());
            }
        }
    }

    private void getUserCustomFieldsSettings() {
        // The Boolean from onNext is ignored; only completion matters. An error leaves
        // mCustomFieldsReady false, so completeLogin never moves on.
        mDisposable.add(LocalizationManager.applyLanguagePreference(mContext, AppConfigManager.LANGUAGE_ID())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(new DisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean isSuccess) { }

            @Override
            public void onError(Throwable e) {
                ErrorManager.Companion.manageLoginScreenErrors(e, getMvpView(), mContext);
            }

            @Override
            public void onComplete() {
                // The account-type lookup is started and not awaited, so the ready flag is set
                // before its callback has stored anything.
                getAccountType();
                mCustomFieldsReady = true;
                completeLogin();
            }
        }));
    }

    private void loadMarketData(List<Market> markets) {
        // Like the language branch, only completion counts. A failed market load leaves
        // mMarketsReady false and stops the flow after the error is reported.
        mDisposable.add(mMarketLoader.loadMarkets(markets)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(new DisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean bool) { }

            @Override
            public void onError(Throwable e) {
                ErrorManager.Companion.manageLoginScreenErrors(e, getMvpView(), mContext);
            }

            @Override
            public void onComplete() {
                mMarketsReady = true;
                completeLogin();
            }
        }));
    }

    private void completeLogin() {
        // Whichever branch finishes second passes this check, and the first one returns without
        // effect. Session flags and the crash-report identity are set here, before the second
        // configuration fetch sends the user to the terms check.
        if (mMarketsReady && mCustomFieldsReady) {
            AppConfigManager.RESET_DATA(true);
            AppConfigManager.NO_SESSION(true);
            Crashlytics.setUserEmail(UserManager.getEmail());
            Crashlytics.setUserIdentifier(UserManager.getDistributorId());
            Crashlytics.setUserName(UserManager.getUsername());
            UserManager.setUserAnonymous(false);
            getApplicationConfiguration();
        }
    }

    /**
     * Each token key is read on its own, so a payload with only one of them still logs in, with
     * null for the other. A payload with neither calls performLogin with all nulls.
     */
    @Override
    public void parseOauthLogin(String json) {
        if(json == null)
            return;
        try {
            // Only JSON that cannot be parsed at all reaches the outer catch. A missing key is
            // logged by the inner catches, and the flow goes on.
            getMvpView().showDialog(LocalizationManager.translate(mContext.getString(R.string.loading)));
            JSONObject mainObject = new JSONObject(json);
            String idToken = null;
            String accessToken = null;
            try {
                idToken = mainObject.getString("id_token");
                // When an id token is present, stored data and the API URL are reset before the
                // token's claims overwrite the saved profile.
                clearAppData();
                decoded(idToken);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                accessToken = mainObject.getString("access_token");
                mPreferencesManager.setAccessToken(accessToken);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            performLogin(null, null, idToken, accessToken);
        } catch (JSONException e) {
            if (isViewAttached()) {
                getMvpView().showNotification(LocalizationManager.translate(mContext.getString(R.string.login_error_connection)), true);
            }

            e.printStackTrace();
        }
    }

    /**
     * Sent to the view by requestFingerprintAuthentication. One check can send several failure
     * values in a row, and OK is sent only when no requirement failed.
     */
    public enum FINGERPRINT_STATUS {
        NO_PERMISSION,
        NO_FINGERS,
        NO_SCREEN_LOCK,
        OK
    }

    private void decoded(String JWTEncoded){
        // Passes the middle dot-separated segment to Utils.getJson; for "aaa.bbb.ccc" that is
        // "bbb".
        JwtUser user = JwtUser.newInstance(Utils.getJson(JWTEncoded.split("\\.")[1]));

        // The preferred username serves as the login, the username and the display name.
        UserManager.setLogin(user.getPreferredUsername());
        UserManager.setDistributorId(user.getId());
        UserManager.setUsername(user.getPreferredUsername());
        UserManager.setFirstName(user.getGivenName());
        UserManager.setLastName(user.getFamilyName());
        UserManager.setPhone(user.getPhoneNumber());
        UserManager.setEmail(user.getEmail());

        UserManager.setDisplayName(user.getPreferredUsername());
        UserManager.setDisplayPhone(user.getPhoneNumber());
        UserManager.setDisplayEmail(user.getEmail());

        UserManager.setAddress1(user.getFormattedAddress());
        UserManager.setAddress2(user.getStreetAddress());
        UserManager.setCity(user.getLocality());
        UserManager.setState(user.getRegion());
        UserManager.setZip(user.getPostalCode());
        UserManager.setCountry(user.getCountry());

        // Fields the token does not provide are blanked, so values from an earlier account do not
        // remain.
        UserManager.setReferredBy("");
        UserManager.setSubscriptionLevel("");
        UserManager.setDefaultLanguage(user.getLocale());
        UserManager.setHasMobileAccess(true);
        UserManager.setUserAnonymous(false);
        AppConfigManager.RESET_DATA(true);
    }

    public void agreeToTerms() {
        mDisposable.add(
                mApiService.agreeTerms()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<Success>() {
                            @Override
                            public void onNext(Success success) {
                                // The conditions flag is cleared only after the server accepts. A
                                // failure goes to the error manager with ACCEPT_CONDITIONS and
                                // leaves the user on the conditions screen.
                                mUserManager.setRequireAcceptConditions(false);
                                getMvpView().startApp();
                            }

                            @Override
                            public void onError(Throwable e) {
                                ErrorManager.Companion.manageLoginScreenErrors(e, getMvpView(), mContext, ErrorType.ACCEPT_CONDITIONS, mUserManager);
                            }

                            @Override
                            public void onComplete() {

                            }
                        }));
    }

    /**
     * Parses an authorization-code payload. A missing "code" key or invalid JSON shows the
     * connection error and stops before any request.
     */
    public void parseOauth(String json){
        if(json == null)
            return;
        String code = "";
        try {
            JSONObject mainObject = new JSONObject(json);
            code = mainObject.getString("code");
        } catch (JSONException e) {
            e.printStackTrace();
            if (isViewAttached()) {
                getMvpView().showNotification(LocalizationManager.translate(mContext.getString(R.string.login_error_connection)), true);
            }
            return;
        }

        // Copied into an effectively final local because the inner class below captures it, and
        // code itself is reassigned inside the try block.
        String finalCode = code;
        // The Single emits a fixed provider string, and flatMap compares it without regard to case
        // to choose which token endpoint receives the code.
        mDisposable.add(Single.<String>create(e -> {
            // app brand is fixed here
            try {
                e.onSuccess("examplebrand");
            } catch (Exception exception) {
                if (!e.isDisposed()) {
                    e.onError(exception);
                } else {
                    exception.printStackTrace();
                }
            }
        }).flatMap(new Function<String, SingleSource<OauthToken>>() {
            @Override
            public SingleSource<OauthToken> apply(String provider) {
                if (provider.equalsIgnoreCase("samplebrandshare")) {
                    return mApiService.getXyngularToken(finalCode);
                } else {
                    return mApiService.getLifeVantageToken("YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET", "authorization_code", "com.example.app://callback", finalCode);
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<OauthToken>() {
                    @Override
                    public void onSuccess(OauthToken token) {
                        // Only the access token from the exchange is passed on, so the server
                        // login runs without a username, password or id token.
                        performLogin(null, null, null, token.getAccessToken());
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        ErrorManager.Companion.manageLoginScreenErrors(e, getMvpView(), mContext, ErrorType.DEFAULT, mUserManager);
                    }
                })
        );
    }

    public void contactSupport() {
        String email = mContext.getString(R.string.support_email);

        // ACTION_SENDTO with a mailto URI restricts the choice to email apps, and the address is
        // also added as the recipient extra. The chooser title is translated.
        Intent i = new Intent(Intent.ACTION_SENDTO);
        i.setData(Uri.fromParts("mailto",email, null));
        i.putExtra(Intent.EXTRA_EMAIL, new String[]{email});

        mContext.startActivity(Intent.createChooser(i, LocalizationManager.translate(mContext.getString(R.string.share_via))));
    }

    @Override
    public void requestFingerprintAuthentication() {
        // check for security ver
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                // Cancels any scan still listening from an earlier call before new checks begin.
                if (mFingerprintHandler != null)
                    mFingerprintHandler.cancel();
                // automatically starts fingerprint authentication.
                // build ui correspondingly
                KeyguardManager keyguardManager = (KeyguardManager) mContext.getSystemService(Context.KEYGUARD_SERVICE);
                FingerprintManager fingerprintManager = (FingerprintManager) mContext.getSystemService(Context.FINGERPRINT_SERVICE);
                // Starts true only when sensor hardware is present. Each requirement that fails
                // below sets it to false.
                boolean phoneHasSensor = fingerprintManager != null && fingerprintManager.isHardwareDetected();
                // Without the fingerprint permission, the FingerprintManager calls can throw
                // SecurityException, which the first catch below handles by hiding the fingerprint
                // UI.
                if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
                    if (isViewAttached()) {
                        getMvpView().setFingerprintStatus(FINGERPRINT_STATUS.NO_PERMISSION);
                    }
                    phoneHasSensor = false;
                }
                boolean hasEnrolledFingerprints = true;
                if (fingerprintManager != null && !fingerprintManager.hasEnrolledFingerprints()) {
                    if (isViewAttached()) {
                        getMvpView().setFingerprintStatus(FINGERPRINT_STATUS.NO_FINGERS);
                    }
                    hasEnrolledFingerprints = false;
                    phoneHasSensor = false;
                }
                boolean hasPhoneLock = true;
                if (keyguardManager != null && !keyguardManager.isKeyguardSecure()) {
                    if (isViewAttached()) {
                        getMvpView().setFingerprintStatus(FINGERPRINT_STATUS.NO_SCREEN_LOCK);
                    }
                    hasPhoneLock = false;
                    phoneHasSensor = false;
                }
                // if possible to use fingerprint authentication on this phone
                if (phoneHasSensor && UserManager.isFingerprintAuthEnabled() && UserManager.getUsername() != null && UserManager.getPassword() != null) {
                    if (isViewAttached()) {
                        getMvpView().setFingerprintStatus(FINGERPRINT_STATUS.OK);
                        startFingerprintAuthentication(fingerprintManager);
                    }
                } else 
                // fingerprint UI stays when (at least 1 fingerprint) OR (a screen lock) is set up
                // AND the fingerprint toggle has been turned on
                if(isViewAttached() && (hasEnrolledFingerprints || hasPhoneLock) && UserManager.isFingerprintAuthEnabled()){
                    // keep fingerprint UI for manual login
                }else if(isViewAttached()){
                    // if not just hide fingerprint icon and all
                    getMvpView().hideFingerprintUi();
                }
            } catch(SecurityException se){
                Crashlytics.log("SecurityException - samsungs bug");
                Crashlytics.logException(se);
                se.printStackTrace();
                getMvpView().hideFingerprintUi();
            }catch(Exception e){
                e.printStackTrace();
                getMvpView().hideFingerprintUi();
            }
        } else{
            // if not just hide fingerprint icon and all
            if (isViewAttached()) {
                getMvpView().hideFingerprintUi();
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void startFingerprintAuthentication(FingerprintManager fingerprintManager) {
        if(!generateKey())
            return;
        if (initCipher()) {
            FingerprintManager.CryptoObject cryptoObject = new FingerprintManager.CryptoObject(cipher);
            // Maps each of the four framework callbacks to the matching dialog status. Every
            // update checks first that the view is still attached.
            FingerprintManager.AuthenticationCallback authenticationCallback = new FingerprintManager.AuthenticationCallback() {
                @Override
                public void onAuthenticationError(int errorCode, CharSequence errString) {
                    super.onAuthenticationError(errorCode, errString);
                    if (isViewAttached()) {
                        getMvpView().showAuthenticationStatus(FingerprintAuthenticationDialog.STATUS_ERROR);
                    }
                }

                @Override
                public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                    super.onAuthenticationHelp(helpCode, helpString);
                    if (isViewAttached()) {
                        getMvpView().showAuthenticationStatus(FingerprintAuthenticationDialog.STATUS_HELP);
                    }
                }

                @Override
                public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                    super.onAuthenticationSucceeded(result);
                    if (isViewAttached()) {
                        getMvpView().showAuthenticationStatus(FingerprintAuthenticationDialog.STATUS_OK);
                    }
                }

                @Override
                public void onAuthenticationFailed() {
                    super.onAuthenticationFailed();
                    if (isViewAttached()) {
                        getMvpView().showAuthenticationStatus(FingerprintAuthenticationDialog.STATUS_FAIL);
                    }
                }
            };
            mFingerprintHandler = new FingerprintHandler(mContext, authenticationCallback);
            mFingerprintHandler.startAuth(fingerprintManager, cryptoObject);
            if (isViewAttached()) {
                // The dialog is shown after startAuth, so the scan is already listening when it
                // appears.
                getMvpView().showAuthenticationDialog();
            }
        }
    }

    @Override
    public void requestLoginSavedCredentials() {
        performLogin(UserManager.getUsername(), UserManager.getPassword(), null, null);
    }

    /**
     * Initialize the {@link Cipher} instance with the created key in the {@link #generateKey()}
     * method.
     * @return {@code true} if initialization is successful, {@code false} if the lock screen has
     * been disabled or reset after the key was generated, or if a fingerprint got enrolled after
     * the key was generated.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private boolean initCipher() {
        try {
            // The transformation has to match the block mode and padding set in generateKey. With
            // any other combination, init would reject the key.
            cipher = Cipher.getInstance(
                    KeyProperties.KEY_ALGORITHM_AES + "/"
                            + KeyProperties.BLOCK_MODE_CBC + "/"
                            + KeyProperties.ENCRYPTION_PADDING_PKCS7);
        } catch (NoSuchAlgorithmException |
                NoSuchPaddingException e) {
            if (isViewAttached()) {
                getMvpView().showNotification(LocalizationManager.translate(mContext.getString(R.string.login_error_connection)), true);
            }

            return false;
        }

        try {
            // The Android Key Store takes a null load parameter. A key that is no longer valid, as
            // the method comment describes, is reported as an InvalidKeyException subtype and
            // caught below.
            keyStore.load(null);
            SecretKey key = (SecretKey) keyStore.getKey("yourKey",
                    null);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return true;
        } catch (KeyStoreException | CertificateException | UnrecoverableKeyException | IOException
                | NoSuchAlgorithmException | InvalidKeyException e) {
            if (isViewAttached()) {
                getMvpView().showNotification(LocalizationManager.translate(mContext.getString(R.string.login_error_connection)), true);
            }

            return false;
        }
    }

    /**
     * Creates a symmetric key in the Android Key Store which can only be used after the user has
     * authenticated with fingerprint.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private boolean generateKey() {
        try {
            // The key is usable for encryption and decryption only in CBC mode with PKCS7 padding.
            // Because user authentication is required, the cipher can be used only after a
            // successful scan authorizes it.
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            keyStore.load(null);
            keyGenerator.init(new KeyGenParameterSpec.Builder(KEY_NAME, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT).setBlockModes(KeyProperties.BLOCK_MODE_CBC)// Require the user to authenticate with a fingerprint to authorize every use of the key
                    .setUserAuthenticationRequired(true).setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7).build());
            keyGenerator.generateKey();
            return true;
        } catch (KeyStoreException | NoSuchAlgorithmException | NoSuchProviderException | InvalidAlgorithmParameterException | CertificateException | IOException exc) {
            exc.printStackTrace();
            if (isViewAttached()) {
                getMvpView().showNotification(LocalizationManager.translate(mContext.getString(R.string.login_error_connection)), true);
            }

            return false;
        }
    }

    @Override
    public void dismissFingerpintAuthentication() {
        if (mFingerprintHandler != null) {
            mFingerprintHandler.cancel();
        }
    }

    /**
     * Fire-and-forget lookup. The callback stores the account type without looking at errorCode.
     */
    private void getAccountType() {
        ShareManager shareManager = new ShareManager();
        shareManager.getShareAccountType(mContext, new AccountResponder() {
            @Override
            public void onGetAccountTypeComplete(ShareAccountType shareAccountType, int errorCode) {
                UserManager.setAccountType(shareAccountType);
            }
        });
    }

    @Override
    public void detachView() {
        // Disposing cancels pending requests so their callbacks don't reach the detached view.
        // RxJava disposes anything added to a disposed CompositeDisposable straight away, so this
        // presenter can't start new requests afterwards.
        super.detachView();
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }
}
