/*
 * Makes sure markets are stored locally and that the app config points at one of them. loadMarkets
 * either reads the stored markets or fetches them from the API; its overload stores a supplied
 * list first. Every path ends in getMarkets, which picks the configured market by id, falls back
 * to the one flagged default, and writes its id, flag URL and name into AppConfigManager. The
 * emitted Boolean is always true and marks completion, not whether a market was found.
 */
package com.renlenor.mybuilder.features.app_launch;

import com.renlenor.mybuilder.App;
import com.renlenor.mybuilder.data.managers.ApiManager;
import com.renlenor.mybuilder.data.managers.AppConfigManager;
import com.renlenor.mybuilder.data.managers.DataManager;
import com.renlenor.mybuilder.data.remote.markets.Market;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.List;

public class MarketLoader {
    private DataManager mDataManager;
    private ApiManager mApiManager;

    public MarketLoader(DataManager dataManager, ApiManager apiManager) {
        this.mDataManager = dataManager;
        this.mApiManager = apiManager;
    }

    private boolean isMarketAvailable() {
        // Any stored Market at all counts as available.
        return mDataManager.getAllItems(Market.class).size() > 0;
    }

    public Observable<Boolean> loadMarkets() {
        return isMarketAvailable() ? getMarkets() : downloadMarkets();
    }

    public Observable<Boolean> loadMarkets(List<Market> markets) {
        // A null or empty list is treated like having no data, so markets are downloaded instead.
        if (markets == null || markets.size() == 0) {
            return downloadMarkets();
        }
        mDataManager.addMarkets(markets);
        return getMarkets();
    }

    public Observable<Boolean> getMarkets() {
        /*
         * if the user already chose a market we will use that.
         * else we will use the default.
         * */
        String marketId = AppConfigManager.MARKET_ID(); // try to get the set market

        // A null or empty id skips the lookup and goes straight to the default market.
        Market storedMarket = marketId != null && !marketId.isEmpty() ? mDataManager.getItem(Market.class, "id", marketId) : null;

        if (storedMarket == null) {
            storedMarket = mDataManager.getItem(Market.class, "isDefault", true);
        }

        // if an item was found save its details to config
        if (storedMarket != null) {
            AppConfigManager.MARKET_ID(storedMarket.getId());
            AppConfigManager.MARKET_URL(storedMarket.getFlagUrl());
            AppConfigManager.MARKET_NAME(storedMarket.getName());
        }

        // The result is true even when no market was found, in which case the config is left
        // unchanged.
        return Observable.just(true);
    }

    public Observable<Boolean> downloadMarkets() {
        return mApiManager.getApiService()
                .getMarkets()
                .switchMap(response -> response == null || response.getMarkets() == null
                        ? Observable.just(Collections.<Market>emptyList())
                        : App.getDataManager().addMarkets(response.getMarkets()))
                .switchMap(res -> getMarkets());
    }
}
