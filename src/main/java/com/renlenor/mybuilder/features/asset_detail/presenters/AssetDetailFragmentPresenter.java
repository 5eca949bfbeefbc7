/*
 * Presenter for the asset detail screen, feeding one view through the contract interface. It loads
 * an asset or a sample from the local store on an IO thread and falls back to the API when that
 * read fails, then pushes results to the view on the main thread. It also decides which share
 * buttons appear, downloads asset files to external storage with a progress notification, toggles
 * favorites locally and on the server, and routes previews to the matching viewer activity. mAsset
 * and mSample hold whichever item loaded last and are read by the no-argument toggleAsset(),
 * getAssetUrlForDisplay() and openLetter(). Most async work goes into one CompositeDisposable that
 * detachView() disposes before it clears the context.
 */
package com.renlenor.mybuilder.features.asset_detail.presenters;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;
import androidx.annotation.IntDef;
import androidx.annotation.VisibleForTesting;
import android.webkit.URLUtil;

import com.renlenor.mybuilder.App;
import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.base.BaseMvpPresenter;
import com.renlenor.mybuilder.data.database.ContactsDbHelper;
import com.renlenor.mybuilder.data.local.AssetFavorite;
import com.renlenor.mybuilder.data.local.AssetGeneric;
import com.renlenor.mybuilder.data.local.Likeable;
import com.renlenor.mybuilder.data.managers.AnalyticsManager;
import com.renlenor.mybuilder.data.managers.AppConfigManager;
import com.renlenor.mybuilder.data.managers.DataManager;
import com.renlenor.mybuilder.data.managers.LocalizationManager;
import com.renlenor.mybuilder.data.managers.UserManager;
import com.renlenor.mybuilder.data.remote.Asset;
import com.renlenor.mybuilder.data.remote.ContactDetail;
import com.renlenor.mybuilder.data.services.ApiService;
import com.renlenor.mybuilder.enums.ShareAccountType;
import com.renlenor.mybuilder.features.asset_detail.DownloadNotifications;
import com.renlenor.mybuilder.features.asset_detail.LearnMoreAppActivity;
import com.renlenor.mybuilder.features.asset_detail.contracts.AssetDetailFragmentContract;
import com.renlenor.mybuilder.features.audio_player.PodcastActivity;
import com.renlenor.mybuilder.features.drips_campaign.DripListActivity;
import com.renlenor.mybuilder.features.image_viewer.ImageActivity;
import com.renlenor.mybuilder.features.launch_steps.data.launch_step.RequestStatus;
import com.renlenor.mybuilder.features.launch_steps.data.launch_step.RequestSuccess;
import com.renlenor.mybuilder.features.pdf_viewer.PdfActivity;
import com.renlenor.mybuilder.features.samples.ReturnAddressFragment;
import com.renlenor.mybuilder.features.samples.data.Credits.Allowance;
import com.renlenor.mybuilder.features.samples.data.Credits.Credits;
import com.renlenor.mybuilder.features.samples.data.Letter;
import com.renlenor.mybuilder.features.samples.data.Sample;
import com.renlenor.mybuilder.features.samples.viewmodels.ContactsPickerViewModel;
import com.renlenor.mybuilder.features.videoplayer.VideoActivity;
import com.renlenor.mybuilder.features.webview.WebsiteActivity;
import com.renlenor.mybuilder.utils.Utils;

import hugo.weaving.DebugLog;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * One instance serves one attached view; the managers come from App singletons at construction,
 * and tests can swap two of them through the setters below.
 */
public class AssetDetailFragmentPresenter extends BaseMvpPresenter<AssetDetailFragmentContract.View> implements AssetDetailFragmentContract.Presenter {

    /**
     * Holds the subscriptions for loading, credits, favorites, tracking links and video details.
     * Once detachView() disposes it, anything added later is disposed at once, so an instance
     * cannot be reused after detaching.
     */
    private CompositeDisposable mDisposable;
    /**
     * getFreeShares() offers the review dialog only when the running share count is strictly
     * greater than this value, so on the sixth counted share at the earliest.
     */
    public static final int SHOW_REVIEW_AFTER_SHARES = 5;
    private Context mContext;
    private AppConfigManager mPrefsManager;
    private DataManager mDataManager;
    private ApiService mApi;
    /**
     * Set when initAsset or the network fallback delivers an asset; toggleAsset() and
     * getAssetUrlForDisplay() prefer it over mSample.
     */
    private Asset mAsset;
    /**
     * Set when a sample loads from the store or the API; openLetter() reads it without a null
     * check.
     */
    private Sample mSample;

    /**
     * These six values form the set that the ShareType annotation accepts, so each must stay
     * distinct.
     */
    public static final int TYPE_SOCIAL = 0;
    public static final int TYPE_CLIPBOARD = 1;
    public static final int TYPE_DOWNLOAD = 2;
    public static final int TYPE_SMS = 3;
    public static final int TYPE_EMAIL = 4;
    public static final int TYPE_SAMPLE = 5;

    /**
     * SOURCE retention means the IntDef is checked only by lint at build time and leaves nothing
     * in the compiled class.
     */
    @IntDef({TYPE_SAMPLE, TYPE_SOCIAL, TYPE_CLIPBOARD, TYPE_EMAIL, TYPE_SMS, TYPE_DOWNLOAD})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ShareType {
    }

    /**
     * The context is kept for resources, activity launches, the clipboard and media scanning until
     * detachView() sets it to null.
     */
    @DebugLog
    public AssetDetailFragmentPresenter(Context context) {
        this.mContext = context;
        mDisposable = new CompositeDisposable();
        mDataManager = App.getDataManager();
        mApi = App.getApiManager().getApiService();
        mPrefsManager = AppConfigManager.getInstance();
    }

    /**
     * Methods read mDataManager when they run, not at construction, so set this before calling
     * them.
     */
    @VisibleForTesting
    public void setDataManager(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @VisibleForTesting
    public void setAppConfigManager(AppConfigManager appConfigManager) {
        mPrefsManager = appConfigManager;
    }

    @Override
    public void markAsPlayed(Asset asset) {
        mDataManager.markAsPlayed(asset);
    }

    @Override
    public void markAsUnplayed(Asset asset) {
        mDataManager.markAsUnplayed(asset);
    }

    @Override
    public boolean isFacebookLoggedIn() {
        return mPrefsManager.isFacebookLoggedIn();
    }

    /**
     * Returns false without scheduling anything when sample credits are hidden and the stored
     * credit count is zero or less. Otherwise it returns true as soon as the per-asset count read
     * is scheduled, before the count reaches the view. The count is read through
     * App.getDataManager() rather than mDataManager, so a DataManager set by a test affects only
     * the guard.
     */
    @Override
    public boolean initCreditCount(String assetId) {
        if (!UserManager.isShowSampleCredits() && mDataManager.getCreditsCount() <= 0) {
            return false;
        }
        // Errors go to onError only while the subscriber is still attached. After disposal they
        // are only printed, because an error emitted then could not be delivered.
        mDisposable.add(Single.create((SingleOnSubscribe<String>) e -> {
            try {
                e.onSuccess(String.valueOf(App.getDataManager().getCreditsCount(assetId)));
            } catch (Exception ex) {
                if (!e.isDisposed()) {
                    e.onError(ex);
                } else ex.printStackTrace();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<String>() {
                    @Override
                    public void onSuccess(String count) {
                        getMvpView().showCreditCount(count);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                }));
        return true;
    }

    /**
     * Fetches the user's credit allowances and replaces the stored Allowance rows with them, then
     * calls initCreditCount so the view shows the count from the fresh rows.
     */
    @Override
    public void downloadCredits(String assetId) {
        mDisposable.add(
                mApi.getCredits().subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableSingleObserver<Credits>() {
                            @Override
                            public void onSuccess(Credits response) {
                                // The comparison runs before the clear below, so it sees the old
                                // local count. For example, with 2 stored credits and 3 allowances
                                // returned, the credits-updated flag is set.
                                if (response.getAllowances() != null && response.getAllowances().size() > mDataManager.getCreditsCount()) {
                                    AppConfigManager.getInstance().setCreditsUpdated(true);
                                }
                                // The clear runs even when the response has no allowance list,
                                // which leaves the table empty.
                                mDataManager.clear(Allowance.class);
                                if (response.getAllowances() != null) {
                                    List<Allowance> allowances = new ArrayList<>();
                                    if (response.getAllowances() != null) {
                                        for (Allowance allowance : response.getAllowances()) {
                                            // An allowance with no nested allowance object is
                                            // dropped. The kept ones take the nested object's id
                                            // as their own, so stored rows are keyed by that id.
                                            if (allowance.getAllowance() != null) {
                                                allowance.setId(allowance.getAllowance().getId());
                                                allowances.add(allowance);
                                            }
                                        }
                                    }
                                    mDataManager.addMultipleObjects(allowances);
                                }
                                initCreditCount(assetId);
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                // On a network failure the stored allowances are wiped as well.
                                // initCreditCount is not called again here.
                                mDataManager.clear(Allowance.class);
                            }
                        })
        );
    }

    /**
     * Returns true whenever the view has been told something is missing. That happens when the
     * contact is not found (a generic error), when shipping info is missing (flag true), or when
     * the first address is absent, has no country, or has an unsupported country (flag false).
     * Only the first address is examined.
     */
    @Override
    public boolean isMissingInfo(String id) {
        // The incoming id is mapped to the internal contact id first; the lookup uses only that
        // mapped id.
        String internalContactId = ContactsDbHelper.getInternalContactId(id);
        ContactDetail contact = ContactsDbHelper.getContactById(internalContactId);
        if (contact != null) {
            if (contact.isMissingShippingInfo()) {
                getMvpView().showMissingInfo(ContactsPickerViewModel.InfoMissing.getMissing(contact), true);
                return true;
            }
            ReturnAddressFragment.Address address = null;
            if (contact.getAddresses().size() > 0) {
                address = contact.getAddresses().get(0);
            }
            if (address == null || address.getCountry() == null || !ContactsPickerViewModel.InfoMissing.isCountrySupported(address.getCountry())) {
                getMvpView().showMissingInfo(ContactsPickerViewModel.InfoMissing.getMissing(contact), false);
                return true;
            }
        }else {
            getMvpView().showError(LocalizationManager.translate(mContext.getString(R.string.error)));
            return true;
        }
        return false;
    }

    /**
     * A null id hides the bottom sheet and shows an error. Otherwise the local read runs on IO. If
     * the store has no row, RxJava 2 turns the null passed to onSuccess into a
     * NullPointerException, which reaches onError and triggers the network fetch.
     */
    @DebugLog
    @Override
    public void initAsset(String assetId, String assetType) {
        if (assetId != null) mDisposable.add(Single.create((SingleOnSubscribe<Asset>) e -> {
            try {
                e.onSuccess(getAsset(assetId));
            } catch (Exception ex) {
                if (!e.isDisposed()) {
                    e.onError(ex);
                } else ex.printStackTrace();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<Asset>() {
                    @Override
                    public void onSuccess(final Asset asset) {
                        mAsset = asset;
                        getMvpView().showAsset(asset);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // A local miss or failure falls through to the API fetch, which also
                        // stores the result for later reads.
                        downloadAsset(assetId);
                    }
                }));
        else {
            getMvpView().showBottomSheet(false);
            getMvpView().showError(LocalizationManager.translate(mContext.getString(R.string.error)));
        }
    }

    /**
     * Ids containing "myship_asset" are treated as samples. The sample loads, the locally known
     * credit count shows at once, and a server refresh of credits then updates that count a second
     * time. A null id returns silently; initAsset would instead show an error for it.
     */
    public void initAssetGeneric(String assetId, String assetType){
        if (assetId == null) return;
        if (assetId.contains("myship_asset")) {
            initSample(assetId);
            initCreditCount(assetId);
            downloadCredits(assetId);
        }else initAsset(assetId, assetType);
    }

    /**
     * The sheet is shown but every share button is hidden first, so a sample never offers sharing.
     * Only the sample button can appear, and only once the sample loads.
     */
    @Override
    public void initSample(String assetId) {
        getMvpView().showBottomSheet(true);
        getMvpView().showButtonShareSocial(false);
        getMvpView().showButtonShareClipboard(false);
        getMvpView().showButtonShareDownload(false);
        getMvpView().showButtonShareEmail(false);
        getMvpView().showButtonShareSms(false);
        mDisposable.add(Observable.create((ObservableOnSubscribe<Sample>) e -> {
            try {
                // A store miss gives null. RxJava 2's create emitter converts a null passed to
                // onNext into a NullPointerException delivered to onError, which is what routes a
                // miss to downloadSample.
                e.onNext((mDataManager.getItem(Sample.class, "key", assetId)));
                e.onComplete();
            } catch (Exception ex) {
                if (!e.isDisposed()) {
                    e.onError(ex);
                } else ex.printStackTrace();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Sample>() {
                    @Override
                    public void onNext(Sample sample) {
                        mSample = sample;
                        getMvpView().showSample(sample);
                        getMvpView().showSampleButton(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        downloadSample(assetId);
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * Ids containing "podcast" are never fetched here; the sheet is hidden and an error is shown
     * instead. Because switchMap comes after observeOn, the mapping and the store write below run
     * on the main thread.
     */
    private void downloadAsset(String assetId) {
        if (!assetId.contains("podcast")) {
            mDisposable.add(mApi.getAssetDetails(assetId).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).switchMap(assetDetail -> {
                        if (assetDetail != null && assetDetail.getDetailedAssetMap() != null)
                            for (Map.Entry<String, Asset> asset : assetDetail.getDetailedAssetMap().entrySet()) {
                                Asset finalAsset = asset.getValue();
                                // The key is set to the requested id so that later
                                // getAsset(assetId) calls find the stored copy.
                                finalAsset.setKey(assetId);
                                finalAsset.setTypeAndParse(assetId);
                                //copy the list fields into their Realm counterparts before storing
                                finalAsset.setRealmLanguages(finalAsset.getLanguages());
                                finalAsset.setRealmMarketIds(finalAsset.getMarketIds());
                                finalAsset.setRealmTags(finalAsset.getTags());
                                mDataManager.addObject(finalAsset);
                                return Observable.just(finalAsset);
                            }
                        return Observable.error(new Exception("No asset"));
                    }).subscribeWith(new DisposableObserver<Asset>() {
                        @Override
                        public void onNext(final Asset asset) {
                            mAsset = asset;
                            getMvpView().showAsset(asset);
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            getMvpView().showError(LocalizationManager.translate(mContext.getString(R.string.error)));
                        }

                        @Override
                        public void onComplete() {
                        }
                    }));
        } else {
            getMvpView().showBottomSheet(false);
            getMvpView().showError(LocalizationManager.translate(mContext.getString(R.string.error)));
        }
    }

    /**
     * Mirrors the asset fallback but reads the response's myshipAsset field. The type is set to
     * "myship_asset", the same marker initAssetGeneric checks in ids.
     */
    private void downloadSample(String assetId) {
        mDisposable.add(mApi.getAssetDetails(assetId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).switchMap(assetsDetail -> {
                    if (assetsDetail != null && assetsDetail.myshipAsset != null) {
                        Sample finalAsset = assetsDetail.myshipAsset;
                        finalAsset.setKey(assetId);
                        finalAsset.setType("myship_asset");
                        //copy the list fields into their Realm counterparts before storing
                        finalAsset.setRealmLetters(finalAsset.getLetters());
                        finalAsset.setRealmLanguages(finalAsset.getLanguages());
                        finalAsset.setRealmMarketIds(finalAsset.getMarketIds());
                        finalAsset.setRealmTags(finalAsset.getTags());
                        mDataManager.addObject(finalAsset);
                        return Observable.just(finalAsset);
                    }
                    return Observable.error(new Exception("No asset"));
                }).subscribeWith(new DisposableObserver<Sample>() {
                    @Override
                    public void onNext(final Sample asset) {
                        mSample = asset;
                        getMvpView().showSample(asset);
                        getMvpView().showSampleButton(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        getMvpView().showError(LocalizationManager.translate(mContext.getString(R.string.error)));
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Feed items and non-shareable assets show only the download button, and only when the asset
     * is downloadable; otherwise every button is hidden. For shareable assets, choosing a contact
     * (or a drip asset, which counts as one) leaves only email and SMS. Drip SMS additionally
     * requires the drip-SMS setting.
     */
    public void requestSharingPermissions(Asset asset, String contactId) {
        if (asset.getType().equalsIgnoreCase("feed") || !asset.getIsShareable()) {
            if (!asset.isDownloadable()) {
                hideAllShareButtons();
            } else {
                getMvpView().showButtonShareDownload(true);
                getMvpView().showButtonShareSocial(false);
                getMvpView().showButtonShareClipboard(false);
                getMvpView().showButtonShareEmail(false);
                getMvpView().showButtonShareSms(false);
            }
        } else {
            int downloaded = asset.getDownloaded();
            getMvpView().showDownloaded(downloaded == 1);
            getMvpView().showBottomSheet(true);
            boolean isDrip = asset.getType().equalsIgnoreCase("drip");
            boolean isContactSelected = contactId != null || isDrip;
            // This reduces to "social sharing enabled, or the type is link". For example, with
            // social sharing off, a link asset and no contact selected, the social button is still
            // shown.
            boolean showSocial = mPrefsManager.isSocialSharingEnabled() || !mPrefsManager.isSocialSharingEnabled() && "link".equalsIgnoreCase(asset.getType());
            getMvpView().showButtonShareSocial(!isContactSelected && showSocial);
            getMvpView().showButtonShareClipboard(!isContactSelected);
            getMvpView().showButtonShareDownload(!isContactSelected);
            getMvpView().showButtonShareEmail(true);
            getMvpView().showButtonShareSms(!isDrip || UserManager.isDripSmsEnabled());
        }
        // Runs on every branch, so the sample button is always hidden for regular assets.
        getMvpView().showSampleButton(false);
    }

    private void hideAllShareButtons() {
        getMvpView().showBottomSheet(false);
        getMvpView().showButtonShareSocial(false);
        getMvpView().showButtonShareClipboard(false);
        getMvpView().showButtonShareDownload(false);
        getMvpView().showButtonShareEmail(false);
        getMvpView().showButtonShareSms(false);
        getMvpView().showSampleButton(false);
    }

    /**
     * Only the listed media types react, and other types do nothing. The same call downloads the
     * file when no downloaded record exists and otherwise asks to confirm removal. The
     * subscription is not added to mDisposable and keeps running after detachView, which is why
     * each view call checks isViewAttached().
     */
    @SuppressLint("CheckResult")
    @Override
    public void downloadAsset(final Asset asset) {
        final String type = asset.getType();
        if (type.equalsIgnoreCase("video") || type.equalsIgnoreCase("pdf") || type.equalsIgnoreCase("link") || type.equalsIgnoreCase("feed")
                || type.equalsIgnoreCase("audio") || type.equalsIgnoreCase("training_pdf") || type.equalsIgnoreCase("training_video")) {
            if (DataManager.getDownloadedAsset(asset.getKey()) == null) {
                getMvpView().startDownload(true);
                // switchMap sits before observeOn, so writing the file runs on the IO thread. Its
                // boolean result reaches onNext on the main thread.
                App.getApiManager().getApiService().downloadFile(asset.getAssetUrl()).subscribeOn(Schedulers.io())
                        .switchMap(responseBody -> Observable.just(writeResponseBodyToDisk(App.getInstance(), responseBody, new AssetGeneric(asset)))).observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<Boolean>() {
                            @Override
                            public void onNext(Boolean written) {
                                if (written) {
                                    // The downloads-updated flag and analytics are recorded only
                                    // after a successful write, whether or not the view is still
                                    // attached.
                                    mPrefsManager.setDownloadsUpdated(true);
                                    AnalyticsManager.INSTANCE.downloadAsset(asset);
                                }
                                if (isViewAttached()) {
                                    if (written) {
                                        getMvpView().checkPermissions();
                                        // Re-reading from the store gives the view the downloaded
                                        // state that writeResponseBodyToDisk saved.
                                        getMvpView().showAsset(getAsset(asset.getKey()));
                                    } else {
                                        getMvpView().showError(LocalizationManager.translate(mContext.getString(R.string.error)));
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (isViewAttached()) {
                                    getMvpView().showError(e.getMessage());
                                    getMvpView().startDownload(false);
                                }
                            }

                            @Override
                            public void onComplete() {
                                if (isViewAttached()) {
                                    getMvpView().startDownload(false);
                                }
                            }
                        });
            } else {
                getMvpView().confirmRemoveDownload();
            }
        }
    }

    /**
     * deleted starts true, so a missing path or an already-missing file counts as success. The
     * downloaded record is removed even when deleting the file fails, and in that case the error
     * is shown.
     */
    @Override
    public void removeAsset(Asset asset) {
        Boolean deleted = true;
        String path = asset.getDownloadedPath();
        if (path != null && new File(path).exists()) {
            deleted = new File(path).delete();
        }
        DataManager.deleteDownloadedAsset(asset.getKey());
        if (deleted) {
            getMvpView().showAsset(getAsset(asset.getKey()));
        } else {
            getMvpView().showError(LocalizationManager.translate(mContext.getString(R.string.error)));
        }
    }

    /**
     * Returns false without touching the body when the asset, its URL or its title is null. On
     * success the file is fully written and its path recorded through
     * DataManager.saveDownloadedAsset before returning true.
     */
    public static boolean writeResponseBodyToDisk(Context context, ResponseBody body, AssetGeneric asset) {
        if (asset != null && asset.getUrl() != null && asset.getTitle() != null)
            try {
                String extension = null;

                int index;
                // The extension is everything from the last dot in the URL and keeps the dot. For
                // example, a URL ending "guide.pdf" with title "My Guide" gives "My_Guide.pdf"
                // before hashing.
                if ((index = asset.getUrl().lastIndexOf(".")) != -1) {
                    extension = asset.getUrl().substring(index);
                }
                // Hashing the underscored title plus extension gives a stable name, so downloading
                // the same title and extension again overwrites the same file.
                final String filename = Utils.hashKeyForDisk(asset.getTitle().replace(" ", "_") + (extension == null ? "" : extension));
                // The app-specific external files directory is used, so no storage permission is
                // needed for the write itself.
                File outputFile = new File(context.getExternalFilesDir(null) + File.separator + filename);
                InputStream inputStream = null;
                OutputStream outputStream = null;
                DownloadNotifications downloadNotifications = null;
                try {
                    byte[] buffer = new byte[4096];
                    // OkHttp reports -1 when the length is unknown; that value then flows into the
                    // progress text and notification below.
                    long fileSize = body.contentLength();
                    long fileSizeDownloaded = 0;
                    inputStream = body.byteStream();
                    outputStream = new FileOutputStream(outputFile);
                    downloadNotifications = new DownloadNotifications(context);
                    downloadNotifications.issueNotification(LocalizationManager.translate(context.getString(R.string.downloading)), asset);
                    while (true) {
                        int read = inputStream.read(buffer);
                        if (read == -1) {
                            break;
                        }
                        outputStream.write(buffer, 0, read);
                        fileSizeDownloaded += read;
                        // For example, 1,500,000 of 3,000,000 bytes with SI units shows as "1.5 MB
                        // / 3.0 MB".
                        final String progress = humanReadableByteCount(fileSizeDownloaded, true) + " / " + humanReadableByteCount(fileSize, true);
                        // Sizes are passed in units of 1024 bytes, and the last argument is false
                        // on every update.
                        downloadNotifications.updateNotification((int) fileSize / 1024, (int) fileSizeDownloaded / 1024, progress, false);
                    }
                    // The notification is cancelled and the stream flushed before the record is
                    // saved, so a record exists only for a file read to its end.
                    downloadNotifications.cancel();
                    outputStream.flush();
                    DataManager.saveDownloadedAsset(outputFile.toString(), asset);
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    if (downloadNotifications != null) {
                        downloadNotifications.cancel();
                    }
                    outputFile.delete();
                    return false;
                } finally {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    if (outputStream != null) {
                        outputStream.close();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        else
            return false;
    }

    /**
     * exp is the floor of the logarithm base unit, and it picks the prefix letter. For example,
     * 1536 bytes with si gives exp 1 and "1.5 kB"; without si it gives "1.5 KiB". Below one unit
     * the raw count is printed, as in "999 B". The default locale sets the decimal separator.
     */
    private static String humanReadableByteCount(long bytes, boolean si) {
        int unit = si ? 1000 : 1024;
        if (bytes < unit) return bytes + " B";
        int exp = (int) (Math.log(bytes) / Math.log(unit));
        String pre = (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + (si ? "" : "i");
        return String.format(Locale.getDefault(), "%.1f %sB", bytes / Math.pow(unit, exp), pre);
    }

    @Override
    public void scanImage(Asset asset) {
        // Only link assets are treated as images here; every other type returns at once.
        if (asset == null || !asset.getType().equalsIgnoreCase("link")) return;
        String path = asset.getDownloadedPath();
        // The downloaded copy is preferred, with the asset's own path as the fallback.
        if (path == null) path = asset.getPath();
        if (path != null) {
            // The same path is scanned once with a JPEG MIME type and once with a PNG one, then
            // inserted into MediaStore images with the asset id as title and an empty description.
            MediaScannerConnection.scanFile(mContext, new String[]{path},
                    new String[]{"image/jpeg"}, null);
            MediaScannerConnection.scanFile(mContext, new String[]{path},
                    new String[]{"image/png"}, null);
            try {
                MediaStore.Images.Media.insertImage(mContext.getContentResolver(), path, asset.getId(), "");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void refreshFavorites() {
        mPrefsManager.setFavoritesUpdated(true);
    }

    @Override
    public Asset getAsset(String assetId) {
        return mDataManager.getItem(Asset.class, "key", assetId);
    }

    /**
     * The view is detached first, then every tracked subscription is disposed, and then the
     * context is dropped. Any method that uses mContext must not be called after this.
     */
    @Override
    public void detachView() {
        super.detachView();
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        mContext = null;
    }

    @DebugLog
    @Override
    public void getLastShareApp(final Asset asset, String contactId) {
        // Continues only when a last-share app is stored, the asset's link type is "external" and
        // its key equals the stored last-share asset. Otherwise the stored asset is cleared, so a
        // stale entry cannot trigger later.
        if (mPrefsManager.getLastShareApp() == null || asset == null || !asset.getLinkType().equals("external") || !asset.getKey().equals(mPrefsManager.getLastShareAsset())) {
            mPrefsManager.setLastShareAsset(null);
            return;
        }
        Map<String, String> meta_data = new HashMap<>();
        meta_data.put("asset_id", asset.getKey());
        meta_data.put("target", asset.getType());
        // The request asks for a shortened tracking link; a null contact is sent as an empty
        // string rather than omitted.
        meta_data.put("shorten", "1");
        meta_data.put("market_id", AppConfigManager.MARKET_ID());
        meta_data.put("contact_id", contactId == null ? "" : contactId);
        mDisposable.add(mApi.getTrackingLink(meta_data).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<RequestStatus>() {
                    @Override
                    public void onNext(RequestStatus response) {
                        RequestSuccess requestSuccess = response.getRequestSuccess();
                        if (requestSuccess != null && requestSuccess.getLink() != null) {
                            // Sharing starts only when the response holds a non-null link;
                            // otherwise nothing happens and errors are only printed.
                            startSharing(requestSuccess.getLink());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * Copies the link to the clipboard first, then consumes the stored last-share app. It is
     * cleared before the explainer activity opens, so the explainer shows once per stored value.
     * Without a stored app the view only confirms the copy.
     */
    private void startSharing(String trackingLinkUrl) {
        ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("label", trackingLinkUrl);
        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
        }
        String lastShareApp = mPrefsManager.getLastShareApp();
        if (lastShareApp != null) {
            mPrefsManager.setLastShareApp(null);
            Intent sharingIntent = new Intent(mContext, LearnMoreAppActivity.class);
            sharingIntent.putExtra("extra_app_name", lastShareApp);
            mContext.startActivity(sharingIntent);
        } else {
            getMvpView().showLinkCopied();
        }
    }

    /**
     * Uses the loaded asset if there is one, else the sample; when neither has loaded, the
     * overload returns without effect.
     */
    public void toggleAsset(){
        toggleAsset(mAsset == null ? mSample : mAsset);
    }

    /**
     * Optimistic toggle: the view shows the new state before any request runs, the server call's
     * errors are only printed, and the local change is not rolled back on failure. A null item is
     * ignored.
     */
    @Override
    public <T extends Likeable> void toggleAsset(T asset) {
        if (asset == null) return;
        HashMap<String, String> meta_data = new HashMap<>();
        meta_data.put("asset_id", asset.getAssetKey());
        meta_data.put("tag", "Favorites");
        boolean isLiked = asset.isLiked();
        getMvpView().showLiked(!isLiked);
        // When liking, the request, a favorite record keyed by the asset key and a local timestamp
        // are added. Unliking removes the record and clears the timestamp.
        if (isLiked) {
            removeAssetFromFavorites(meta_data);
            mDataManager.deleteFavoriteAsset(asset.getAssetKey());
            asset.setLiked(false);
            asset.setTaggedDate(null);
        } else {
            addAssetToFavorites(meta_data);
            mDataManager.addObject(new AssetFavorite(asset.getAssetKey()));
            asset.setLiked(true);
            asset.setTaggedDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                    .format(Calendar.getInstance().getTime()));
        }
        // Only Asset and Sample are written back to the store and redisplayed; any other Likeable
        // changes only in memory and in the favorites table.
        if (asset instanceof Asset) {
            mDataManager.addObject((Asset)asset);
            getMvpView().showAsset((Asset)asset);
            AnalyticsManager.INSTANCE.likeAsset((Asset)asset);
        } else if (asset instanceof Sample) {
            mDataManager.addObject((Sample)asset);
            getMvpView().showSample((Sample)asset);
            AnalyticsManager.INSTANCE.likeAsset((Sample)asset);
        }
        // Flags the favorites list so it reloads with this change.
        mPrefsManager.setFavoritesUpdated(true);
    }

    private void addAssetToFavorites(HashMap<String, String> meta_data) {
        mDisposable.add(mApi.likeAsset(meta_data).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<RequestStatus>() {
                    @Override
                    public void onNext(RequestStatus requestStatus) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    private void removeAssetFromFavorites(HashMap<String, String> meta_data) {
        mDisposable.add(mApi.dislikeAsset(meta_data).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<RequestStatus>() {
                    @Override
                    public void onNext(RequestStatus requestStatus) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Logs a "preview-<type>_<id>" activity, then opens the viewer matching the type. Unknown
     * types do nothing after the log.
     */
    @Override
    public void viewAsset(Asset asset) {
        Utils.reportActivity(mContext, "preview-" + asset.getType() + "_" + asset.getId());
        String type = asset.getType();
            switch (type) {
                case "template":
                case "presentation":
                case "survey":
                case "panel":
                    loadWebsite(asset.getAssetUrl());
                    break;
                case "link":
                    loadImage(asset);
                    break;
                case "pdf":
                case "training_pdf":
                    loadPdf(new AssetGeneric(asset));
                    break;
                case "video":
                case "training_video":
                    loadVideo(asset);
                    break;
                case "audio":
                case "feed":
                    loadPodcast(asset);
                    break;
                default:
                    break;
        }
    }

    /**
     * A downloaded copy is played from disk, otherwise the remote URL is streamed. The asset is
     * marked played before the player opens.
     */
    private void loadPodcast(Asset asset) {
        Intent podcastIntent = new Intent(mContext, PodcastActivity.class);
        podcastIntent.putExtra("audio_path", asset.isDownloaded() ? asset.getDownloadedPath() : asset.getAssetUrl());
        podcastIntent.putExtra("image_path", asset.getImageUrl());
        podcastIntent.putExtra("audio_title", asset.getTitle());
        podcastIntent.putExtra("pub_date", asset.getPublishDate());
        podcastIntent.putExtra("author", asset.getAuthor());
        podcastIntent.putExtra("audio_id", asset.getKey());
        markAsPlayed(asset);
        mContext.startActivity(podcastIntent);
    }

    /**
     * The details are fetched and the first entry stored, but the player opens with the original
     * asset object. On failure an error is shown and the stream still opens.
     */
    private void loadVideo(Asset asset) {
        mDisposable.add(mApi.getAssetDetails(asset.getKey()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .switchMap(response -> {
                    if (response != null && response.getDetailedAssetMap() != null)
                        for (Map.Entry<String, Asset> groupedAsset : response.getDetailedAssetMap().entrySet()) {
                            Asset finalAsset = groupedAsset.getValue();
                            finalAsset.setKey(asset.getKey());
                            // The key was just set to the requested asset's key, so the type is
                            // derived from that same id.
                            finalAsset.setTypeAndParse(finalAsset.getKey());
                            mDataManager.addObject(finalAsset);
                            return Observable.just(finalAsset);
                        }
                    return Observable.error(new Exception("No asset"));
                }).subscribeWith(new DisposableObserver<Asset>() {
                    @Override
                    public void onNext(Asset detailedAsset) {
                        VideoActivity.openStream(mContext, asset);
                    }
                    @Override
                    public void onError(Throwable e) {
                        getMvpView().showError(LocalizationManager.translate(mContext.getString(R.string.error)));
                        VideoActivity.openStream(mContext, asset);
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * The AssetGeneric travels as an Intent extra, so it must stay a type that extras accept.
     */
    private void loadPdf(AssetGeneric asset) {
        Intent pdfActivity = new Intent(mContext, PdfActivity.class);
        pdfActivity.putExtra("extra_asset_generic", asset);
        mContext.startActivity(pdfActivity);
    }

    /**
     * The downloaded copy is shown when present, but the download target is always the remote URL.
     * The GIF flag is taken from the image URL, not the asset URL.
     */
    private void loadImage(Asset asset) {
        Intent imageActivity = new Intent(mContext, ImageActivity.class);
        imageActivity.putExtra("image_path", asset.isDownloaded() ? asset.getDownloadedPath() : asset.getAssetUrl());
        imageActivity.putExtra("path_to_download", asset.getAssetUrl());
        imageActivity.putExtra("is_gif", asset.getImageUrl().contains(".gif"));
        mContext.startActivity(imageActivity);
    }

    private void loadWebsite(String url) {
        WebsiteActivity.openWebsite(mContext, url);
    }

    /**
     * Reads the flag and then clears it, so this returns true at most once until the flag is set
     * again elsewhere.
     */
    @Override
    public boolean showSocialComposeTutorial() {
        boolean show = mPrefsManager.showSocialComposeTutorial();
        mPrefsManager.showSocialComposeTutorial(false);
        return show;
    }

    /**
     * Every call counts one share. Free-share accounts with a count of zero or more always get the
     * remaining-shares dialog, with SHARE_COUNT replaced by the number. Otherwise the review
     * dialog appears once: for example, on the sixth share 6 exceeds 5, and the flag is then
     * cleared so it does not repeat.
     */
    @Override
    public void getFreeShares() {
        int sharedAssets = mPrefsManager.getSharedAssets() + 1;
        mPrefsManager.setSharedAssets(sharedAssets);
        if (UserManager.getAccountType() == ShareAccountType.UserWithFreeShares && UserManager.getFreeSharesCount() >= 0) {
            getMvpView().showFreeSharesDialog(LocalizationManager.translate(mContext.getString(R.string.iap_shares_left)).replace("SHARE_COUNT", String.valueOf(UserManager.getFreeSharesCount())));
        }else if (sharedAssets > SHOW_REVIEW_AFTER_SHARES && mPrefsManager.isShowReviewDialog()) {
            mPrefsManager.setShowReviewDialog(false);
            getMvpView().showReviewAppDialog();
        }
    }

    /**
     * A valid asset URL opens the type-specific viewer, drip assets open their list, and anything
     * else shows an error naming the type. The preview is logged to analytics in all three cases.
     */
    public void getAssetUrlForDisplay(){
        if (mAsset != null){
            if (URLUtil.isValidUrl(mAsset.getAssetUrl())){
                viewAsset(mAsset);
            }else if (mAsset.getType().equals("drip")){
                Intent intent = new Intent(mContext, DripListActivity.class);
                intent.putExtra("asset", mAsset);
                mContext.startActivity(intent);
            }else getMvpView().showError(LocalizationManager.translate(mContext.getString(R.string.asset_loading_error)) + " " + mAsset.getType());
            AnalyticsManager.INSTANCE.previewAsset(mAsset);
        }else if (mSample != null){
            // Validity is checked on the preview URL, but the image viewer is given the detail
            // image URL, flagged as a sample.
            if (URLUtil.isValidUrl(mSample.getPreviewUrl())) {
                Intent imageActivity = new Intent(mContext, ImageActivity.class);
                imageActivity.putExtra("image_path", mSample.getDetailImageUrl());
                imageActivity.putExtra("path_to_download", mSample.getDetailImageUrl());
                imageActivity.putExtra("sample_extra", true);
                mContext.startActivity(imageActivity);
            }
            AnalyticsManager.INSTANCE.previewAsset(mSample);
        }else getMvpView().showError(LocalizationManager.translate(mContext.getString(R.string.asset_null)));
    }

    @Override
    public void rateThisApp() {
        // Opens the market details URI for this app's package through an ACTION_VIEW intent.
        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + mContext.getPackageName())));
    }

    /**
     * Requires a loaded sample in mSample. Only the first stored letter is opened, as a PDF built
     * from the sample and that letter.
     */
    @Override
    public void openLetter() {
        if (mSample.getRealmLetters() != null && mSample.getRealmLetters().size() > 0) {
            Letter letter = mSample.getRealmLetters().get(0);
            if (letter != null){
                loadPdf(new AssetGeneric(mSample, letter));
            }
        }
    }

    /**
     * Sets a flag that asks the news feed to refresh.
     */
    public void refreshNewsFeed(){
        mPrefsManager.setRefreshNewsFeed(true);
    }

    /**
     * The exact opposite of initCreditCount's early-return guard, so the two always agree on
     * whether credits apply.
     */
    public boolean areCreditsAllowed() {
        return mDataManager.getCreditsCount() > 0 || UserManager.isShowSampleCredits();
    }
}
