/*
 * Contracts for services that live across the app. Manager gives init(Context) and clear().
 * ApiManager adds the ApiService accessor, and DataManager adds the store of assets, banners,
 * markets, translations, widgets and notification triggers. DataManager's generic methods are
 * bounded to RealmObject, so only Realm model classes can be passed. The getAllItems and getItem
 * overloads add, in turn, a field name, a Sort, a row limit or a value to match.
 * getNotificationTriggers takes the ApiService as an argument instead of looking one up.
 */
package com.renlenor.mybuilder.data.contracts;

import android.content.Context;
import androidx.annotation.NonNull;

import com.renlenor.mybuilder.data.local.AssetGeneric;
import com.renlenor.mybuilder.data.remote.Asset;
import com.renlenor.mybuilder.data.remote.AssetSection;
import com.renlenor.mybuilder.data.remote.Translation;
import com.renlenor.mybuilder.data.remote.markets.Market;
import com.renlenor.mybuilder.data.remote.notifications.NotificationTriggers;
import com.renlenor.mybuilder.data.services.ApiService;
import com.renlenor.mybuilder.features.downline_reporting.models.Widget;
import com.renlenor.mybuilder.features.media_list.data.Banner;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.realm.RealmObject;
import io.realm.Sort;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The managers the app holds for its whole run (see App): each is set up with init and let go with clear.
 */
public interface Manager {

    void init(Context context);

    void clear();

    interface ApiManager extends Manager {
        ApiService getApiService();
    }

    interface DataManager extends Manager {
        <T extends RealmObject> void addObject(T o);

        <T extends RealmObject> void addMultipleObjects(List<T> objects);

        <T extends RealmObject> void addMultipleObjects(Set<T> objects);

        void addAudios(@NonNull Set<Asset> items);

        void addBanners(List<Banner> banners);

        <T extends RealmObject> List<T> getAllItems(Class<T> clazz);

        <T extends RealmObject> List<T> getAllItems(Class<T> clazz, String fieldName);

        <T extends RealmObject> List<T> getAllItems(Class<T> clazz, String fieldName, int limit);

        <T extends RealmObject> List<T> getAllItems(Class<T> clazz, String fieldName, Sort sort);

        <T extends RealmObject> List<T> getAllItems(Class<T> clazz, String fieldName, Sort sort, int limit);

        <T extends RealmObject> Observable<List<T>> getAllItemsObservable(Class<T> clazz);

        List<Asset> searchAssets(String query);

        /**
         * The result is a Single, so a subscriber gets one list or one error rather than a stream
         * of updates.
         */
        Single<List<AssetSection>> getAssetSectionsNonEmpty();

        List<AssetGeneric> getAssets(String type, int limit, String tag);

        void clearSections();

        void clearWidgets();

        String getSectionImage(String title);

        Asset markAsPlayed(Asset asset);

        Asset markAsUnplayed(Asset asset);

        <T extends RealmObject> T getItem(Class<T> clazz);

        <T extends RealmObject> T getItem(Class<T> clazz, String fieldName, String value);

        <T extends RealmObject> T getItem(Class<T> clazz, String fieldName, boolean value);

        void deleteFavoriteAsset(String key);

        /**
         * The result is an Observable of Market, so callers read the outcome by subscribing to it.
         */
        Observable<Market> addMarkets(List<Market> markets);

        void updateDefaultMarket(String defaultMarketId);

        Translation getTranslation(String key);

        /**
         * addTranslations returns nothing, while this variant hands back an ObservableSource of
         * Boolean that a caller can chain on before going further.
         */
        ObservableSource<Boolean> addTranslationsWithStatus(Map<String, String> languages, boolean isAssetLanguage);

        void addTranslations(Map<String, String> languages, boolean isAssetLanguage);

        void addTranslation(Translation translation);

        Observable<NotificationTriggers> getNotificationTriggers(ApiService apiService);

        void addWidget(Widget object);
    }
}
