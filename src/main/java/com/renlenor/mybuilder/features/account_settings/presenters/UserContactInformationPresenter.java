/*
 * Drives the contact-information screen: it saves profile fields with or without a new photo,
 * creates and logs in a new account, and refreshes the cached user from the server. Each save
 * chains an edit request into an "account created" custom field. Most saves then refresh the user
 * through getUpdatedUser, whose completion finishes the view. In saveUser the chain instead logs
 * in, resolves the account type and uploads any pending photo before finishing. UserManager and
 * AppConfigManager hold the resulting state, network work runs on the IO scheduler with results on
 * the main thread, and detachView disposes the tracked subscriptions.
 */
package com.renlenor.mybuilder.features.account_settings.presenters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.net.Uri;
import androidx.annotation.NonNull;
import android.widget.Toast;

import com.renlenor.mybuilder.App;
import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.base.BaseMvpPresenter;
import com.renlenor.mybuilder.data.AccountResponder;
import com.renlenor.mybuilder.data.managers.AppConfigManager;
import com.renlenor.mybuilder.data.managers.DataManager;
import com.renlenor.mybuilder.data.managers.LocalizationManager;
import com.renlenor.mybuilder.data.managers.ShareManager;
import com.renlenor.mybuilder.data.managers.UserManager;
import com.renlenor.mybuilder.data.remote.notifications.NotificationTrigger;
import com.renlenor.mybuilder.data.remote.users.CheckLoginResult;
import com.renlenor.mybuilder.data.remote.users.CheckResult;
import com.renlenor.mybuilder.data.remote.users.CheckUser;
import com.renlenor.mybuilder.data.services.ApiService;
import com.renlenor.mybuilder.enums.ShareAccountType;
import com.renlenor.mybuilder.features.account_settings.contracts.UserContactInformationContract;
import com.renlenor.mybuilder.features.launch_steps.data.launch_step.RequestStatus;
import com.renlenor.mybuilder.utils.FlavorUtils;
import com.squareup.picasso.Picasso;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UserContactInformationPresenter extends BaseMvpPresenter<UserContactInformationContract.View>
        implements UserContactInformationContract.Presenter {

    /**
     * Sent as the content type of every uploaded profile image, whatever the file's real format.
     */
    private static final MediaType MEDIA_TYPE = MediaType.parse("image/*");

    private Activity mContext;
    private CompositeDisposable mDisposable;
    private ApiService mApi;

    private AppConfigManager mConfigManager;
    private DataManager mDataManager;
    /**
     * Starts empty; setupNotifications fills it from the trigger list and reads it in its next
     * step to build the edit request.
     */
    private List<NotificationTrigger> mNotifications;

    /**
     * Photo picked during saveUser, held until login and the account-type lookup finish, then
     * uploaded from getAccountType; null means finish without an upload.
     */
    private Uri mNewImage;



    public UserContactInformationPresenter(Activity context) {
        mNotifications = new ArrayList<>();
        mContext = context;
        mDisposable = new CompositeDisposable();
        mApi = App.getApiManager().getApiService();
        mConfigManager = AppConfigManager.getInstance();
        mDataManager = App.getDataManager();
    }

    @Override
    public void saveUserData(Map<String, String> values, Uri imageUri) {
        String firstName = values.get("first_name");
        String lastName = values.get("last_name");

        // Names are written locally before any request, so UserManager holds them even if the edit
        // later fails.
        if (firstName != null) {
            UserManager.setFirstName(firstName);
        }

        if (lastName != null) {
            UserManager.setLastName(lastName);
        }

        // A picked image switches to the multipart edit; without one only the form values are
        // sent.
        if (imageUri != null) {
            updateUserAndImage(values, imageUri);
        } else {
            justUpdateUser(values);
        }
    }

    /**
     * Copies the server's user into UserManager; the display email is also stored as the account
     * email, so both hold the same value afterwards.
     */
    public static void applyUserUpdates(CheckUser user) {
        UserManager.setUserSettings(user);
        UserManager.setDisplayBio(user.getDisplayBio());
        UserManager.setDisplayName(user.getDisplayName());
        UserManager.setDisplayEmail(user.getDisplayEmail());
        UserManager.setEmail(user.getDisplayEmail());
        UserManager.setDisplayPhone(user.getDisplayPhone());
        UserManager.setAvatarHttp(user.getImageUrl());
        UserManager.setAvatarHttps(user.getImageUrlHttps());
        UserManager.setUsername(user.getUsername());
        UserManager.setDistributorId(user.getDistributorId());
    }

    @SuppressLint("CheckResult")
    @Override
    public void getUpdatedUser() {
        mDisposable.add(mApi
                .getUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<CheckResult>() {
                    @Override
                    public void onNext(@NonNull CheckResult checkResult) {
                        // A null result, missing success block or missing user skips the copy, but
                        // the view is still asked to redraw from whatever UserManager holds.
                        CheckUser checkUser = checkResult != null && checkResult.getSuccess() != null
                                ? checkResult.getSuccess().getUser() : null;

                        if (checkUser != null) {
                            applyUserUpdates(checkUser);
                        }

                        if (isViewAttached()) {
                            getMvpView().setUserDetails();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) {
                            Toast.makeText(
                                    mContext.getBaseContext(),
                                    LocalizationManager.translate(mContext.getString(R.string.login_error)),
                                    Toast.LENGTH_LONG
                            ).show();
                        }
                    }

                    // Completion finishes the view, so any save path that calls this method closes
                    // the screen once the refresh ends.
                    @Override
                    public void onComplete() {
                        if (isViewAttached()) {
                            getMvpView().finish();
                        }
                    }
                }));
    }

    @SuppressLint("CheckResult")
    private void justUpdateUser(Map<String, String> values) {
        mDisposable.add(mApi.editUser(values)
                .switchMap(requestStatus -> {
                    if (requestStatus.getRequestSuccess() != null) {
                        return mApi.addCustomField("key_account_created", Boolean.toString(true));
                    } else {
                        throw new Exception(requestStatus.getErrorMessage());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<RequestStatus>() {
                    @Override
                    public void onNext(RequestStatus requestStatus) {
                        // Runs for the custom-field response without checking it, then refreshes
                        // the user, whose completion closes the screen.
                        mConfigManager.setAccountCreated(true);
                        getUpdatedUser();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            getMvpView().showError(e.getMessage());
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        if (isViewAttached()) {
                            getMvpView().showUserUpdateSuccessView();
                        }
                    }
                }));
    }

    @SuppressLint("CheckResult")
    private void updateUserAndImage(@NonNull Map<String, String> values, @NonNull Uri uri) {
        // the image will of course have changed, so remove the current one
        Picasso.get().invalidate(UserManager.getAvatarHttp());

        // The Uri path is used as a local file path, so the picked image has to be a file on disk.
        File file = new File(uri.getPath());
        MultipartBody.Part body = MultipartBody.Part.createFormData(
                "profile_image_file",
                "profile_image.png",
                RequestBody.create(MEDIA_TYPE, file)
        );

        // Same chain as justUpdateUser, with the image sent as a multipart part alongside the
        // values.
        mDisposable.add(mApi.editUser(values, body)
                .switchMap(requestStatus -> {
                    if (requestStatus.getRequestSuccess() != null) {
                        return mApi.addCustomField("key_account_created", Boolean.toString(true));
                    } else {
                        throw new Exception(requestStatus.getErrorMessage());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<RequestStatus>() {
                    @Override
                    public void onNext(RequestStatus requestStatus) {
                        // Here the custom-field response is checked: on success the cached user is
                        // refreshed and the view clears its picked image, otherwise the status's
                        // error object is shown.
                        if (requestStatus.getRequestSuccess() != null) {
                            mConfigManager.setAccountCreated(true);
                            getUpdatedUser();

                            if (isViewAttached()) {
                                getMvpView().resetImageUri();
                            }
                        } else {
                            if (isViewAttached()) {
                                getMvpView().showError(requestStatus.getError().toString());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            getMvpView().showError(e.getMessage());
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        if (isViewAttached()) {
                            getMvpView().showUserUpdateSuccessView();
                        }
                    }
                }));
    }

    @SuppressLint("CheckResult")
    @Override
    public void saveActivityWasInitiated() {
        // When FlavorUtils.isIapApp() is true nothing is sent; otherwise the server flag is set
        // and, once it answers, the local one.
        if (!FlavorUtils.isIapApp()) {
            mApi.addCustomField("key_account_created", Boolean.toString(true))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<RequestStatus>() {
                        @Override
                        public void onNext(RequestStatus requestStatus) {
                            mConfigManager.setAccountCreated(true);
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    @Override
    public void checkReturnAddressNeeded() {
        // Whether the save UI needs a return address comes from the show-samples setting.
        getMvpView().initSaveUi(UserManager.isShowSamples());
    }

    @Override
    public boolean isShowSamples() {
        return UserManager.isShowSamples();
    }

    @Override
    public void detachView() {
        super.detachView();
        // Cancels any tracked request still in flight, such as login, notification setup or the
        // photo upload, so their callbacks do not reach a detached view.
        if (null != mDisposable) {
            mDisposable.dispose();
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void saveUser(final String firstName, String lastName, final String email, String phone, final String password, Uri imageUri, String distributorId) {
        // Loading
        getMvpView().showDialog(LocalizationManager.translate(mContext.getString(R.string.loading)));

        // Save values in memory
        mNewImage = imageUri;

        // Only a successful edit goes on to set the custom field; a failed status passes through
        // unchanged so onNext can report it.
        mDisposable.add(UserManager.editUser(firstName, lastName, email, phone, password, distributorId)
                .switchMap(requestStatus -> {
                    if (requestStatus.getRequestSuccess() != null) {
                        return mApi.addCustomField("key_account_created", Boolean.toString(true));
                    } else {
                        return Observable.just(requestStatus);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<RequestStatus>() {
                    @Override
                    public void onNext(RequestStatus requestStatus) {
                        // Success starts login and notification setup side by side; the screen is
                        // finished later along the login chain, not here.
                        if (requestStatus.getRequestSuccess() != null) {
                            login(password, email);
                            mConfigManager.setAccountCreated(true);
                            setupNotifications();
                        } else {
                            // TODO: Identify error kind by key
                            getMvpView().showError(LocalizationManager.translate(mContext.getString(R.string.email_not_available)));
                            // Any status without success is reported as an unavailable email,
                            // whatever the server's actual reason.
                            getMvpView().showDialog(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        getMvpView().showDialog(null);
                        getMvpView().showError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    private void setupNotifications() {
        // Fetches the triggers, then the user's current notification settings, then turns every
        // trigger on for email, SMS and push; each step starts only after the previous one emits.
        mDisposable.add(mDataManager.getNotificationTriggers(mApi)
                .subscribeOn(Schedulers.io())
                .switchMap(notificationTriggers -> {
                    // Stored in the field because the next switchMap needs the list after this
                    // lambda has returned the settings request.
                    mNotifications = notificationTriggers.getNotificationTriggers();
                    return mApi.getNotifications();
                })
                .switchMap(notificationsWrapper -> {
                    // The local email and SMS switches copy the server's current values, not the
                    // all-on values sent below.
                    mConfigManager.enableEmailNotification(notificationsWrapper.isEmailEnabled());
                    mConfigManager.enableSmslNotification(notificationsWrapper.isSmsEnabled());

                    Map<String, String> values = new LinkedHashMap<>();
                    // Set all enabled
                    for (int i = 0; i < mNotifications.size(); i++) {
                        // Indexed form keys: two triggers give notifications[0][...] and
                        // notifications[1][...] with four entries each, eight in all, and the
                        // LinkedHashMap keeps them in insertion order.
                        values.put("notifications[" + i + "][notification_trigger_id]", mNotifications.get(i).getId());
                        values.put("notifications[" + i + "][email]", "1");
                        values.put("notifications[" + i + "][sms]", "1");
                        values.put("notifications[" + i + "][push]", "1");
                    }
                    return mApi.editNotifications(values);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<RequestStatus>() {
                    @Override
                    public void onNext(RequestStatus requestStatus) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // An error from any of the three steps ends up here and is shown on the
                        // view.
                        getMvpView().showError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    private void login(final String password, final String email) {
        // The username is the part of the email before the first "@", so "abc@xyz" logs in as
        // "abc"; an email without "@" never logs in and shows an incorrect-email error instead.
        if (email.contains("@")) {
            final String username = email.substring(0, email.indexOf("@"));
            // Do the login
            mDisposable.add(App.getApiManager().getApiService().getLoginDetails(username, password)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<CheckLoginResult>() {
                        @Override
                        public void onNext(CheckLoginResult checkLoginResult) {
                            // Set user details
                            UserManager.setUserDetails(mContext, checkLoginResult, username, password, "free");
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            if (isViewAttached()) {
                                getMvpView().showDialog(null);
                                getMvpView().showError(LocalizationManager.translate(mContext.getString(R.string.login_error_connection)));
                            }
                        }

                        @Override
                        public void onComplete() {
                            // Chained on completion, so the account type is resolved only after
                            // setUserDetails has run; after a login error it is never looked up
                            // and the screen stays open.
                            getAccountType();
                        }
                    }));
        } else {
            getMvpView().showDialog(null);
            getMvpView().showError(LocalizationManager.translate(mContext.getString(R.string.email_incorrect)));
        }
    }

    private void getAccountType() {
        new ShareManager().getShareAccountType(mContext, new AccountResponder() {
            @Override
            public void onGetAccountTypeComplete(ShareAccountType resultType, int nextTaskIndex) {
                // The account type is stored first; then a photo picked in saveUser is uploaded,
                // or with none the view is finished.
                UserManager.setAccountType(resultType);
                if (mNewImage != null) {
                    addUserPhoto(mNewImage);
                } else {
                    if (isViewAttached()) {
                        getMvpView().showDialog(null);
                        getMvpView().finish();
                    }
                }
            }
        });
    }

    private void addUserPhoto(@NonNull Uri img) {
        // With a null path nothing is uploaded and the view is not finished.
        if (null != img.getPath()) {
            File file = new File(img.getPath());
            MultipartBody.Part body = MultipartBody.Part.createFormData(
                    "profile_image_file",
                    "profile_image.png",
                    RequestBody.create(MEDIA_TYPE, file)
            );

            mDisposable.add(mApi
                    .editUser(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<RequestStatus>() {
                        @Override
                        public void onNext(RequestStatus requestStatus) {
                            // The view finishes on any response and on error too, so a failed
                            // photo upload does not keep the user on the screen.
                            getMvpView().showDialog(null);
                            getMvpView().finish();
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            if (isViewAttached()) {
                                getMvpView().showDialog(null);
                                getMvpView().finish();
                            }
                        }

                        @Override
                        public void onComplete() {
                        }
                    }));
        }
    }

}
