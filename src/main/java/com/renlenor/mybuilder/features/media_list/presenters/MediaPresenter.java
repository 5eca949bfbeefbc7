/*
 * Builds the media list screen's data and pushes it to the MVP view, either from the local store
 * through DataManager or from the API. getData() reads stored sections and banners on an IO
 * thread. downloadBanners() and downloadAssets() fetch fresh data from the API. downloadAssets()
 * filters and completes the section list, saves it, and passes the stored sections to
 * showSectionsAndStartDownloads(). That method shows empty section slots first, then fills each
 * slot by its position as loadSectionFromApi() returns items. refresh() picks between a forced
 * reload, a cached reload, or re-reading only the downloads and likes sections, and every
 * subscription is held in one CompositeDisposable that detachView() disposes.
 */
package com.renlenor.mybuilder.features.media_list.presenters;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import com.renlenor.mybuilder.App;
import com.renlenor.mybuilder.base.BaseMvpPresenter;
import com.renlenor.mybuilder.data.local.BannerInterface;
import com.renlenor.mybuilder.data.managers.AppConfigManager;
import com.renlenor.mybuilder.data.managers.DataManager;
import com.renlenor.mybuilder.data.managers.UserManager;
import com.renlenor.mybuilder.data.remote.AssetSection;
import com.renlenor.mybuilder.data.services.ApiService;
import com.renlenor.mybuilder.enums.AssetTypes;
import com.renlenor.mybuilder.features.app_launch.ErrorManager;
import com.renlenor.mybuilder.features.media_list.contracts.MediaContract;
import com.renlenor.mybuilder.features.media_list.data.Banner;
import com.renlenor.mybuilder.features.media_list.data.BannerWrapper;
import com.renlenor.mybuilder.features.samples.data.Credits.Allowance;
import com.renlenor.mybuilder.utils.AssetGroup;
import com.renlenor.mybuilder.utils.ErrorType;
import com.renlenor.mybuilder.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class MediaPresenter extends BaseMvpPresenter<MediaContract.View> implements
        MediaContract.Presenter {

    // Composite disposable to manage Rx subscriptions
    private CompositeDisposable mDisposable = new CompositeDisposable();

    /**
     * Kept only so ErrorManager can be given a Context when reading downloads and likes fails.
     */
    private Context mContext;
    private ApiService mApi;
    private DataManager mDataManager;
    /**
     * Shared AppConfigManager instance whose flags (refresh media, downloads, favorites and
     * credits updated) are read and cleared by the load paths below.
     */
    private AppConfigManager mPrefsManager;

    /**
     * Every collaborator except the context comes from App's static accessors, so the presenter
     * can only be built after those are set up.
     */
    public MediaPresenter(Context context) {
        mDataManager = App.getDataManager();
        mContext = context;
        mPrefsManager = AppConfigManager.getInstance();
        mApi = App.getApiManager().getApiService();
    }

    @Override
    public void initMediaSection() {
        getMvpView().showMediaSections();
    }

    /**
     * Replaces the store for every later access; running lambdas read the field when they run, so
     * they also switch to the new manager.
     */
    public void setDataManager(DataManager manager) {
        mDataManager = manager;
    }

    /**
     * The forced path starts both downloads asynchronously and calls updateView() at once, before
     * any response arrives; the reset flag is cleared right after, so it triggers one network
     * reload only.
     */
    @Override
    public void getData(boolean force) {
        if (force || AppConfigManager.RESET_DATA()) {
            downloadBanners();
            downloadAssets();
            getMvpView().updateView();
            AppConfigManager.RESET_DATA(false);
        } else {
            getData();
        }
    }

    /**
     * Checked in priority order: a pending data reset forces a full reload, then a media refresh
     * request gives a cached reload, otherwise only downloads and likes are re-read.
     */
    @Override
    public void refresh() {
        if (AppConfigManager.RESET_DATA()) {
            getData(true);
        } else if (mPrefsManager != null && mPrefsManager.isRefreshMedia()) {
            // The flag is cleared before reloading so the same request does not fire again on the
            // next refresh.
            mPrefsManager.setRefreshMedia(false);
            getData(false);
        } else {
            checkLikesDownloads();
        }
    }

    /**
     * Rebuilds only the downloads and likes groups, and only for those whose "updated" flag is
     * set; if neither flag is set an empty list is still emitted to updateDownloadsLikes().
     */
    @Override
    public void checkLikesDownloads() {
        mDisposable.add(Observable.<List<AssetGroup>>create(e -> {
            try {
                List<AssetGroup> list = new ArrayList<>();
                if (mPrefsManager.isDownloadsUpdated()) {
                    mPrefsManager.setDownloadsUpdated(false);
                    // Looks up the stored section whose mAssetType is "downloads"; if none is
                    // stored, the default from AssetSection.downloads() is used so the view still
                    // gets a group.
                    AssetSection section = mDataManager.getItem(AssetSection.class,
                            "mAssetType", "downloads");
                    if (section == null) section = AssetSection.downloads();
                    list.add(getAssetGroup(section));
                }

                if (mPrefsManager.isFavoritesUpdated()) {
                    mPrefsManager.setFavoritesUpdated(false);
                    // "my_likes" is the type that downloadAssets() gives to the server's likes
                    // section, so this finds the section stored there.
                    AssetSection likesSection = mDataManager.getItem(AssetSection.class,
                            "mAssetType", "my_likes");
                    if (likesSection == null) likesSection = AssetSection.favorites();
                    list.add(getAssetGroup(likesSection));
                }
                e.onNext(list);
                e.onComplete();
            } catch (Exception exc) {
                if (!e.isDisposed()) {
                    e.onError(exc);
                } else {
                    exc.printStackTrace();
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(
                        new DisposableObserver<List<AssetGroup>>() {
                            @Override
                            public void onNext(List<AssetGroup> groups) {
                                getMvpView().updateDownloadsLikes(groups);
                            }

                            @Override
                            public void onError(Throwable e) {
                                ErrorManager.Companion.manageError(e, mContext, getMvpView());
                            }

                            @Override
                            public void onComplete() {
                            }
                        }));
    }

    /**
     * Reads assets for the section's lowercase type and tag from the store, passing 10 to
     * getAssets, and wraps them as a set with the section; no network call is made.
     */
    @NonNull
    private AssetGroup getAssetGroup(AssetSection section) {
        return new AssetGroup(Utils.convertListToSet(
                mDataManager.getAssets(section.getAssetTypeLowerCase(), 10,
                        section.getTag())), section);
    }

    @Override
    public void downloadBanners() {
        mDisposable.add(mApi.getBanners()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(
                        new DisposableObserver<BannerWrapper>() {
                            @Override
                            public void onNext(BannerWrapper bannerWrapper) {
                                // A response without a banner list is ignored, leaving the view
                                // and the store unchanged.
                                if (bannerWrapper != null && bannerWrapper.getBanners() != null) {
                                    mDataManager.addBanners(bannerWrapper.getBanners());
                                    // The view gets the wrapper's BannerInterface list, while the
                                    // store gets the raw Banner list.
                                    getMvpView().showBanners(bannerWrapper.getBannersInterface());
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                getMvpView().showError(ErrorType.newInstance(e));
                                e.printStackTrace();
                            }

                            @Override
                            public void onComplete() {
                            }
                        }));
    }

    @Override
    public void downloadAssets() {

        // The map step runs on the IO thread set by subscribeOn, so the store writes inside it
        // stay off the main thread.
        mDisposable.add(mApi.getMediaSections(UserManager.getDisplayLanguage())
                .subscribeOn(Schedulers.io())
                .map(container -> {
                    // The server's list is changed in place (removals and additions), so the
                    // container must return a mutable list.
                    List<AssetSection> sections = container.getAssetSectionList();
                    // Remove sections without a known type
                    for (Iterator<AssetSection> iterator = sections.iterator();
                         iterator.hasNext(); ) {
                        // Unknown types have to go first, because the loop below calls
                        // equalsIgnoreCase on getAssetTypeParsed() and would throw on null.
                        if (iterator.next().getAssetTypeParsed() == null) {
                            iterator.remove();
                        }
                    }
                    // Clear previously downloaded data
                    mDataManager.clearSections();
                    // At the end of the iteration add missing user sections
                    // for user likes and downloads.
                    boolean hasDownloadsSection = false;
                    boolean hasLikesSection = false;
                    // Get confirmation for downloads & likes & replace with updated titles
                    for (AssetSection section : sections) {
                        // Example: a server section typed "Likes" is renamed to "my_likes" with
                        // tag "Favorites", which is the key checkLikesDownloads() looks up; a
                        // "downloads" section keeps its type and only gets the tag.
                        if (section.getAssetTypeParsed().equalsIgnoreCase("downloads")) {
                            section.setTag("Downloads");
                            hasDownloadsSection = true;
                        }
                        if (section.getAssetTypeParsed().equalsIgnoreCase("likes")) {
                            section.setAssetType("my_likes");
                            section.setTag("Favorites");
                            hasLikesSection = true;
                        }
                    }

                    // Add downloads and likes sections as they were not found on response
                    if (!hasDownloadsSection) {
                        // The defaults are added only when the response has no such section, so
                        // the list never holds two downloads or two likes sections from this step.
                        sections.add(AssetSection.downloads());
                    }
                    if (!hasLikesSection) {
                        sections.add(AssetSection.favorites());
                    }

                    // Add podcasts if asset access is allowed and the blog url is valid
                    if (Utils.assetAccessChecker()
                            && Utils.isValidUrl(AppConfigManager.BLOG_URL())) {
                        // The podcasts section is added after the user sections, and only when
                        // both checks pass.
                        sections.add(AssetSection.podcasts());
                    }

                    // The list emitted is the one read back from the store, so positions used
                    // later follow the store's order, not the order built above.
                    mDataManager.addMultipleObjects(sections);
                    // Return sections from database
                    return mDataManager.getAllItems(AssetSection.class);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<List<AssetSection>>() {
                    @Override
                    public void onNext(List<AssetSection> sections) {
                        showSectionsAndStartDownloads(sections);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // showError is called before the attachment check, while the progress and
                        // empty-state calls run only when a view is attached.
                        getMvpView().showError(ErrorType.newInstance(e));
                        if (isViewAttached()) {
                            getMvpView().showProgress(false);
                            getMvpView().showEmpty();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                })
        );
    }

    /**
     * No subscribeOn is set, so the create block runs on the calling thread; it is called from
     * onNext on the main thread, which keeps the view calls inside it on that thread.
     */
    private void showSectionsAndStartDownloads(List<AssetSection> sections) {
        mDisposable.add(Observable.<Pair<AssetSection, Integer>>create(e -> {
            try {
                List<AssetGroup> groups = new ArrayList<>();
                for (int i = 0, size = sections.size(); i < size; i++) {
                    AssetSection s = sections.get(i);
                    // Only enabled sections get an empty placeholder group, so the view lays out
                    // slots before any items are loaded.
                    if (s.isEnabled()) {
                        AssetGroup group = new AssetGroup(Collections.emptySet(), s);
                        groups.add(group);
                    }
                }
                getMvpView().showProgress(false);
                getMvpView().showSections(groups);
                for (int i = 0, size = sections.size(); i < size; i++) {
                    // Each emitted position is the index in the full sections list, disabled
                    // sections included.
                    e.onNext(new Pair<>(sections.get(i), i));
                }
                e.onComplete();
            } catch (Exception exc) {
                if (!e.isDisposed()) {
                    e.onError(exc);
                } else {
                    exc.printStackTrace();
                }
            }
        }).observeOn(Schedulers.io())
                .flatMap(p -> loadSectionFromApi(p.first, p.second))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(
                        new DisposableObserver<Pair<AssetGroup, Integer>>() {
                            @Override
                            public void onNext(Pair<AssetGroup, Integer> pair) {
                                // A disabled or section-less result is still shown at its
                                // position, but with an empty asset set.
                                if (pair.first.section() != null
                                        && pair.first.section().isEnabled()) {
                                    getMvpView().showSection(pair.second, pair.first);
                                } else {
                                    getMvpView().showSection(pair.second,
                                            new AssetGroup(Collections.emptySet(),
                                                    pair.first.section()));
                                }
                            }

                            @Override
                            public void onComplete() {
                                // Runs once after every section has reported, successful or
                                // fallback, because loadSectionFromApi never ends in an error.
                                getMvpView().showEmpty();
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                getMvpView().showError(ErrorType.newInstance(e));
                                getMvpView().showEmpty();
                            }
                        }));
    }

    private Observable<Pair<AssetGroup, Integer>> loadSectionFromApi(AssetSection section,
                                                                     int position) {
        // Type and tag are passed through the Utils formatters before being sent, so the stored
        // section values are not sent to the API as-is.
        String typeApi = Utils.formatAssetTypeApiInconsistencies(section.getAssetTypeLowerCase());
        String tagApi = Utils.formatSectionTagApiInconsistency(section, section.getTag());

        // Use array of one value since lambdas can't assign captured locals
        final int[] count = {0};
        // Sections of type "myship_asset" first refresh the stored credits, then fetch their items
        // and build a samples group that carries the credit count.
        if (typeApi.equalsIgnoreCase("myship_asset")) {
            return mApi.getCreditsObservable()
                    .subscribeOn(Schedulers.io())
                    .switchMap(credit -> {
                        count[0] = credit.getAllowances() != null ? credit.getAllowances().size() : 0;
                        // Example: 2 allowances stored and 3 in the response sets the
                        // credits-updated flag; an equal or smaller count leaves the flag as it
                        // was, since it is never cleared here.
                        if (count[0] > mDataManager.getCreditsCount()) {
                            mPrefsManager.setCreditsUpdated(true);
                        }
                        // Clear previously stored credits
                        mDataManager.clear(Allowance.class);
                        mDataManager.addCredits(credit.getAllowances());
                        return mApi.getSectionItems(typeApi, tagApi,
                                AppConfigManager.MEDIA_LANGUAGE_ID());
                    })
                    .switchMap(container -> {
                        // Items are written to the store first and then read back, so the group
                        // shown is whatever the store holds for this section.
                        mDataManager.addAssetsSamplesDrips(container, section);
                        AssetGroup assetGroup = getSamplesGroup(section, count[0]);
                        return Observable.just(new Pair<>(assetGroup, position));
                    })
                    .onErrorReturnItem(new Pair<>(getAssetGroup(section), position));
        } else {
            return mApi.getSectionItems(typeApi, tagApi, AppConfigManager.MEDIA_LANGUAGE_ID())
                    .subscribeOn(Schedulers.io())
                    .switchMap(container -> {
                        mDataManager.addAssetsSamplesDrips(container, section);
                        AssetGroup assetGroup = getAssetGroup(section);
                        return Observable.just(new Pair<>(assetGroup, position));
                    })
                    .onErrorReturnItem(new Pair<>(getAssetGroup(section), position));
        }
    }

    @NonNull
    private AssetGroup getSamplesGroup(AssetSection s, int credits) {
        // The flag is read each time a group is built, so a group built after the credit check
        // above carries the new value.
        boolean credits_updated = mPrefsManager.isCreditsUpdated();
        return new AssetGroup(
                mDataManager.getSamples(10, s.getTag()), s, credits,
                credits_updated);
    }

    public void getData() {
        // Progress is shown on the calling thread before the store is read; onComplete or onError
        // hides it again.
        getMvpView().showProgress(true);

        mDisposable.add(Observable.<Pair<List<BannerInterface>, List<AssetGroup>>>create(e -> {
            try {
                List<AssetSection> sections = mDataManager.getAllItems(AssetSection.class);
                // Copying into an ArrayList<BannerInterface> lets the stored Banner list go to
                // showBanners() as its interface type.
                ArrayList<BannerInterface> banners = new ArrayList<>(
                        mDataManager.getAllItems(Banner.class));
                // The groups are built inside the IO block, so all store reads for sections,
                // assets and samples happen off the main thread.
                List<AssetGroup> groups = getAssetGroups(sections);
                e.onNext(new Pair<>(banners, groups));
                e.onComplete();
            } catch (Exception exc) {
                if (!e.isDisposed()) {
                    e.onError(exc);
                } else {
                    exc.printStackTrace();
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Pair<List<BannerInterface>,
                        List<AssetGroup>>>() {
                    @Override
                    public void onNext(Pair<List<BannerInterface>, List<AssetGroup>> pair) {
                        // updateView() runs before banners and sections are set, on the main
                        // thread.
                        getMvpView().updateView();
                        getMvpView().showBanners(pair.first);
                        getMvpView().showSections(pair.second);
                    }

                    @Override
                    public void onError(Throwable e) {
                        getMvpView().showError(ErrorType.newInstance(e));
                        e.printStackTrace();
                        getMvpView().showProgress(false);
                        getMvpView().showEmpty();
                    }

                    @Override
                    public void onComplete() {
                        getMvpView().showProgress(false);
                        getMvpView().showEmpty();
                    }
                }));
    }

    @NonNull
    private List<AssetGroup> getAssetGroups(List<AssetSection> sections) {
        List<AssetGroup> groups = new ArrayList<>();
        for (AssetSection section : sections) {
            String type = AssetTypes.findType(section.getAssetTypeLowerCase());
            if (section.isEnabled()) {
                AssetGroup group;
                if (type.equalsIgnoreCase("myship_asset")) {
                    // Samples sections use the credit count saved by the last credits request
                    // instead of a live value.
                    group = getSamplesGroup(section, mDataManager.getCreditsCount());
                } else {
                    group = new AssetGroup(
                            Utils.convertListToSet(mDataManager.getAssets(
                                    section.getAssetTypeLowerCase(),
                                    10, section.getTag())), section);
                }
                // Either collection may be null, depending on which AssetGroup constructor built
                // the group, so both are checked before isEmpty().
                if ((group.assets() != null && !group.assets().isEmpty())
                        || (group.samples() != null && !group.samples().isEmpty())) {
                    groups.add(group);
                }
            }
        }
        return groups;
    }


    @Override
    public void detachView() {
        // Disposing the CompositeDisposable cancels every running load. In RxJava, any
        // subscription added to it later is disposed right away, so loads started after detach
        // never reach the view.
        super.detachView();
        // Clear all Rx disposables to prevent memory leaks
        if (mDisposable != null && (!mDisposable.isDisposed())) {
            mDisposable.dispose();
        }
    }
}
