/*
 * getMarkets runs the request on the io scheduler and reports on the main thread, and detachView
 * drops any request still pending; getToolLanguages works from stored markets only, with no
 * network call.
 */
package com.renlenor.mybuilder.features.localization_settings.presenters;

import android.content.Context;

import com.renlenor.mybuilder.App;
import com.renlenor.mybuilder.base.BaseMvpPresenter;
import com.renlenor.mybuilder.data.local.RealmStringMap;
import com.renlenor.mybuilder.data.managers.DataManager;
import com.renlenor.mybuilder.data.remote.markets.Market;
import com.renlenor.mybuilder.features.localization_settings.Language;
import com.renlenor.mybuilder.features.localization_settings.contracts.LocalizationMarketsContract;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;

/**
 * Loads the markets from the server into the store, and tells the view whether a market has one
 * language, picked at once, or several to pick from.
 */
public class LocalizationMarketsPresenter extends BaseMvpPresenter<LocalizationMarketsContract.View> {

    private final CompositeDisposable mDisposable = new CompositeDisposable();
    private final DataManager mDataManager = App.getDataManager();

    public LocalizationMarketsPresenter(Context context) {
    }

    public void getMarkets() {
        // Called before the request starts; every outcome turns the progress off again if the view
        // is still attached.
        getMvpView().showProgress(true);
        mDisposable.add(App.getApiManager().getApiService().getMarkets()
                .subscribeOn(Schedulers.io())
                .switchMap(response -> {
                    // The list shown is read back from the store after saving, so stored markets
                    // still appear when the response holds none.
                    if (response.getMarkets() != null) mDataManager.addMarkets(response.getMarkets());
                    List<Market> markets = mDataManager.getMarkets();
                    return Observable.just(markets == null ? Collections.<Market>emptyList() : markets);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(markets -> {
                    // The view may have been detached while the request ran; results are then
                    // dropped.
                    if (!isViewAttached()) return;
                    getMvpView().showProgress(false);
                    if (markets.isEmpty()) getMvpView().showEmpty();
                    else getMvpView().showMarkets(markets);
                }, e -> {
                    e.printStackTrace();
                    if (!isViewAttached()) return;
                    getMvpView().showProgress(false);
                    getMvpView().showError();
                }));
    }

    public void getToolLanguages(String marketId) {
        Market market = mDataManager.getItem(Market.class, "id", marketId);
        // Exactly one language picks it at once; an unknown market, no language list, or several
        // languages leave the choice to the user.
        if (market != null && market.getRealmLanguages() != null && market.getRealmLanguages().size() == 1) {
            RealmStringMap language = market.getRealmLanguages().get(0);
            // The stored map entry's key becomes the language id and its value the name.
            getMvpView().autoPickToolLanguage(new Language(language.getKey(), language.getValue()));
        } else {
            getMvpView().pickToolLanguage();
        }
    }

    @Override
    public void detachView() {
        super.detachView();
        // clear disposes the pending request but, unlike dispose, still accepts new ones if the
        // view attaches again.
        mDisposable.clear();
    }
}
