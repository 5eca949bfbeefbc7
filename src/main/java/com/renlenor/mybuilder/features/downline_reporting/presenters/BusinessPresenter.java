/*
 * Drives the business tiles screen. It loads the tile containers and each container's detail,
 * stores them through DataManager and shows the sorted, enabled, error-free ones. It also reloads
 * a single rank tile when its spinner changes, stores banners, and opens a service's page through
 * an auto-login link after checking for an access token. Network work runs on the io scheduler and
 * answers on the main thread. All subscriptions join one CompositeDisposable, which is cleared
 * when the view detaches.
 */
package com.renlenor.mybuilder.features.downline_reporting.presenters;

import android.content.Context;
import androidx.fragment.app.Fragment;

import com.renlenor.mybuilder.App;
import com.renlenor.mybuilder.base.BaseMvpPresenter;
import com.renlenor.mybuilder.data.managers.AppConfigManager;
import com.renlenor.mybuilder.data.managers.DataManager;
import com.renlenor.mybuilder.data.managers.UserManager;
import com.renlenor.mybuilder.data.services.ApiService;
import com.renlenor.mybuilder.features.app_launch.contracts.OauthLoginFragmentContract;
import com.renlenor.mybuilder.features.downline_reporting.OauthManager;
import com.renlenor.mybuilder.features.downline_reporting.contracts.BusinessContract;
import com.renlenor.mybuilder.features.downline_reporting.models.TileContainerApiReturn;
import com.renlenor.mybuilder.features.downline_reporting.models.Widget;
import com.renlenor.mybuilder.features.downline_reporting.models.data.AdditionalServicesData;
import com.renlenor.mybuilder.features.downline_reporting.models.qconnect.RankReportExigo;
import com.renlenor.mybuilder.features.downline_reporting.models.rankadvance.RankAdvancement;
import com.renlenor.mybuilder.features.downline_reporting.models.server.CreateLinkResponse;
import com.renlenor.mybuilder.features.main.MainActivity;
import com.renlenor.mybuilder.features.media_list.data.BannerWrapper;
import com.renlenor.mybuilder.features.webview.WebsiteActivity;
import com.renlenor.mybuilder.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BusinessPresenter extends BaseMvpPresenter<BusinessContract.View> implements
        BusinessContract.Presenter {

    // Composite disposable to manage Rx subscriptions
    private CompositeDisposable mDisposable = new CompositeDisposable();

    /**
     * Kept for the OAuth login and for opening web pages from serviceClick.
     */
    private Context mContext;
    private ApiService mApi;
    private DataManager mDataManager;
    private AppConfigManager mPrefsManager;
    /**
     * The last list passed to showWidgets, sorted but not filtered. It stays empty until the first
     * show, and onError uses that to decide whether to show the empty view.
     */
    private ArrayList<Widget> mWidgets = new ArrayList<>();

    public BusinessPresenter(Context context) {
        mContext = context;
        mDataManager = App.getDataManager();
        mPrefsManager = AppConfigManager.getInstance();
        mApi = App.getApiManager().getApiService();
    }

    @Override
    public void detachView() {
        super.detachView();
        // clear disposes the pending requests so no answer reaches a detached view. It still keeps
        // the container usable for requests made after the view attaches again.
        mDisposable.clear();
    }

    /**
     * Shows the stored tiles at once (unless forced), then loads every tile container with its
     * detail, stores them in place of the old ones and shows, in their order, the enabled ones
     * whose items carry no error.
     */
    @Override
    public void fetchWidgets(boolean force) {
        // With force, the stored tiles are skipped, and whatever is on screen stays until the
        // network answer arrives.
        if (!force) {
            List<Widget> stored = mDataManager.getWidgets();
            // If nothing is stored yet, the loading view covers the wait; otherwise the stored
            // tiles appear before the request starts.
            if (stored.isEmpty()) {
                getMvpView().showLoadingView();
            } else {
                showWidgets(stored);
            }
        }
        String lang = UserManager.getDisplayLanguage();
        String marketId = AppConfigManager.MARKET_ID();
        // The list answer is split into one item per container, and concatMap asks for each detail
        // only after the previous one has finished, so widgets keep the containers' order. toList
        // then waits for all of them and emits one list. A single failed detail ends the whole
        // chain in onError, with nothing stored.
        mDisposable.add(mApi.getBusinessTileContainers(lang, marketId)
                .subscribeOn(Schedulers.io())
                .flatMapIterable(response -> Utils.safe(response.getTileContainers()))
                .concatMap(container -> mApi.getBusinessTileDetail(container.getId(), lang, marketId))
                .map(response -> {
                    Widget widget = response.getTileContainer();
                    widget.correctWidget();
                    return widget;
                })
                .toList()
                .toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<List<Widget>>() {
                    @Override
                    public void onNext(List<Widget> widgets) {
                        // Clearing first makes the new list replace the stored tiles instead of
                        // being added to them.
                        mDataManager.clearWidgets();
                        mDataManager.addMultipleObjects(widgets);
                        showWidgets(widgets);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) {
                            getMvpView().hideRefreshLoading();
                            // A failed refresh keeps what is already shown; the empty view appears
                            // only if nothing has been shown yet.
                            if (mWidgets.isEmpty()) getMvpView().showEmptyView();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    private void showWidgets(List<Widget> widgets) {
        // Copying keeps the sort from reordering the caller's list. mWidgets is updated even when
        // no view is attached, so getWidgets reflects the latest load.
        mWidgets = new ArrayList<>(widgets);
        // Uses Widget's own ordering, which sets the order on screen.
        Collections.sort(mWidgets);
        if (!isViewAttached()) return;
        List<Widget> visible = new ArrayList<>();
        for (Widget widget : mWidgets) {
            // Example: of five widgets where one is disabled and one has errors, three are shown.
            // If all five are filtered out, the empty view appears instead.
            if (widget.isEnabled() && !widget.haveErrors()) visible.add(widget);
        }
        getMvpView().hideRefreshLoading();
        getMvpView().hideLoadingView();
        if (!visible.isEmpty()) {
            getMvpView().showWidgets(visible);
        } else {
            getMvpView().showEmptyView();
        }
    }

    /** Stores the banners that the banner tiles show. */
    @Override
    public void updateFeed() {
        mDisposable.add(mApi.getBanners()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BannerWrapper>() {
                    @Override
                    public void onNext(BannerWrapper bannerWrapper) {
                        // A null answer, or one without banners, stores nothing. Failures are only
                        // logged, and the view is never told about this request.
                        if (bannerWrapper != null && bannerWrapper.getBanners() != null) {
                            mDataManager.addBanners(bannerWrapper.getBanners());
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

    @Override
    public ArrayList<Widget> getWidgets() {
        // Returns the live sorted list, including disabled widgets and widgets with errors, not a
        // copy.
        return mWidgets;
    }

    /** Loads the rank advancement tile of the rank chosen at the given position of its spinner. */
    @Override
    public void refreshRankAdvancement(RankAdvancement rankAdvancement, String widgetId, int position) {
        // position indexes the ranks list of the tile. That rank's id, turned into a string, tells
        // the server which rank to describe.
        getMvpView().showProgressLoading();
        mDisposable.add(mApi.getRankAdvancementTileDetail(widgetId, AppConfigManager.MEDIA_LANGUAGE_ID(), AppConfigManager.MARKET_ID(),
                String.valueOf(rankAdvancement.getRanks().get(position).getId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<TileContainerApiReturn>() {
                    @Override
                    public void onNext(TileContainerApiReturn reply) {
                        getMvpView().hideProgressLoading();
                        // The tile goes through correctWidget before the view gets it, as in
                        // fetchWidgets.
                        reply.getTileContainer().correctWidget();
                        getMvpView().refreshRankAdvancement(reply.getTileContainer());
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) getMvpView().hideProgressLoading();
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /** Loads the rank report of the rank chosen at the given position of its spinner. */
    @Override
    public void refreshRankReportExigo(RankReportExigo rankReportExigo, String widgetId, int position) {
        getMvpView().showProgressLoading();
        // Unlike refreshRankAdvancement, this request also sends the report's own id, and it uses
        // the display language rather than the media language.
        mDisposable.add(mApi.getBusinessRankTileDetail(widgetId, rankReportExigo.getId(),
                UserManager.getDisplayLanguage(), AppConfigManager.MARKET_ID(),
                String.valueOf(rankReportExigo.getRanks().get(position).getId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<RankReportExigo>() {
                    @Override
                    public void onNext(RankReportExigo report) {
                        getMvpView().hideProgressLoading();
                        getMvpView().refreshRankReportExigo(report);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) getMvpView().hideProgressLoading();
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    @Override
    public void onServiceClick(AdditionalServicesData item) {
        // The slug is saved before the request, so getSlug can still give it back if the token
        // check starts a login first.
        mPrefsManager.setLastSlug(item.getSlug());
        serviceClick(item.getSlug());
    }

    /** Opens the service's page with an auto-login link once the user holds an access token. */
    @Override
    public void serviceClick(String slug) {
        // checkExpirationAndOpen emits one boolean. False is filtered out, so without a token only
        // the login starts and no link is requested. True shows progress, requests the link on io
        // and returns to the main thread to open it.
        mDisposable.add(checkExpirationAndOpen(mPrefsManager, mContext)
                .filter(tokenValid -> tokenValid)
                .doOnNext(tokenValid -> getMvpView().showProgressLoading())
                .observeOn(Schedulers.io())
                .switchMap(tokenValid -> mApi.createAutologinLink(slug))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<CreateLinkResponse>() {
                    @Override
                    public void onNext(CreateLinkResponse response) {
                        // Clearing the saved slug once the link has arrived makes getSlug return
                        // null afterwards.
                        mPrefsManager.setLastSlug(null);
                        getMvpView().hideProgressLoading();
                        executeLinkResponse(mContext, response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) getMvpView().hideProgressLoading();
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    @Override
    public String getSlug() {
        // Set by onServiceClick and cleared when a link arrives. It stays set if the link request
        // fails.
        return mPrefsManager.getLastSlug();
    }

    /**
     * Answers whether the user holds an access token; without one it starts the OAuth login, whose
     * token, once stored, lets the waiting screen go on with the last slug.
     */
    public static Observable<Boolean> checkExpirationAndOpen(AppConfigManager prefsManager, Context context) {
        // The token is read when the observable is subscribed, not when it is built, so each
        // serviceClick checks the current token.
        return Observable.fromCallable(() -> Utils.isValidString(prefsManager.getAccessToken()))
                .doOnNext(tokenValid -> {
                    if (!tokenValid) {
                        // The login gets an empty anonymous view, so this screen reacts to none of
                        // its callbacks. The false value still flows on, and serviceClick filters
                        // it out.
                        new OauthManager(new OauthLoginFragmentContract.View() {
                        }, context).requestOauthLogin(MainActivity.class);
                    }
                });
    }

    /** Opens the link of an auto-login answer in the app's web page. */
    public static void executeLinkResponse(Context context, CreateLinkResponse response) {
        // A missing answer, success part or link is ignored, with no message to the user.
        if (response != null && response.getSuccess() != null
                && Utils.isValidString(response.getSuccess().getLink())) {
            WebsiteActivity.openWebsite(context, response.getSuccess().getLink());
        }
    }

    public static void executeLinkResponse(Fragment fragment, CreateLinkResponse response) {
        // requireContext throws IllegalStateException when the fragment is not attached to a
        // context, so call this only while it is attached.
        executeLinkResponse(fragment.requireContext(), response);
    }
}
