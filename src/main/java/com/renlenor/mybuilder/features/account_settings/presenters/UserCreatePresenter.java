/*
 * Saves the account details the user entered, then finishes setting up the account in steps.
 * saveUser edits the user and, on success, sets a server custom field and a local flag marking the
 * account as created. It then starts notification setup and a login in parallel; the login derives
 * the username from the email. After the login completes, the share account type is fetched, the
 * optional profile photo is uploaded, and the view is finished. All Rx subscriptions share one
 * CompositeDisposable, which detachView disposes.
 */
package com.renlenor.mybuilder.features.account_settings.presenters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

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
import com.renlenor.mybuilder.data.services.ApiService;
import com.renlenor.mybuilder.enums.ShareAccountType;
import com.renlenor.mybuilder.features.account_settings.contracts.UserCreateContract;
import com.renlenor.mybuilder.features.launch_steps.data.launch_step.RequestStatus;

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

public class UserCreatePresenter extends BaseMvpPresenter<UserCreateContract.View> implements UserCreateContract.Presenter {

  private static final String TAG = UserCreatePresenter.class.getSimpleName();
  /**
   * Content type given to the profile photo part built in addUserPhoto.
   */
  private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
  private final Context mContext;
  private final ApiService mApiService;
  private final DataManager mDataManager;
  private AppConfigManager mPrefsManager;
  private CompositeDisposable mDisposable;
  /**
   * Image passed to saveUser and read later by getAccountType and addUserPhoto; null skips the
   * upload and finishes the view straight away.
   */
  private Uri mNewImage;
  /**
   * Filled by the first step of setupNotifications and read by the next step to build the edit
   * request.
   */
  private List<NotificationTrigger> mNotifications = new ArrayList<>();
  /**
   * Part of the email before the first '@', set in login and reused when storing the user details.
   */
  private String mUsername;

  /**
   * The context supplies string resources and is handed to UserManager and ShareManager; the API
   * service and data manager come from the App singletons.
   */
  public UserCreatePresenter(Context context) {
    this.mContext = context;
    mPrefsManager = AppConfigManager.getInstance();
    mDisposable = new CompositeDisposable();
    mApiService = App.getApiManager().getApiService();
    mDataManager = App.getDataManager();
  }

  @SuppressLint("CheckResult")
  @Override
  public void saveUser(final String firstName,
                       final String lastName,
                       final String email,
                       final String phoneNumber,
                       final String password,
                       Uri newImage,
                       String referral) {

    mNewImage = newImage;

    getMvpView().showDialog(LocalizationManager.translate(mContext.getString(R.string.loading)));

    // Only a successful edit (non-null getRequestSuccess) is replaced by the addCustomField call
    // that flags the account as created. A failed status passes straight through so onNext can
    // report it. switchMap drops an unfinished inner call if editUser emits again.
    mDisposable.add(UserManager.editUser(firstName, lastName, email, phoneNumber, password, referral)
        .switchMap(status -> status.getRequestSuccess() == null ? Observable.just(status)
            : mApiService.addCustomField("key_account_created", Boolean.toString(true)))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new DisposableObserver<RequestStatus>() {
          @Override
          public void onNext(RequestStatus requestStatus) {

            // Non-null here means both the edit and the custom-field call succeeded; a failed edit
            // arrives as its own status with a null success.
            if (requestStatus.getRequestSuccess() != null) {

              // Mark the account as created locally
              mPrefsManager.setAccountCreated(true);

              // Register for notifications
              setupNotifications();

              // Runs alongside setupNotifications; the two chains have no ordering between them.
              login(password, email);

            } else {

              // A null success is shown as the email being unavailable, and showDialog(null) hides
              // the loading dialog.
              getMvpView().showError(
                  LocalizationManager.translate(mContext.getString(R.string.email_not_available)));
              getMvpView().showDialog(null);

            }
          }

          // An error from editUser or addCustomField ends the chain, so neither notifications nor
          // login start.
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

  /**
   * Fetches the trigger list, then the user's current notification settings, copies the email and
   * SMS flags into AppConfigManager, and sends one edit that turns every trigger on for email, SMS
   * and push. A failure only shows an error and does not stop the login running beside it.
   */
  private void setupNotifications() {
    mDisposable.add(mDataManager.getNotificationTriggers(mApiService)
        .subscribeOn(Schedulers.io())
        .switchMap(response -> {
          // Kept in a field because the next switchMap lambda receives only the notifications
          // response.
          mNotifications = response.getNotificationTriggers();
          return mApiService.getNotifications();
        })
        .switchMap(response -> {
          mPrefsManager.enableEmailNotification(response.isEmailEnabled());
          mPrefsManager.enableSmslNotification(response.isSmsEnabled());
          // Map of params for API call
          Map<String, String> paramMap = new LinkedHashMap<>();

          // Add all possible trigger ids and enable them
          for (int i = 0; i < mNotifications.size(); i++) {
            // Indexed form keys: with two triggers the map holds notifications[0][...] and
            // notifications[1][...], four entries each, in insertion order. An empty trigger list
            // sends an empty map.
            paramMap.put("notifications[" + i + "][notification_trigger_id]",
                mNotifications.get(i).getId());
            paramMap.put("notifications[" + i + "][email]", "1");
            paramMap.put("notifications[" + i + "][sms]", "1");
            paramMap.put("notifications[" + i + "][push]", "1");
          }

          return mApiService.editNotifications(paramMap);
        })
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new DisposableObserver<RequestStatus>() {
          @Override
          public void onNext(RequestStatus requestStatus) {

          }

          @Override
          public void onError(Throwable e) {
            e.printStackTrace();
            getMvpView().showError(e.getMessage());
          }

          @Override
          public void onComplete() {

          }
        }));
  }

  /**
   * Sends the file at mNewImage's path as the multipart part profile_image_file with a fixed file
   * name. The first response closes the dialog and finishes the view. mNewImage must be non-null;
   * getAccountType checks this before calling.
   */
  private void addUserPhoto() {

    // Only the Uri's path is used, and it is read as a local file path.
    File file = new File(mNewImage.getPath());
    MultipartBody.Part filePart = MultipartBody.Part.createFormData("profile_image_file",
        "profile_image.png", RequestBody.create(MEDIA_TYPE_PNG, file));
    mDisposable.add(mApiService.editUser(null, filePart)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new DisposableObserver<RequestStatus>() {
          @Override
          public void onNext(RequestStatus requestStatus) {
            getMvpView().showDialog(null);
            getMvpView().finish();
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

  private void login(String password, String email) {
    if (email.contains("@")) {
      mUsername = email.substring(0, email.indexOf("@"));
      mDisposable.add(App.getApiManager()
          .getApiService()
          .getLoginDetails(mUsername, password)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribeWith(new DisposableObserver<CheckLoginResult>() {

            @Override
            public void onNext(CheckLoginResult checkLoginResult) {
              // Stores the login result with the derived username, the password and a fixed "free"
              // value.
              UserManager.setUserDetails(mContext, checkLoginResult, mUsername, password, "free");
            }

            @Override
            public void onError(Throwable e) {
              e.printStackTrace();
              // The view may already be detached when the request fails, so the dialog and error
              // are shown only if it is still attached.
              if (isViewAttached()) {
                getMvpView().showDialog(null);
                getMvpView().showError(LocalizationManager.translate(mContext.getString(R.string.login_error_connection)));
              }
            }

            @Override
            public void onComplete() {
              // The account type is fetched only after a completed login, never after an error.
              getAccountType();
            }

          }));
    } else {
      getMvpView().showDialog(null);
      getMvpView().showError(LocalizationManager.translate(mContext.getString(R.string.email_incorrect)));
    }
  }

  /**
   * Asks ShareManager for the account type and stores it in UserManager, ignoring the status code.
   * It then uploads the photo if one was chosen, or otherwise closes the dialog and finishes if
   * the view is attached. This callback is not held in mDisposable, so detachView does not cancel
   * it.
   */
  private void getAccountType() {
    ShareManager accountTypeManager = new ShareManager();
    accountTypeManager.getShareAccountType(mContext, new AccountResponder() {
      @Override
      public void onGetAccountTypeComplete(ShareAccountType shareAccountType, int status) {

        UserManager.setAccountType(shareAccountType);

        if (mNewImage != null) {
          Log.d(TAG, "mNewImage: " + mNewImage.toString());
          addUserPhoto();
        } else if (isViewAttached()) {
          getMvpView().showDialog(null);
          getMvpView().finish();
        }
      }
    });
  }

  /**
   * Disposing cancels every chain still running. After disposal, the composite immediately
   * disposes anything added to it.
   */
  @Override
  public void detachView() {
    super.detachView();
    if (mDisposable != null) {
      mDisposable.dispose();
    }
  }
}
