/*
 * Decides whether the current user may share an asset and, if so, shares it through email, SMS,
 * the clipboard, a social chooser, Facebook or Messenger. A share begins at doShare, which passes
 * a yes/no decision from userCanShareAsset into getShareableAsset. That loads the asset by key and
 * either builds the share payload at once (social image shares) or first fetches a tracking link
 * from the API. startSharing then downloads a temporary image when needed and executeShareIntent
 * dispatches on the share type to a helper. The steps share their state through fields set earlier
 * in the chain (asset, payload, type, target, contact), so each depends on the previous one having
 * run. The host must forward onActivityResult so a share can resume after the contact form
 * returns.
 */
package com.renlenor.mybuilder.features.sharing;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import androidx.fragment.app.Fragment;
import androidx.core.content.FileProvider;
import android.util.Log;

import com.renlenor.mybuilder.App;
import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.base.BaseActivity;
import com.renlenor.mybuilder.data.AccountResponder;
import com.renlenor.mybuilder.data.managers.AppConfigManager;
import com.renlenor.mybuilder.data.managers.LocalizationManager;
import com.renlenor.mybuilder.data.managers.ShareManager;
import com.renlenor.mybuilder.data.managers.UserManager;
import com.renlenor.mybuilder.data.remote.Asset;
import com.renlenor.mybuilder.data.remote.users.CheckResult;
import com.renlenor.mybuilder.data.remote.users.CheckSuccess;
import com.renlenor.mybuilder.data.remote.users.CheckUser;
import com.renlenor.mybuilder.enums.ShareAccountType;
import com.renlenor.mybuilder.features.account_settings.UserContactInformationActivity;
import com.renlenor.mybuilder.features.launch_steps.data.launch_step.RequestStatus;
import com.renlenor.mybuilder.features.settings.OutOfSharesActivity;
import com.renlenor.mybuilder.interfaces.OnResultListener;
import com.renlenor.mybuilder.utils.Utils;
import com.renlenor.mybuilder.utils.network.CachedUrlFactory;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as a ConfirmCopy listener, but its showResult callback only logs the answer.
 */
public class Sharer implements ConfirmCopy.OnConfirmCopyListener {
    private static final String TAG = Sharer.class.getSimpleName();

    public static final String SHARE_ACTION_FACEBOOK = "facebook";
    public static final String SHARE_ACTION_MESSENGER = "messenger";
    public static final String SHARE_ACTION_EMAIL = "email";
    public static final String SHARE_ACTION_SMS = "sms";
    public static final String SHARE_ACTION_COPY = "copy";
    public static final String SHARE_ACTION_SOCIAL = "social";
    public static final String SHARE_ACTION_SAMPLE = "sample";

    public static final String ASSET_LINK = "link";
    public static final String ASSET_TITLE = "title";
    public static final String ASSET_DESCRIPTION = "description";
    public static final String ASSET_LABEL = "label";

    public static final String SHARE_COUNT = "SHARE_COUNT";

    private Activity mActivity;
    private Fragment mFragment;
    private OnResultListener mListener;

    private Asset mAsset;
    private String mType;
    private String mContactId;
    private String mTarget;
    private String mAssetKey;
    private JSONObject mSharableObject;

    public static final int EMAIL_SHARE_CODE = 1001;
    public static final int SOCIAL_SHARE_CODE = 1002;
    /**
     * Created only when a Facebook or Messenger share starts; once set, onActivityResult forwards
     * every result to it instead of resuming a share.
     */
    private FacebookShare facebookShare;

    /**
     * Request code 0 is the one promptAccountCreated uses, so an OK result from the contact form
     * resumes at getShareableAsset without running the permission check again.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (facebookShare != null){
            facebookShare.onActivityResult(requestCode, resultCode, data);
        }else if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            getShareableAsset();
        }
    }

    /* Constructor for starting activities from activity */
    public Sharer(Activity activity, String type, String assetKey, OnResultListener listener) {
        mActivity = activity;
        mType = type;
        mAssetKey = assetKey;
        mListener = listener;
    }

    /* Constructor for starting activities from fragment */
    public Sharer(Activity activity, Fragment fragment, String type, String assetKey, OnResultListener listener) {
        mActivity = activity;
        mFragment = fragment;
        mType = type;
        mAssetKey = assetKey;
        mListener = listener;
    }

    /**
     * Sets only the fragment and listener; activity, share type and asset key stay null.
     */
    public Sharer(Fragment fragment, OnResultListener listener) {
        mFragment = fragment;
        mListener = listener;
    }

    /**
     * Leaves every field null.
     */
    public Sharer() {
    }

    /**
     * Maps the stored account type to a yes/no answer for the callback. Every branch answers
     * synchronously except the subscription check, which answers later on the main thread. Denials
     * may also open a screen: the contact form, the create-account form, the subscribe screen or
     * the expired-subscription dialog.
     */
    private void userCanShareAsset(final OnResultListener callback) {
        ShareAccountType type = UserManager.getAccountType();

        switch (type) {

            case UserWithIAPSubscription:
            case UserWithInternalSubscription:
            case UserWithShareViaAppConfig:
                // For subscribed users the answer is whether the account details are complete; if
                // not, the contact form is opened and the answer is false.
                callback.onResult(isAccountCreated());
                break;
            case UserWithFreeShares:
                // Called only for its side effect of opening the contact form when details are
                // incomplete; its result is dropped and the answer rests on the free-share count
                // alone.
                isAccountCreated();
                callback.onResult(decrementFreeShares());
                break;
            case UserWithoutIAPSubscriptionOrFreeShares:
            case UserWithoutIAPSubscription:
                // Answers asynchronously after refreshing the user from the server.
                checkSubscription(callback);
                break;
            case UserWithExpiredInternalSubscription:
                initNotifyExpired();
                callback.onResult(false);
                break;
            case AnonymousUser:
                initCreateProfile();
                callback.onResult(false);
                break;
            default:
                callback.onResult(false);
                break;
        }
    }

    // Checks if a user's account is properly setup and has valid information.  If so, returns true,
    // if not then it returns false and starts up the UserContactInformationActivity.
    // The user must have chosen a distributor (if changing it is required) and
    // entered an email address (that's not mailinator.com).
    private boolean isAccountCreated() {
        // Distributor part: passes when no distributor change is required, otherwise the ID must
        // be non-null and not start with "SCU". Example: change required and ID "SCU1" gives
        // false. Email part: non-null and not containing "@mailinator.com".
        boolean result = (!UserManager.isChangeDistributorId() ||
                (UserManager.getDistributorId() != null && !UserManager.getDistributorId().startsWith("SCU"))) &&
                (UserManager.getEmail() != null && !UserManager.getEmail().contains("@mailinator.com"));

        // Evaluated as (config flag && result) || prompt, so promptAccountCreated runs only when
        // the left side is false, and then its return value becomes the answer.
        return AppConfigManager.getInstance().isAccountCreated() && result  || promptAccountCreated();
    }

    // Opens the contact information form from the fragment, or else from the activity.
    // If neither is available, no form is shown and sharing is allowed.
    private boolean promptAccountCreated() {

        if (mFragment != null) {
            // Launched for a result with request code 0 so onActivityResult can tell the contact
            // form's return apart.
            mFragment.startActivityForResult(new Intent(mFragment.getContext(), UserContactInformationActivity.class), 0);
        } else if (mActivity != null) {
            mActivity.startActivityForResult(new Intent(mActivity, UserContactInformationActivity.class), 0);
        } else {
            return true;
        }

        return false;
    }

    /**
     * Needs mActivity. "Yes" opens the subscribe screen; cancel just closes the dialog. Message
     * and title are set on the created dialog before it is shown.
     */
    private void initNotifyExpired() {
        // TODO mark the user's account as no longer subscribed ?
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setPositiveButton(LocalizationManager.translate(mActivity.getString(R.string.yes)), (dialog, which) -> {
            initSubscribe();
            dialog.dismiss();
        });
        builder.setNegativeButton(LocalizationManager.translate(mActivity.getString(R.string.cancel)), (dialog, which) -> dialog.cancel());

        AlertDialog alert = builder.create();
        alert.setMessage(LocalizationManager.translate(mActivity.getString(R.string.subscription_expired)));
        alert.setTitle(LocalizationManager.translate(mActivity.getString(R.string.subscription_expired_title)));
        alert.show();
    }

    /**
     * The Disposable returned by subscribeWith is not kept, which the lint check would otherwise
     * report.
     */
    @SuppressLint("CheckResult")
    private void checkSubscription(final OnResultListener callback) {
        // Fetch the current user to refresh the subscription state.
        App.getApiManager()
                .getApiService()
                .getUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<CheckResult>() {
                    @Override
                    public void onNext(CheckResult checkResult) {
                        CheckSuccess success = checkResult.getSuccess();
                        // A missing success block or user is treated like a failure: the subscribe
                        // screen opens and sharing is denied.
                        CheckUser user = success != null ? success.getUser() : null;
                        if (user != null) {
                            // The refreshed subscription level and referrer are saved to
                            // UserManager before ShareManager recomputes the account type.
                            UserManager.setSubscriptionLevel(user.getSubscriptionLevel());
                            UserManager.setReferredBy(user.getReferredBy());
                            ShareManager shareManager = new ShareManager();
                            shareManager.getShareAccountType(mActivity.getApplicationContext(), new AccountResponder() {
                                @Override
                                public void onGetAccountTypeComplete(ShareAccountType accountType, int count) {
                                    UserManager.setAccountType(accountType);
                                    // Sharing is allowed for any recomputed type except the two
                                    // no-subscription types. This includes UserWithFreeShares, and
                                    // no free share is deducted on this path.
                                    boolean result = accountType != ShareAccountType.UserWithoutIAPSubscriptionOrFreeShares &&
                                            accountType != ShareAccountType.UserWithoutIAPSubscription;
                                    callback.onResult(result);
                                }
                            });
                        } else {
                            initSubscribe();
                            callback.onResult(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request opens the subscribe screen and denies sharing.
                        e.printStackTrace();
                        initSubscribe();
                        callback.onResult(false);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void initSubscribe() {
        mActivity.startActivity(new Intent(mActivity, OutOfSharesActivity.class));
    }

    /**
     * Consumes one free share when any remain. Example: count 1 is saved as 0 and returns true;
     * the next call sees 0 and takes the last branch. The value -100 is never decremented.
     */
    private boolean decrementFreeShares() {

        int numFreeShares = UserManager.getFreeSharesCount();

        if (numFreeShares > 0) {
            --numFreeShares;
            UserManager.setFreeSharesCount(numFreeShares);
            return true;
        } else if (numFreeShares == -100) {
            // -100 means unlimited free shares
            return true;

        } else {
            // Reached for 0 or any negative count other than -100; that count is passed to
            // ShareManager and the subscribe screen opens.
            ShareManager.editNumberOfApiShares(numFreeShares);
            initSubscribe();
            return false;
        }
    }

    private void initCreateProfile() {
        // Started without a result code, so finishing this form does not resume the share.
        Intent intent = new Intent(mActivity, UserContactInformationActivity.class);
        intent.putExtra("extra_create_account", true);
        mActivity.startActivity(intent);
    }

    /**
     * Share an asset.
     * <p>
     * Checks whether the user may share and, if so, fetches the asset and shares it
     * to the chosen target.
     *
     * @param target  Recipient used for email or SMS sharing.
     * @param contactId Contact to be linked to link.  (can be null)
     */
    public void doShare(String target, String contactId) {
        // Kept in fields because the email and SMS helpers read them only at the end of the chain.
        mTarget = target;
        mContactId = contactId;
        doShare();
    }

    /**
     * Share an asset.
     * <p>
     * Checks whether the user may share and, if so, fetches the asset and shares it
     * to the chosen target.
     */
    public void doShare() {
        // Continues only when allowed; a denial ends the share here without calling mListener.
        userCanShareAsset((allowed) -> {if(allowed) getShareableAsset();});
    }

    /**
     * Public because it is also the resume point after the contact form returns.
     */
    public void getShareableAsset() {

        // TODO: Upon successful share, save number of shares?
        mAsset = App.getDataManager().getItem(Asset.class, "key", mAssetKey);
        // If no asset matches the key, nothing happens and mListener is not called.
        if (mAsset != null) {

            // Social shares of image assets are shared without a link; otherwise a tracking link is fetched first.
            if (mType.equalsIgnoreCase(SHARE_ACTION_SOCIAL) && mAsset.getLinkType().equals("image") && createShareObject(null)) {
                startSharing();

            } else {
                // The offline check applies only to the link-fetching path.
                if (Utils.isOnline(mActivity)) {
                    getShareLink();
                } else {
                    errorDialog(LocalizationManager.translate(mActivity.getString(R.string.error_connection)));
                }
            }
        }
    }

    private void getShareLink() {

        Map<String, String> params = new HashMap<>();
        params.put("asset_id", mAsset.getKey());
        params.put("target", mType);
        // Email shares request the full link ("0"); every other target requests a shortened one
        // ("1").
        params.put("shorten", mType.equalsIgnoreCase("email") ? "0" : "1");
        params.put("market_id", AppConfigManager.MARKET_ID());
        // A null contact is sent as an empty string.
        params.put("contact_id", mContactId == null ? "" : mContactId);

        Observer<RequestStatus> observer = new Observer<RequestStatus>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RequestStatus requestStatus) {
                if (requestStatus.getRequestSuccess() != null) {
                    // If the payload cannot be built, the share stops without notifying mListener.
                    if (!createShareObject(requestStatus.getRequestSuccess().getLink())) return;
                    startSharing();
                } else {
                    // With no error object the message stays empty, so the dialog shows only the
                    // prefix and ": ".
                    String message = "";
                    if (requestStatus.getError() != null) {
                        message += requestStatus.getError().getFullMessage();
                    }
                    errorDialog(message);
                    if (mListener != null) {
                        mListener.onResult(false);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                errorDialog(LocalizationManager.translate(mActivity.getString(R.string.error_connection)));
                if (mListener != null) {
                    mListener.onResult(false);
                }
            }

            @Override
            public void onComplete() {

            }
        };
        // The request runs on an IO thread and its callbacks on the main thread, so dialogs and
        // share intents start on the UI thread.
        App.getApiManager()
                .getApiService()
                .getTrackingLink(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private void errorDialog(String message) {

        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);

        builder.setNeutralButton(LocalizationManager.translate(mActivity.getString(R.string.okay)), (dialog, which) -> dialog.dismiss());

        AlertDialog alert = builder.create();
        // The prefix comes straight from resources, while the title and button text go through
        // LocalizationManager.
        alert.setMessage(mActivity.getString(R.string.sharer_error) + ": " + message);
        alert.setTitle(LocalizationManager.translate(mActivity.getString(R.string.error)));

        // The request may finish after the activity has been destroyed, so only show
        // the dialog while the activity is still alive.
        if(!((BaseActivity) mActivity).isDestroyed())
            alert.show();
    }

    /**
     * Replaces any earlier payload on every call. The link key is added only when url is non-null,
     * and false is returned only on a JSONException.
     */
    private boolean createShareObject(String url) {

        mSharableObject = new JSONObject();

        try {
            mSharableObject.put(ASSET_TITLE, mAsset.getTitle());
            mSharableObject.put(ASSET_DESCRIPTION, mAsset.getDescription());

            if (url != null) {
                mSharableObject.put(ASSET_LINK, url);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * The type check against "copy" here is case-sensitive, whereas getShareableAsset compares the
     * share type ignoring case.
     */
    private void startSharing() {

        // In case the asset is a link, then we need to download an image copy first.

        if (mAsset.getType().equalsIgnoreCase("link") && !mType.equals("copy")) {
            downloadTransientImage();
        } else {
            executeShareIntent();
        }
    }

//    =============================================================================================
//    Email Share Section
//    =============================================================================================

    private void shareViaEmail() {
        // mTarget is null when the share was started through doShare() without arguments.
        EmailShare.shareWithEmail(mSharableObject, mActivity, mAsset, mTarget, mListener);
    }

//    =============================================================================================
//    SMS Share Section
//    =============================================================================================

    private void shareViaSms() {
        SMSShare.shareWithSMS(mSharableObject, mActivity, mTarget, mListener);
    }

//    =============================================================================================
//    Clipboard Share Section
//    =============================================================================================

    private void shareViaCopy() {
        ClipboardShare.shareWithClipboard(mSharableObject, mActivity, mListener);
    }

    /**
     * Rebuilds the cache file name the same way downloadTransientImage picks its URL. A GIF uses
     * its raw URL; anything else uses the cached URL at scale 2.0f. That URL is hashed into the
     * "images" disk-cache directory.
     */
    public static Uri getImageForShare(boolean jellyBeanVersion, Context context, Asset asset) {

        // When jellyBeanVersion is set, a plain file Uri is used instead of FileProvider
        Uri uri = null;
        boolean isGif = asset.getImageUrl().contains(".gif");
        String dir = isGif ? Utils.hashKeyForDisk(asset.getImageUrl())
                : Utils.hashKeyForDisk(CachedUrlFactory.getCachedUrl(context, asset.getImageUrl(), asset.getType(), 2.0f));
        File imageFile = Utils.getDiskCacheFile(context, dir, "images", isGif);
        try {
            if (!jellyBeanVersion) {
                // The authority comes from a string resource. FileProvider throws
                // IllegalArgumentException when the file lies outside its configured paths, and
                // the catch below falls back to a file Uri.
                uri = FileProvider.getUriForFile(context, context.getString(R.string.fileprovider), imageFile);
                if (uri == null) {

                    // Let's recover the uri differently.
                    uri = Uri.fromFile(imageFile);
                }
            } else {
                uri = Uri.fromFile(imageFile);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            uri = Uri.fromFile(imageFile);
        }

        return uri;
    }

    /**
     * Unlike getImageForShare, an IllegalArgumentException is not recovered here, so the method
     * returns null in that case.
     */
    public static Uri getVcardForShare(boolean jellyBeanVersion, Activity activity, File vCardFile) {

        // When jellyBeanVersion is set, a plain file Uri is used instead of FileProvider
        Uri uri = null;

        try {
            if (!jellyBeanVersion) {
                uri = FileProvider.getUriForFile(activity, activity.getString(R.string.fileprovider), vCardFile);
                if (uri == null) {

                    // Let's recover the uri differently.
                    uri = Uri.fromFile(vCardFile);
                }

            } else {
                uri = Uri.fromFile(vCardFile);
            }

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

        return uri;
    }

//    =============================================================================================
//    Social Media Share Section
//    =============================================================================================

    private void shareViaSocial(boolean fb, boolean messenger) {
        // The Facebook path reports success to mListener as soon as sharing starts. The
        // FacebookShare instance stays in a field so activity results reach it; the messenger flag
        // selects Messenger.
        if (fb) {
            facebookShare = new FacebookShare(mFragment, mAsset, messenger);
            facebookShare.parseAssetAndShare();
            mListener.onResult(true);
        } else {
            SocialShare.shareWithSocial(mSharableObject, mActivity, mAsset, mListener);
        }
    }

    /**
     * The download runs on a new thread to keep network work off the UI thread. executeShareIntent
     * is posted back to the UI thread only after the download call returns.
     */
    private void downloadTransientImage() {

        new Thread(() -> {

            // Uses the same URL choice as getImageForShare, so the shared Uri points at what was
            // just downloaded.
            String cacheUrl = mAsset.getImageUrl().contains(".gif") ? mAsset.getImageUrl() : CachedUrlFactory.getCachedUrl(mActivity, mAsset.getImageUrl(), mAsset.getType(), 2.0f);
            Utils.downloadTempImage(mActivity.getApplicationContext(), cacheUrl);

            mActivity.runOnUiThread(this::executeShareIntent);

        }).start();
    }

    private void executeShareIntent() {

        // A string switch matches case-sensitively. Any other value, including "sample" or a
        // mixed-case "Social" that passed the earlier case-insensitive check, falls to email.
        switch (mType) {
            case SHARE_ACTION_EMAIL:
                shareViaEmail();
                break;

            case SHARE_ACTION_SMS:
                shareViaSms();
                break;

            case SHARE_ACTION_SOCIAL:
                shareViaSocial(false, false);
                break;

            case SHARE_ACTION_COPY:
                shareViaCopy();
                break;

            case SHARE_ACTION_FACEBOOK:
                shareViaSocial(true, false);
                break;

            case SHARE_ACTION_MESSENGER:
                shareViaSocial(true, true);
                break;

            default:
                shareViaEmail();
                break;
        }
    }

    @Override
    public void showResult(boolean result) {
        Log.d(TAG, "Ok To Copy? " + result);
    }

    /**
     * Runs only the permission check, with all its side effects such as using up a free share or
     * opening screens, and reports the answer to mListener without fetching or sharing an asset.
     */
    public void doSampleShare() {
        userCanShareAsset(mListener);
    }
}
