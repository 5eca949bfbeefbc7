/*
 * Serves as the app's local data layer over Realm and Room. Most methods open the default Realm
 * instance, query or write inside a transaction, copy results out with copyFromRealm so callers
 * get detached objects, and close the instance in a finally block or try-with-resources. Catalogue
 * data enters through addAssetsSamplesDrips, which stamps type-prefixed keys, upserts rows,
 * records favorites and prunes stale rows that share the section tag. getAssets, getSamples and
 * the search methods read those rows back, filtered by the media language, removed flag and market
 * id from AppConfigManager. RxJava wrappers defer these reads to subscription, and the later
 * methods delegate reminders, contact searches and learning progress to Room DAOs.
 */
package com.renlenor.mybuilder.data.managers;

import androidx.lifecycle.LiveData;
import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renlenor.mybuilder.App;
import com.renlenor.mybuilder.data.database.AppDatabase;
import com.renlenor.mybuilder.data.database.LearnDao;
import com.renlenor.mybuilder.features.learn.models.AwardUserState;
import com.renlenor.mybuilder.features.learn.models.CourseUserState;
import com.renlenor.mybuilder.features.learn.models.LessonUserState;
import com.renlenor.mybuilder.features.learn.models.PathUserState;
import com.renlenor.mybuilder.features.learn.models.QuizAnswerUserState;
import com.renlenor.mybuilder.features.learn.models.QuizUserState;
import com.renlenor.mybuilder.data.database.room.model.RecentContactQuery;
import com.renlenor.mybuilder.data.database.room.model.Reminder;
import com.renlenor.mybuilder.data.contracts.Manager;
import com.renlenor.mybuilder.data.local.AssetDownload;
import com.renlenor.mybuilder.data.local.AssetFavorite;
import com.renlenor.mybuilder.data.local.AssetGeneric;
import com.renlenor.mybuilder.data.local.Likeable;
import com.renlenor.mybuilder.data.local.RealmStringMap;
import com.renlenor.mybuilder.data.local.StringRealm;
import com.renlenor.mybuilder.data.remote.Asset;
import com.renlenor.mybuilder.data.remote.AssetSection;
import com.renlenor.mybuilder.data.remote.Translation;
import com.renlenor.mybuilder.data.remote.markets.Market;
import com.renlenor.mybuilder.data.remote.notifications.NotificationTrigger;
import com.renlenor.mybuilder.data.remote.notifications.NotificationTriggers;
import com.renlenor.mybuilder.data.services.ApiService;
import com.renlenor.mybuilder.features.downline_reporting.models.Leg;
import com.renlenor.mybuilder.features.downline_reporting.models.Rank;
import com.renlenor.mybuilder.features.downline_reporting.models.Requirements;
import com.renlenor.mybuilder.features.downline_reporting.models.Widget;
import com.renlenor.mybuilder.features.downline_reporting.models.data.AdditionalServicesData;
import com.renlenor.mybuilder.features.downline_reporting.models.data.KeyValueData;
import com.renlenor.mybuilder.features.downline_reporting.models.data.MyAutoshipData;
import com.renlenor.mybuilder.features.downline_reporting.models.data.MyAutoshipTotal;
import com.renlenor.mybuilder.features.downline_reporting.models.data.NewEnrollmentsData;
import com.renlenor.mybuilder.features.downline_reporting.models.data.RankReportData;
import com.renlenor.mybuilder.features.downline_reporting.models.data.VolumeHistoryData;
import com.renlenor.mybuilder.features.downline_reporting.models.items.AdditionalServicesItem;
import com.renlenor.mybuilder.features.downline_reporting.models.items.MyAutoshipItem;
import com.renlenor.mybuilder.features.downline_reporting.models.items.NewEnrollmentsItem;
import com.renlenor.mybuilder.features.downline_reporting.models.items.ProfileItem;
import com.renlenor.mybuilder.features.downline_reporting.models.items.RankReportItem;
import com.renlenor.mybuilder.features.downline_reporting.models.items.VolumeHistoryItem;
import com.renlenor.mybuilder.features.media_list.data.AssetsContainer;
import com.renlenor.mybuilder.features.media_list.data.Banner;
import com.renlenor.mybuilder.features.samples.data.Credits.Allowance;
import com.renlenor.mybuilder.features.samples.data.Sample;
import com.renlenor.mybuilder.utils.network.RSSItem;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Implements the Manager.DataManager contract and adds further public helpers. Apart from the
 * markets field it keeps no state, so each call stands alone and may open its own Realm instance
 * on the calling thread.
 */
public class DataManager implements Manager.DataManager {
    private List<Market> markets;
    @Override
    public void clear() {

    }

    /**
     * The context argument is not used here; the Room helpers further down take their context from
     * App.getInstance() instead.
     */
    @Override
    public void init(Context context) {

    }

    /**
     * Upserts one object in its own transaction. A null argument still opens and commits a
     * transaction that writes nothing.
     */
    @Override
    public <T extends RealmObject> void addObject(T o) {

        Realm realm = null;

        try {

            // Each getDefaultInstance call adds a reference to the thread's Realm, and the close
            // in the finally block releases it. This close also runs when executeTransaction
            // rethrows after cancelling the write.
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(realm1 -> {
                if (o != null) {
                    realm1.insertOrUpdate(o);
                }
            });

        } finally {
            if (realm != null)
                realm.close();
        }
    }

    /**
     * Writes every element in a single transaction, so either the whole list is committed or, on
     * an exception, none of it is. A null list commits an empty transaction.
     */
    @Override
    public <T extends RealmObject> void addMultipleObjects(List<T> objects) {

        Realm realm = null;

        try {

            realm = Realm.getDefaultInstance();
            realm.executeTransaction(realm1 -> {
                if (objects != null) {
                    for (T item : objects) {
                        realm1.insertOrUpdate(item);
                    }
                }
            });

        } finally {
            if (realm != null)
                realm.close();
        }
    }

    /**
     * Same single-transaction upsert as the List overload, used by addAssets and addSamples with
     * their LinkedHashSet batches. There is no null check here: a null set throws inside the
     * transaction, which Realm cancels before rethrowing.
     */
    @Override
    public <T extends RealmObject> void addMultipleObjects(Set<T> objects) {

        Realm realm = null;

        try {

            realm = Realm.getDefaultInstance();
            realm.executeTransaction(realm1 -> {

                for (T item : objects) {
                    realm1.insertOrUpdate(item);
                }

            });

        } finally {
            if (realm != null)
                realm.close();
        }
    }

    /**
     * Adds favorite records whose key is not stored yet and leaves existing ones untouched, so a
     * favorite's stored fields, such as its tag time, are kept across refreshes. It uses insert
     * rather than insertOrUpdate because the query has already ruled out an existing row with that
     * key.
     */
    private void addFavorites(Set<AssetFavorite> favorites) {

        Realm realm = null;

        try {

            realm = Realm.getDefaultInstance();
            realm.executeTransaction(realm1 -> {

                for (AssetFavorite favorite : favorites) {
                    AssetFavorite favoriteRealm = realm1.where(AssetFavorite.class).equalTo("key", favorite.getKey()).findFirst();
                    if (favoriteRealm == null) {
                        realm1.insert(favorite);
                    }
                }

            });

        } finally {
            if (realm != null)
                realm.close();
        }
    }

    /**
     * Upserts audio-type assets while keeping the locally stored played state. Before each write
     * it looks up the stored row and copies its played flag onto the incoming object, so a server
     * refresh does not reset what the user has already heard. The lookup matches on id, not on the
     * type-prefixed key.
     */
    @Override
    public void addAudios(@NonNull Set<Asset> items) {

        Realm realm = null;

        try {

            realm = Realm.getDefaultInstance();
            realm.executeTransaction(realm1 -> {
                for (Asset item : items) {
                    Asset storedAsset = realm1.where(Asset.class).equalTo("id", item.getId()).findFirst();
                    if (storedAsset != null) {
                        item.setPlayed(storedAsset.isPLayed());
                    }
                    realm1.insertOrUpdate(item);
                }
            });

        } finally {
            if (realm != null)
                realm.close();
        }
    }

    /**
     * Replaces the whole banner table. The delete and the inserts share one transaction, so other
     * readers never see the table emptied part way. If the list is null, the loop throws and the
     * delete is rolled back.
     */
    @Override
    public void addBanners(List<Banner> banners) {
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(realm1 -> {
                realm1.where(Banner.class).findAll().deleteAllFromRealm();
                for (Banner banner : banners) {
                    realm1.insertOrUpdate(banner);
                }
            });
        } finally {
            if (realm != null)
                realm.close();
        }
    }

    /**
     * Returns detached copies of every row of the class, in Realm's natural order. These copies
     * stay usable after the instance is closed. If the query yields null, the method returns the
     * shared immutable empty list, which callers must not modify.
     */
    @NonNull
    @Override
    public <T extends RealmObject> List<T> getAllItems(Class<T> clazz) {

        List<T> items = Collections.emptyList();
        Realm realm = null;

        try {

            realm = Realm.getDefaultInstance();
            RealmResults<T> realmResults = realm.where(clazz).findAll();

            if (realmResults != null)
                items = realm.copyFromRealm(realmResults);

        } finally {

            if (realm != null)
                realm.close();

        }

        return items;

    }

    /**
     * Reads only enabled widgets and returns them as detached copies.
     */
    public List<Widget> getWidgets() {
        List<Widget> items = Collections.emptyList();

        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();

            // The flag is matched as the text "true". Realm string equality is case-sensitive by
            // default, so a stored "True" would not match.
            RealmResults<Widget> realmResults = realm.where(Widget.class).equalTo("is_enabled", "true").findAll();


            if (realmResults != null) {
                items = realm.copyFromRealm(realmResults);
            }
        } finally {

            if (realm != null) {
                realm.close();
            }

        }

        return items;
    }

    /**
     * Convenience overload that sorts by fieldName in descending order.
     */
    @Override
    public <T extends RealmObject> List<T> getAllItems(Class<T> clazz, String fieldName) {
        return getAllItems(clazz, fieldName, Sort.DESCENDING);
    }

    /**
     * Convenience overload that sorts descending and caps the result at limit, with 0 meaning no
     * cap.
     */
    @Override
    public <T extends RealmObject> List<T> getAllItems(Class<T> clazz, String fieldName, int limit) {
        return getAllItems(clazz, fieldName, Sort.DESCENDING, limit);
    }

    /**
     * Sorts the whole table by fieldName and copies every row out. An unknown field name makes
     * Realm throw from sort().
     */
    @Override
    public <T extends RealmObject> List<T> getAllItems(Class<T> clazz, String fieldName, Sort sort) {

        List<T> items = Collections.emptyList();
        Realm realm = null;

        try {

            realm = Realm.getDefaultInstance();
            RealmResults<T> realmResults = realm.where(clazz).sort(fieldName, sort).findAll();

            if (realmResults != null) {
                items = realm.copyFromRealm(realmResults);
            }

        } finally {

            if (realm != null) {
                realm.close();
            }

        }

        return items;

    }

    /**
     * Sorts, then copies either the first limit rows or all of them. For example, with 10 rows:
     * limit 3 copies rows 0 to 2, limit 0 copies all 10, and limit 12 also copies all 10 because
     * size does not exceed the limit. A negative limit passes the size test but the loop runs zero
     * times, so the result is empty.
     */
    @Override
    public <T extends RealmObject> List<T> getAllItems(Class<T> clazz, String fieldName, Sort sort, int limit) {
        // Starts as a mutable list for the row-by-row branch; the other branches replace it with
        // copyFromRealm's list or the immutable empty list.
        List<T> items = new ArrayList<>();
        Realm realm = null;

        try {

            realm = Realm.getDefaultInstance();
            List<T> realmResults = realm.where(clazz).sort(fieldName, sort).findAll();

            if (realmResults != null) {

                if (realmResults.size() > limit && limit != 0) {
                    for (int i = 0; i < limit; i++) {
                        if (realmResults.get(i) != null) {
                            items.add(realm.copyFromRealm(realmResults.get(i)));
                        }

                    }
                } else
                    items = realm.copyFromRealm(realmResults);
            } else
                items = Collections.emptyList();
        } finally {

            if (realm != null) {
                realm.close();
            }

        }

        return items;

    }

    /**
     * Defers the read until subscription and runs it on the subscribing thread. It emits one list
     * and then completes. An error that arrives after disposal cannot be delivered, so it is only
     * printed.
     */
    @Override
    public <T extends RealmObject> Observable<List<T>> getAllItemsObservable(final Class<T> clazz) {
        return Observable.create(e -> {
            try {
                e.onNext(getAllItems(clazz));
                e.onComplete();
            } catch (Exception error) {
                if (!e.isDisposed())
                    e.onError(error);
                else error.printStackTrace();
            }
        });
    }

    /**
     * Same deferred single-emission wrapper as getAllItemsObservable, but it yields only the
     * enabled widgets from getWidgets.
     */
    public Observable<List<Widget>> getWidgetsObservable() {
        return Observable.create(e -> {
            try {
                e.onNext(getWidgets());
                e.onComplete();
            } catch (Exception error) {
                if (!e.isDisposed())
                    e.onError(error);
                else error.printStackTrace();
            }
        });
    }

    /**
     * Builds a mixed search result of samples and assets. Samples are matched on title, key or tag
     * text, and the description is searched only when none of those match. The samples are then
     * joined with the assets from searchAssets and the whole list is sorted by type.
     */
    public List<AssetGeneric> searchAssetsGeneric(String query) {

        List<AssetGeneric> assetGenerics = new ArrayList<>();

        try (Realm realm = Realm.getDefaultInstance()) {
            List<Sample> realmSamples = realm.where(Sample.class).contains("title", query, Case.INSENSITIVE).or()
                    .contains("key", query, Case.INSENSITIVE).or()
                    .contains("realmTags.string", query, Case.INSENSITIVE).findAll();

            List<Sample> samples;

            if (realmSamples != null && realmSamples.size() > 0) {
                samples = realm.copyFromRealm(realmSamples);
            } else {
                // This fallback list stays managed, not copied, so the AssetGeneric conversion
                // below has to stay inside the try block, before the instance closes.
                samples = realm.where(Sample.class).contains("description", query, Case.INSENSITIVE).findAll();
            }

            for (Sample sample : samples) {
                assetGenerics.add(new AssetGeneric(sample));
            }
        }

        List<Asset> assets;

        assets = searchAssets(query);

        if (assets != null) {
            for (Asset asset : assets) {
                assetGenerics.add(new AssetGeneric(asset));
            }
        }

        // Collections.sort is stable, so rows keep their search order within a type. An item whose
        // type is null compares equal to every other item.
        Collections.sort(assetGenerics, (item, t1) -> {
            if (item.getType() != null && t1.getType() != null) {
                return item.getType().compareTo(t1.getType());
            } else return 0;
        });

        return assetGenerics;
    }

    /**
     * Matches assets on title, key or tag text, all case-insensitive, and searches the description
     * only when that first query finds nothing. Unlike getAssets, it applies no language, removed
     * or market filter. The copies are taken before try-with-resources closes the instance.
     */
    @Override
    public List<Asset> searchAssets(String query) {
        try (Realm realm = Realm.getDefaultInstance()) {

            List<Asset> searchResults = realm.where(Asset.class).contains("title", query, Case.INSENSITIVE).or()
                    .contains("key", query, Case.INSENSITIVE).or()
                    .contains("realmTags.string", query, Case.INSENSITIVE).findAll();


            if (searchResults == null || searchResults.size() == 0) {
                searchResults = realm.where(Asset.class).contains("description", query, Case.INSENSITIVE).findAll();
            }

            List<Asset> assets = new ArrayList<>();

            if (searchResults != null && searchResults.size() > 0) {
                assets = realm.copyFromRealm(searchResults);
            }

            return assets;
        }
    }

    /**
     * Emits the subset of stored sections that would show at least one item. Likes, downloads and
     * myship_asset sections are checked through the same helpers that feed their lists. Every
     * other section counts as non-empty when an asset matches its type, or its tag for type "all".
     * No language or market filter is applied in these checks. getFavoriteAssets and
     * getDownloadedAssets write flags to Realm, so this check also updates stored rows.
     */
    @Override
    public Single<List<AssetSection>> getAssetSectionsNonEmpty() {
        return Single.create(emitter -> {
            // The sections are loaded as detached copies before the instance below is opened, so
            // the loop does not depend on that instance for the section list.
            final List<AssetSection> sections = this.getAllItems(AssetSection.class);

            final List<AssetSection> nonEmptySections = new ArrayList<>();

            try {
                try (Realm realm = Realm.getDefaultInstance()) {
                    for (AssetSection section : sections) {
                        // When the favorite check finds nothing there is no continue, so the
                        // section falls through to the later checks.
                        if ("likes".equalsIgnoreCase(section.getAssetTypeLowerCase()) || "my_likes".equalsIgnoreCase(section.getAssetTypeLowerCase())) {
                            List<AssetGeneric> items = this.getFavoriteAssets(realm);
                            if (items != null && !items.isEmpty()) {
                                nonEmptySections.add(section);
                                continue;
                            }
                        }

                        if ("downloads".equalsIgnoreCase(section.getAssetTypeLowerCase())) {
                            RealmResults<Asset> items = this.getDownloadedAssets(realm);
                            if (items != null && !items.isEmpty()) {
                                nonEmptySections.add(section);
                                continue;
                            }
                        }

                        if ("myship_asset".equalsIgnoreCase(section.getAssetTypeLowerCase())) {
                            // getSamples opens and closes its own Realm instance. Passing limit 0
                            // asks it for every matching sample.
                            List<Sample> items = this.getSamples(0, section.getTag());
                            if (items != null && !items.isEmpty()) {
                                nonEmptySections.add(section);
                                continue;
                            }
                        }

                        RealmResults<Asset> assets = null;
                        // Unlike the literal-first comparisons above, this call is made on the
                        // section's value. A section with a null type throws here, and the catch
                        // below reports that through onError.
                        if (section.getAssetTypeLowerCase().equalsIgnoreCase("all")) {
                            assets = realm.where(Asset.class).contains("realmTags.string", section.getTag()).findAll();
                        } else if (Asset.isSupported(section.getAssetTypeLowerCase())) {
                            assets = realm.where(Asset.class).equalTo("type",
                                    section.getAssetTypeLowerCase()).findAll();
                        }

                        Asset asset = null;
                        if (assets != null && !assets.isEmpty()) {
                            // With a tag, at least one of the type's assets must carry that tag;
                            // with no tag, any asset of the type is enough.
                            if (section.getTag() != null && !section.getTag().isEmpty()) {
                                asset = assets.where().contains("realmTags.string", section.getTag()).findFirst();
                            } else {
                                asset = assets.first();
                            }
                        }
                        if (asset != null) {
                            nonEmptySections.add(section);
                        }
                    }

                    // Success is emitted while still inside try-with-resources, so the instance
                    // closes after delivery.
                    emitter.onSuccess(nonEmptySections);
                }

            } catch (Exception e) {
                if (!emitter.isDisposed())
                    emitter.onError(e);
                else {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Routes the myship_asset type to the Sample table and every other type to getAssets. For
     * samples the limit argument is ignored and all matches are returned. A null type throws at
     * the first comparison.
     */
    public List<AssetGeneric> getAssetsGeneric(String type, int limit, String tag) {
        List<AssetGeneric> assetGenerics = new ArrayList<>();

        if (type.equalsIgnoreCase("myship_asset")) {
            List<Sample> samples;

            samples = getSamples(0, tag);

            if (samples != null) {
                for (Sample sample : samples) {
                    assetGenerics.add(new AssetGeneric(sample));
                }
            }

            return assetGenerics;
        }

        return getAssets(type, limit, tag);
    }

    /**
     * Main list query for one asset type. Likes return early through getFavoriteAssets, downloads
     * come from getDownloadedAssets, and a supported type is loaded by list_order and narrowed by
     * tag. Those results are then filtered by media language, removed flag and market, and finally
     * capped by limit. A type that is none of these leaves realmResults null, so the result is an
     * empty list.
     */
    @Override
    public List<AssetGeneric> getAssets(String type, int limit, String tag) {
        List<Asset> assets = new ArrayList<>();

        boolean isFavorite = "likes".equalsIgnoreCase(type) || "my_likes".equalsIgnoreCase(type);
        boolean isDownloads = "downloads".equalsIgnoreCase(type);

        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();

            // This early return skips the limit and the download sort below. The finally block
            // still closes the instance, after getFavoriteAssets has already copied its rows out.
            if (isFavorite) return getFavoriteAssets(realm);

            RealmResults<Asset> realmResults = null;

            if (isDownloads) {
                realmResults = getDownloadedAssets(realm);
            } else if (Asset.isSupported(type)) {
                if (type.equalsIgnoreCase("all")) {
                    realmResults = realm.where(Asset.class).sort("list_order", Sort.ASCENDING).findAll();
                } else {
                    realmResults = realm.where(Asset.class).equalTo("type",
                            type).sort("list_order", Sort.ASCENDING).findAll();
                }

                if (tag != null && !tag.isEmpty()) {
                    if (realmResults != null) {
                        realmResults = realmResults.where().contains("realmTags.string", tag).findAll();
                    }
                }
            }

            if (realmResults != null) {
                // Keeps only assets whose language list contains the configured media language id;
                // contains is a substring match on each entry.
                realmResults = realmResults.where().contains("realmLanguages.string", AppConfigManager.MEDIA_LANGUAGE_ID()).findAll();
                // not().equalTo keeps every row whose removed value is anything other than 1.
                realmResults = realmResults.where().not().equalTo("removed", 1).findAll();

                // With a market configured, an asset is kept if its market list contains that id
                // or if the list is empty, so assets with no market list show in every market.
                // With no market configured, no market filtering happens.
                if (!AppConfigManager.MARKET_ID().isEmpty()) {
                    realmResults = realmResults.where().contains("realmMarketIds.string",
                            AppConfigManager.MARKET_ID()).or().isEmpty("realmMarketIds.string").findAll();
                }

                // Example: 25 matches and limit 10 copies the first 10 in list_order, while limit
                // 0 copies all 25. Downloads are never capped.
                if (realmResults.size() > limit && limit != 0 && !isDownloads) {
                    for (int i = 0; i < limit; i++) {
                        Asset asset = realmResults.get(i);
                        if (asset != null) {
                            assets.add(realm.copyFromRealm(asset));
                        }
                    }
                } else
                    assets = realm.copyFromRealm(realmResults);
            }

        } finally {
            if (realm != null)
                realm.close();
        }

        if (isDownloads) {
            // Sorts newest download first: with times 100 and 200, Long.compare(200, 100) is
            // positive, so the asset tagged 200 comes first.
            Collections.sort(assets, (a1, a2) -> Long.compare(a2.getTimeTagged(), a1.getTimeTagged()));
        }

        List<AssetGeneric> assetGenerics = new ArrayList<>();

        for (Asset asset : assets) {
            assetGenerics.add(new AssetGeneric(asset));
        }

        return assetGenerics;
    }

    /**
     * Same filtering pipeline as getAssets, but for samples ordered by id ascending. Tag,
     * language, removed and market filters are applied in turn, and limit 0 means no cap. The rows
     * are copied out before the instance closes.
     */
    public List<Sample> getSamples(int limit, String tag) {
        List<Sample> samples = new ArrayList<>();

        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            RealmResults<Sample> realmResults = realm.where(Sample.class).sort("id", Sort.ASCENDING).findAll();

            if (tag != null && !tag.isEmpty()) {

                if (realmResults != null) {
                    realmResults = realmResults.where().contains("realmTags.string", tag).findAll();
                }
            }

            if (realmResults != null) {
                realmResults = realmResults.where().contains("realmLanguages.string", AppConfigManager.MEDIA_LANGUAGE_ID()).findAll();
                realmResults = realmResults.where().not().equalTo("removed", 1).findAll();

                if (!AppConfigManager.MARKET_ID().isEmpty()) {
                    realmResults = realmResults.where().contains("realmMarketIds.string", AppConfigManager.MARKET_ID()).or().isEmpty("realmMarketIds.string").findAll();
                }
            }

            if (realmResults != null) {
                if (realmResults.size() > limit && limit != 0) {
                    for (int i = 0; i < limit; i++) {
                        Sample sample = realmResults.get(i);
                        if (sample != null) {
                            samples.add(realm.copyFromRealm(sample));
                        }
                    }
                } else
                    samples = realm.copyFromRealm(realmResults);
            }

        } finally {
            if (realm != null)
                realm.close();
        }

        return samples;
    }

    /**
     * Syncs AssetDownload records onto Asset rows by key, copying the path and download time and
     * setting downloaded to 1. It then returns every asset flagged downloaded as live results tied
     * to the caller's instance. It opens its own write transaction, so it cannot be called while
     * the caller's instance is already in one; Realm rejects nested transactions. With no download
     * records at all it returns null, even if some assets are still flagged.
     */
    private RealmResults<Asset> getDownloadedAssets(Realm realm) {
        RealmResults<AssetDownload> assetDownloads = realm.where(AssetDownload.class).findAll();
        RealmResults<Asset> assets = null;

        if (assetDownloads != null && assetDownloads.size() > 0) {

            realm.executeTransaction(r -> {
                // The map only stores the time just read from d, so timeTagged ends up equal to
                // d.getTimeTagged(). Download records whose key matches no Asset, such as sample
                // keys, are skipped.
                Map<String, Long> tags = new HashMap<>();

                for (AssetDownload d : assetDownloads) {
                    Asset assetRealm = r.where(Asset.class).equalTo("key", d.getKey()).findFirst();
                    if (assetRealm != null) {
                        tags.put(d.getKey(), d.getTimeTagged());
                        assetRealm.setDownloadedPath(d.getDownloadedPath());
                        assetRealm.setDownloaded(1);
                        assetRealm.setTimeTagged(tags.get(d.getKey()));
                    }
                }

            });

            assets = realm.where(Asset.class).equalTo("downloaded", 1).findAll();
        }
        return assets;
    }

    /**
     * Gathers every favorite key and its tag time, then loads matching rows from both the Asset
     * and Sample tables. Keys carry a type prefix, so each key normally hits only one table. The
     * combined list is returned newest favorite first.
     */
    private List<AssetGeneric> getFavoriteAssets(Realm realm) {
        List<AssetFavorite> favorites = realm.where(AssetFavorite.class).findAll();
        List<AssetGeneric> assets = new ArrayList<>();

        if (favorites != null) {

            List<String> keys = new ArrayList<>();
            // The placeholder keeps the key array non-empty for the in() query even when no
            // favorites are stored.
            keys.add("stub");
            Map<String, Long> tags = new HashMap<>();

            for (AssetFavorite favorite : favorites) {
                keys.add(favorite.getKey());
                tags.put(favorite.getKey(), favorite.getTimeTagged());
            }

            List<Asset> assetsFav = getFavoritesGeneric(realm, Asset.class, tags, keys);
            for (Asset a : assetsFav) {
                assets.add(new AssetGeneric(a));
            }

            List<Sample> samplesFav = getFavoritesGeneric(realm, Sample.class, tags, keys);
            for (Sample s : samplesFav) {
                assets.add(new AssetGeneric(s));
            }

        }

        // Descending by tag date: dates 5 and 9 give Long.compare(9, 5) > 0, so the item with date
        // 9 is listed first.
        Collections.sort(assets, (s1, s2) -> Long.compare(s2.getTagDate(), s1.getTagDate()));

        return assets;
    }

    /**
     * Loads the rows whose key is in keys, then sets liked and the favorite's tag time on each of
     * them in a manual transaction. After that it applies the same language, removed and market
     * filters as getAssets and returns detached copies. The caller's instance must not already be
     * in a write transaction.
     */
    private <T extends RealmObject & Likeable> List<T> getFavoritesGeneric(Realm realm, Class<T> clazz,
                                                                           Map<String, Long> tags, List<String> keys) {
        RealmResults<T> results = realm.where(clazz).in("key", keys.toArray(new String[0])).findAll();

        if (results != null) {
            realm.beginTransaction();

            for (T result : results) {
                result.setLiked(true);
                // The time is looked up by getAssetKey(). A row whose asset key is not one of the
                // map's keys gets null from the map.
                result.setTimeTagged(tags.get(result.getAssetKey()));
            }

            realm.commitTransaction();

            results = results.where().contains("realmLanguages.string",
                    AppConfigManager.MEDIA_LANGUAGE_ID()).findAll();
            results = results.where().not().equalTo("removed", 1).findAll();

            if (!AppConfigManager.MARKET_ID().isEmpty()) {
                results = results.where().contains("realmMarketIds.string",
                        AppConfigManager.MARKET_ID()).or().isEmpty("realmMarketIds.string").findAll();
            }
        }

        // Null results become an empty list before copying, so the method returns a list rather
        // than null.
        return realm.copyFromRealm(results == null ? Collections.emptyList() : results);
    }

    /**
     * Deletes every stored section in one transaction.
     */
    @Override
    public void clearSections() {

        Realm realm = null;

        try {

            realm = Realm.getDefaultInstance();
            realm.executeTransaction(r -> r.where(AssetSection.class).findAll().deleteAllFromRealm());

        } finally {
            if (realm != null)
                realm.close();
        }
    }

    /**
     * Empties the widget table and every downline-report model table in one transaction, so a
     * failure leaves all of them as they were.
     */
    @Override
    public void clearWidgets() {

        Realm realm = null;

        try {

            realm = Realm.getDefaultInstance();
            realm.executeTransaction(r -> {
                // The type is written out in full because the simple name Error would resolve to
                // java.lang.Error.
                r.where(com.renlenor.mybuilder.features.downline_reporting.models.Error.class).findAll().deleteAllFromRealm();
                r.where(Widget.class).findAll().deleteAllFromRealm();
                r.where(ProfileItem.class).findAll().deleteAllFromRealm();
                r.where(AdditionalServicesItem.class).findAll().deleteAllFromRealm();
                r.where(RankReportItem.class).findAll().deleteAllFromRealm();
                r.where(NewEnrollmentsItem.class).findAll().deleteAllFromRealm();
                r.where(VolumeHistoryItem.class).findAll().deleteAllFromRealm();
                r.where(MyAutoshipItem.class).findAll().deleteAllFromRealm();
                r.where(AdditionalServicesData.class).findAll().deleteAllFromRealm();
                r.where(RankReportData.class).findAll().deleteAllFromRealm();
                r.where(Rank.class).findAll().deleteAllFromRealm();
                r.where(Leg.class).findAll().deleteAllFromRealm();
                r.where(Requirements.class).findAll().deleteAllFromRealm();
                r.where(RankReportData.class).findAll().deleteAllFromRealm();
                r.where(KeyValueData.class).findAll().deleteAllFromRealm();
                r.where(NewEnrollmentsData.class).findAll().deleteAllFromRealm();
                r.where(VolumeHistoryData.class).findAll().deleteAllFromRealm();
                r.where(MyAutoshipData.class).findAll().deleteAllFromRealm();
                r.where(MyAutoshipTotal.class).findAll().deleteAllFromRealm();
            });

        } finally {
            if (realm != null)
                realm.close();
        }
    }

    /**
     * Finds a section by its parsed type, ignoring case, and returns its image URL. It returns ""
     * when no section matches.
     */
    @Override
    public String getSectionImage(String title) {
        Realm realm = null;
        AssetSection section = null;

        try {
            realm = Realm.getDefaultInstance();
            section = realm.where(AssetSection.class).equalTo("mAssetTypeParsed", title, Case.INSENSITIVE).findFirst();
            if (section != null) {
                section = realm.copyFromRealm(section);
            }
        } finally {
            if (realm != null)
                realm.close();
        }

        if (section != null)
            return section.getImageUrl();
        else
            return "";
    }

    /**
     * Marks an asset as played by id. If no Asset row exists but an RSS item matches, it builds an
     * Asset from that item. Both rows are updated in one transaction: the played flag is set, a
     * "[Played]" tag is added and any "[Unplayed]" tag is removed. It returns a detached copy, or
     * null when neither row exists.
     */
    @Override
    public Asset markAsPlayed(Asset asset) {

        Realm realm = null;
        Asset assetRealm = null;

        try {

            realm = Realm.getDefaultInstance();
            assetRealm = realm.where(Asset.class).equalTo("id", asset.getId()).findFirst();
            // contains on id is a substring match, so an RSS item whose id merely includes the
            // asset id can be picked; the first match found wins.
            RSSItem rssItem = realm.where(RSSItem.class).contains("id", asset.getId()).findFirst();

            if (assetRealm == null && rssItem != null) {
                assetRealm = new Asset(rssItem);
            }

            final StringRealm stringRealm = new StringRealm("[Played]");

            // The rows were looked up before the transaction began; managed objects fetched
            // earlier become writable once it starts.
            realm.beginTransaction();

            if (rssItem != null) {
                rssItem.setPlayed(true);
                realm.insertOrUpdate(rssItem);
            }

            if (assetRealm != null) {
                assetRealm.setPlayed(true);

                // The add and remove checks depend on StringRealm's equality with the stored tag
                // entries.
                if (!assetRealm.getRealmTags().contains(stringRealm)) {
                    assetRealm.getRealmTags().add(stringRealm);
                }

                if (assetRealm.getRealmTags().contains(new StringRealm("[Unplayed]"))) {
                    assetRealm.getRealmTags().remove(new StringRealm("[Unplayed]"));
                }

                // copyToRealmOrUpdate stores either the managed row or the new one built from the
                // RSS item. copyFromRealm then detaches the result so the caller can use it after
                // close.
                assetRealm = realm.copyToRealmOrUpdate(assetRealm);
                assetRealm = realm.copyFromRealm(assetRealm);
            }

            realm.commitTransaction();

        } finally {
            if (realm != null)
                realm.close();
        }

        return assetRealm;
    }

    /**
     * Mirror of markAsPlayed: clears the played flag on the asset and the RSS item, removes
     * "[Played]" and adds "[Unplayed]". All of this is written in one transaction, and the method
     * returns a detached copy or null.
     */
    @Override
    public Asset markAsUnplayed(Asset asset) {

        Realm realm = null;
        Asset assetRealm = null;

        try {

            realm = Realm.getDefaultInstance();
            assetRealm = realm.where(Asset.class).equalTo("id", asset.getId()).findFirst();
            RSSItem rssItem = realm.where(RSSItem.class).contains("id", asset.getId()).findFirst();

            if (assetRealm == null && rssItem != null) {
                assetRealm = new Asset(rssItem);
            }

            final StringRealm stringRealm = new StringRealm("[Played]");

            realm.beginTransaction();

            if (rssItem != null) {
                rssItem.setPlayed(false);
                realm.insertOrUpdate(rssItem);
            }

            if (assetRealm != null) {
                assetRealm.setPlayed(false);

                if (assetRealm.getRealmTags().contains(stringRealm)) {
                    assetRealm.getRealmTags().remove(stringRealm);
                }

                if (!assetRealm.getRealmTags().contains(new StringRealm("[Unplayed]"))) {
                    assetRealm.getRealmTags().add(new StringRealm("[Unplayed]"));
                }

                assetRealm = realm.copyToRealmOrUpdate(assetRealm);
                assetRealm = realm.copyFromRealm(assetRealm);
            }

            realm.commitTransaction();

        } finally {
            if (realm != null)
                realm.close();
        }

        return assetRealm;
    }

    /**
     * Stores one section's payload. Each asset type goes through addAssets and the samples through
     * addSamples. A section title containing "likes", in any case, marks the whole batch as
     * favorites. A null title throws.
     */
    public void addAssetsSamplesDrips(@NonNull AssetsContainer assetsContainer, AssetSection section) {
        // One favorites set is shared across all calls, so each later call resubmits the favorites
        // gathered so far. addFavorites skips keys it already stored, so this does not create
        // duplicates.
        Set<AssetFavorite> favorites = new LinkedHashSet<>();

        boolean isFavorite = section.getTitle().toLowerCase().contains("likes");

        addAssets(favorites, isFavorite, assetsContainer.getAssets().getAudio(), "audio", section.getTag());
        addAssets(favorites, isFavorite, assetsContainer.getAssets().getDrip(), "drip", section.getTag());
        addAssets(favorites, isFavorite, assetsContainer.getAssets().getLink(), "link", section.getTag());
        addSamples(favorites, isFavorite, assetsContainer.getAssets().getMyshipAsset(), section.getTag());
        addAssets(favorites, isFavorite, assetsContainer.getAssets().getPanel(), "panel", section.getTag());
        addAssets(favorites, isFavorite, assetsContainer.getAssets().getPdf(), "pdf", section.getTag());
        addAssets(favorites, isFavorite, assetsContainer.getAssets().getPresentation(), "presentation", section.getTag());
        addAssets(favorites, isFavorite, assetsContainer.getAssets().getSurvey(), "survey", section.getTag());
        addAssets(favorites, isFavorite, assetsContainer.getAssets().getVideo(), "video", section.getTag());
        addAssets(favorites, isFavorite, assetsContainer.getAssets().getTrainingPdf(), "training_pdf", section.getTag());
        addAssets(favorites, isFavorite, assetsContainer.getAssets().getTrainingVideo(), "training_video", section.getTag());
    }

    /**
     * Prepares each asset with its type, a key such as "pdf_42" for type "pdf" and id "42", and
     * Realm list copies of its languages, market ids and tags. It then upserts the batch and, for
     * non-favorite batches, prunes stale rows of the same type and tag. A null list throws at the
     * loop.
     */
    private void addAssets(Set<AssetFavorite> favorites, boolean isFavorites, List<Asset> assets, String type, String tag) {
        Set<Asset> mAssets = new LinkedHashSet<>();
        List<String> newAssetKeys = new ArrayList<>();

        for (Asset asset : assets) {

            asset.setType(type);
            String key = type + "_" + asset.getId();
            asset.setKey(key);

            asset.setRealmLanguages(asset.getLanguages());
            asset.setRealmMarketIds(asset.getMarketIds());
            asset.setRealmTags(asset.getTags());

            if (isFavorites) {
                asset.setFavorited(true);
                favorites.add(new AssetFavorite(asset.getKey()));
            }

            mAssets.add(asset);
            newAssetKeys.add(key);
        }
        // Audio and feed assets go through addAudios so their stored played state survives; every
        // other type is a plain upsert.
        if (type.equals("audio") || type.equals("feed"))
            addAudios(mAssets);
        else
            addMultipleObjects(mAssets);

        //add favorites
        if (isFavorites) {
            addFavorites(favorites);
        }

        // Pruning is skipped for an empty batch, so an empty response never wipes stored rows. It
        // is also skipped for favorites sections, whose batch is not the full list for the tag.
        if (assets.size() > 0 && !isFavorites)
            deleteAllAssetsExcept(newAssetKeys, type, tag);
    }

    /**
     * Sample counterpart of addAssets. The key is "myship_asset_" followed by the id, and letters
     * are copied into their Realm list along with languages, market ids and tags. The batch is
     * upserted, favorites are recorded, and stale samples sharing the tag are pruned unless the
     * batch is empty or a favorites batch.
     */
    public void addSamples(Set<AssetFavorite> favorites, boolean isFavorites, List<Sample> samples, String tag) {
        Set<Sample> mSamples = new LinkedHashSet<>();
        List<String> newSampleIds = new ArrayList<>();

        for (Sample sample : samples) {
            sample.setType("myship_asset");
            String key = "myship_asset_" + sample.getId();
            sample.setKey(key);

            sample.setRealmLetters(sample.getLetters());
            sample.setRealmLanguages(sample.getLanguages());
            sample.setRealmMarketIds(sample.getMarketIds());
            sample.setRealmTags(sample.getTags());

            if (isFavorites) {
                sample.setFavorited(true);
                favorites.add(new AssetFavorite(sample.getKey()));
            }

            mSamples.add(sample);
            newSampleIds.add(key);
        }
        addMultipleObjects(mSamples);

        //add favorites
        if (isFavorites) {
            addFavorites(favorites);
        }

        if (samples.size() > 0  && !isFavorites)
            deleteAllSamplesExcept(newSampleIds, tag);
    }

    /**
     * Deletes assets that carry the tag, have this type and whose key is not in ids. Example: with
     * ids [video_1, video_2] and tag "x", a stored video_3 tagged x is deleted, a video_3 tagged
     * only y is kept, and pdf_3 is kept.
     */
    private static void deleteAllAssetsExcept(final List<String> ids, String type, String tag) {
        if (ids.size() > 0) {

            Realm realm = null;

            try {
                realm = Realm.getDefaultInstance();
                realm.executeTransaction(r ->
                        r.where(Asset.class).
                                beginGroup().
                                contains("realmTags.string", tag).
                                and().
                                equalTo("type", type).
                                and().
                                not().
                                in("key", ids.toArray(new String[0])).
                                endGroup().
                                findAll().
                                deleteAllFromRealm()
                );
            } finally {
                if (realm != null)
                    realm.close();
            }
        }
    }

    /**
     * Same pruning as deleteAllAssetsExcept but across all samples carrying the tag, with no type
     * condition. An empty id list deletes nothing.
     */
    private static void deleteAllSamplesExcept(final List<String> ids, String tag) {
        if (ids.size() > 0) {

            Realm realm = null;

            try {

                realm = Realm.getDefaultInstance();

                realm.executeTransaction(r ->
                        r.where(Sample.class).
                                beginGroup().
                                contains("realmTags.string", tag).
                                and().
                                not().
                                in("key", ids.toArray(new String[0])).
                                endGroup().
                                findAll().
                                deleteAllFromRealm()
                );
            } finally {
                if (realm != null)
                    realm.close();
            }

        }
    }

    /**
     * Defers getItem to subscription. When no row matches, RxJava 2's create emitter turns
     * onNext(null) into an onError with a NullPointerException, so subscribers see an error
     * instead of a value.
     */
    public <T extends RealmObject> Observable<T> getItemAsObservable(final Class<T> clazz, final String fieldName, final String value) {
        return Observable.create(e -> {
            try {
                e.onNext(getItem(clazz, fieldName, value));
                e.onComplete();
            } catch (Exception error) {
                if (!e.isDisposed())
                    e.onError(error);
                else error.printStackTrace();
            }
        });
    }

    public AssetGeneric getItem(String type, String id) {
        return new AssetGeneric();
    }

    @Override
    public <T extends RealmObject> T getItem(final Class<T> clazz) {
        // With no field name, the overload below returns the first row of the table.
        return getItem(clazz, null, (String) null);
    }

    /**
     * Case-insensitive equality on fieldName, returning a detached copy of the first match or
     * null.
     */
    @Override
    public <T extends RealmObject> T getItem(Class<T> clazz, final String fieldName, final String value) {
        Realm realm = null;
        T t = null;
        try {
            realm = Realm.getDefaultInstance();
            if (fieldName != null)
                t = realm.where(clazz).equalTo(fieldName, value, Case.INSENSITIVE).findFirst();
            else t = realm.where(clazz).findFirst();
            if (t != null)
                t = realm.copyFromRealm(t);
        } finally {
            if (realm != null)
                realm.close();
        }
        return t;
    }

    /**
     * Picks the Sample table for the myship_asset type and the Asset table otherwise, returning
     * null when nothing matches. A null type throws.
     */
    public AssetGeneric getAssetGeneric(String type, String fieldName, String value) {
        if (!type.equals("myship_asset")) {
            Asset asset = getItem(Asset.class, fieldName, value);
            if (asset != null) {
                return new AssetGeneric(asset);
            }
            return null;
        }

        Sample sample = getItem(Sample.class, fieldName, value);
        if (sample != null) {
            return new AssetGeneric(sample);
        }
        return null;
    }

    /**
     * Exact boolean match on fieldName, returning a detached first match or null.
     */
    @Override
    public <T extends RealmObject> T getItem(Class<T> clazz, final String fieldName, final boolean value) {
        Realm realm = null;
        T t = null;
        try {
            realm = Realm.getDefaultInstance();
            t = realm.where(clazz).equalTo(fieldName, value).findFirst();
            if (t != null)
                t = realm.copyFromRealm(t);
        } finally {
            if (realm != null)
                realm.close();
        }
        return t;
    }

    /**
     * Integer counterpart of the boolean lookup. It is not part of the interface contract.
     */
    public <T extends RealmObject> T getItem(Class<T> clazz, final String fieldName, final int value) {
        Realm realm = null;
        T t = null;
        try {
            realm = Realm.getDefaultInstance();
            t = realm.where(clazz).equalTo(fieldName, value).findFirst();
            if (t != null)
                t = realm.copyFromRealm(t);
        } finally {
            if (realm != null)
                realm.close();
        }
        return t;
    }

    /**
     * Removes the favorite record for the key, so getFavoriteAssets no longer returns that item.
     * The liked flag already written on the Asset or Sample row is not reset here.
     */
    @Override
    public void deleteFavoriteAsset(String key) {
        Realm realm = null;

        try {

            realm = Realm.getDefaultInstance();
            realm.executeTransaction(realm1 -> {
                realm1.where(AssetFavorite.class).equalTo("key", key).findAll().deleteAllFromRealm();
            });

        } finally {

            if (realm != null)
                realm.close();
        }
    }

    /**
     * Deletes every object of every class in the default Realm; Room data is not touched. If the
     * default instance cannot be obtained, the IllegalStateException is printed and the method
     * returns. The finally block then sees a null realm and closes nothing.
     */
    public static void clearDatabase() {
        Realm realm = null;
        try {
            try {
                realm = Realm.getDefaultInstance();
            } catch (IllegalStateException e) {
                e.printStackTrace();
                return;
            }
            realm.executeTransaction(r -> r.deleteAll());
        } finally {
            if (realm != null)
                realm.close();
        }
    }

    /**
     * Records a finished download under the generic key. It sets the path and downloaded flag on a
     * matching Asset and/or Sample row and upserts an AssetDownload record with the same path. All
     * of this happens in one transaction.
     */
    public static void saveDownloadedAsset(String path, AssetGeneric assetGeneric) {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();

            realm.executeTransaction(realm1 -> {
                AssetDownload assetDownload = new AssetDownload(assetGeneric.getKey());
                assetDownload.setDownloadedPath(path);

                Asset asset = realm1.where(Asset.class).equalTo("key", assetGeneric.getKey()).findFirst();
                if (asset != null) {
                    asset.setDownloadedPath(path);
                    asset.setDownloaded(1);
                    realm1.insertOrUpdate(asset);
                }

                Sample sample = realm1.where(Sample.class).equalTo("key", assetGeneric.getKey()).findFirst();
                if (sample != null) {
                    sample.setDownloadedPath(path);
                    sample.setDownloaded(1);
                    realm1.insertOrUpdate(sample);
                }

                realm1.insertOrUpdate(assetDownload);
            });
        } finally {
            if (realm != null)
                realm.close();
        }
    }

    /**
     * Returns a detached Asset only when the key matches and downloaded is 1. Sample downloads are
     * never returned here because only the Asset table is queried.
     */
    @Nullable
    public static Asset getDownloadedAsset(@NonNull String key) {
        Realm realm = null;
        Asset asset = null;
        try {
            realm = Realm.getDefaultInstance();

            asset = realm.where(Asset.class).equalTo("key", key).equalTo("downloaded", 1).findFirst();

            if (asset != null)
                asset = realm.copyFromRealm(asset);

        } finally {
            if (realm != null)
                realm.close();
        }

        return asset;
    }

    /**
     * Clears the downloaded flag and path on the asset and deletes its AssetDownload record in one
     * transaction. Only database rows change; no file is removed here. The asset is found before
     * the transaction and edited inside it as a managed object.
     */
    public static void deleteDownloadedAsset(String key) {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();

            Asset asset = realm.where(Asset.class).equalTo("key", key).findFirst();

            realm.executeTransaction(realm1 -> {

                if (asset != null) {
                    asset.setDownloaded(0);
                    asset.setDownloadedPath(null);
                    realm1.copyToRealmOrUpdate(asset);
                }

                realm1.where(AssetDownload.class).equalTo("key", key).findAll().deleteAllFromRealm();
            });
        } finally {
            if (realm != null)
                realm.close();
        }
    }

    /**
     * Stores each market with an id after converting its language map into a RealmList of
     * RealmStringMap pairs; each market is written in its own transaction. The market returned is
     * the last one flagged default, or a blank Market if none is flagged. For example, if A and B
     * are both flagged, B is returned. Observable.just holds a value computed at call time, so the
     * writes have already happened before anyone subscribes.
     */
    @Override
    public Observable<Market> addMarkets(List<Market> markets) {
        Market defaultMarket = new Market();
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            for (Market market : markets) {
                if (market.getId() == null) {
                    continue;
                }
                RealmList<RealmStringMap> stringMaps = new RealmList<>();
                Map<String, String> languages = market.getLanguages();
                for (Map.Entry<String, String> language : languages.entrySet()) {
                    RealmStringMap realmStringMap = new RealmStringMap(language.getKey(), language.getValue());
                    stringMaps.add(realmStringMap);
                }
                market.setRealmLanguages(stringMaps);
                if (market.isDefault()) {
                    defaultMarket = market;
                }
                realm.executeTransaction(r -> r.insertOrUpdate(market));
            }
        } finally {
            if (realm != null)
                realm.close();
        }
        return Observable.just(defaultMarket);
    }

    /**
     * Sets isDefault to true only on the market whose id equals defaultMarketId and to false on
     * all others, in one transaction. A null id leaves every market non-default.
     */
    @Override
    public void updateDefaultMarket(String defaultMarketId) {
        Realm realm = null;
        List<Market> markets;
        try {
            realm = Realm.getDefaultInstance();
            markets = realm.where(Market.class).findAll();
            if (markets != null) {
                realm.executeTransaction(r -> {
                    for (Market market : markets) {
                        if (market.getId() == null) {
                            continue;
                        }
                        if (market.getId().equals(defaultMarketId)) {
                            market.setIsDefault(true);
                        } else {
                            market.setIsDefault(false);
                        }
                        r.insertOrUpdate(market);
                    }
                });
            }
        } finally {
            if (realm != null)
                realm.close();
        }
    }

    /**
     * Exact, case-sensitive id lookup that returns a detached copy or null.
     */
    @Override
    public Translation getTranslation(String key) {
        Realm realm = null;
        Translation translation = null;
        try {
            realm = Realm.getDefaultInstance();
            translation = realm.where(Translation.class).equalTo("id", key).findFirst();
            if (translation != null) {
                translation = realm.copyFromRealm(translation);
            }
        } finally {
            if (realm != null)
                realm.close();
        }
        return translation;
    }

    /**
     * Chooses among asset-language translations in this order: the device language code ignoring
     * case, then "en", then any first row. For example, a device language "fr" with stored "FR"
     * and "en" yields "FR". It returns null if no asset language is stored.
     */
    public Translation getDefaultTranslation() {
        Realm realm = null;
        Translation translation = null;
        try {
            realm = Realm.getDefaultInstance();
            RealmResults<Translation> translations = realm.where(Translation.class).equalTo("isAssetLanguage", true).findAll();
            String locale = Locale.getDefault().getLanguage();
            translation = translations.where().equalTo("id", locale, Case.INSENSITIVE).findFirst();
            if (translation == null) {
                translation = translations.where().equalTo("id", "en").findFirst();
            }
            if (translation == null) {
                translation = translations.where().findFirst();
            }

            if (translation != null) {
                translation = realm.copyFromRealm(translation);
            }
        } finally {
            if (realm != null)
                realm.close();
        }
        return translation;
    }

    /**
     * Syncs the language map into the Translation table. New ids are created with the given flag,
     * existing rows get the new title, and the asset flag is only ever raised to true here, never
     * cleared. Rows with the same flag whose id is missing from the map are then deleted. The
     * result is emitted as true once the transaction commits.
     */
    @Override
    public ObservableSource<Boolean> addTranslationsWithStatus(Map<String, String> languages, boolean isAssetLanguage) {
        return Observable.create(e -> {
            Realm realm = null;
            try {
                realm = Realm.getDefaultInstance();
                realm.executeTransaction(r -> {
                    for (Map.Entry<String, String> language : languages.entrySet()) {
                        Translation translation = r.where(Translation.class).equalTo("id", language.getKey()).findFirst();
                        if (translation == null) {
                            translation = new Translation();
                            translation.setId(language.getKey());
                            translation.setTitle(language.getValue());
                            translation.setAssetLanguage(isAssetLanguage);
                        } else {
                            translation.setTitle(language.getValue());
                            if (isAssetLanguage) {
                                translation.setAssetLanguage(true);
                            }
                        }
                        r.insertOrUpdate(translation);
                    }
                    String[] ids = languages.keySet().toArray(new String[0]);
                    // Deletion is scoped by the flag. Example: stored asset languages en and de, a
                    // call with {en} and true deletes de, while the same call with false removes
                    // only non-asset rows absent from the map.
                    r.where(Translation.class).not().in("id", ids).equalTo("isAssetLanguage", isAssetLanguage)
                            .findAll().deleteAllFromRealm();
                });
                e.onNext(true);
                e.onComplete();
            } catch (Exception error) {
                // Unlike the other wrappers, errors are passed to onError without checking
                // disposal.
                e.onError(error);
            } finally {
                if (realm != null) {
                    realm.close();
                }
            }
        });
    }

    /**
     * Same insert-or-update as addTranslationsWithStatus but without deleting rows missing from
     * the map, and without an observable. Existing rows are edited in place as managed objects, so
     * only new rows need insertOrUpdate.
     */
    @Override
    public void addTranslations(Map<String, String> languages, boolean isAssetLanguage) {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(r -> {
                for (Map.Entry<String, String> language : languages.entrySet()) {
                    Translation translation = r.where(Translation.class).equalTo("id", language.getKey()).findFirst();
                    if (translation == null) {
                        translation = new Translation();
                        translation.setId(language.getKey());
                        translation.setTitle(language.getValue());
                        translation.setAssetLanguage(isAssetLanguage);
                        r.insertOrUpdate(translation);
                    } else {
                        translation.setTitle(language.getValue());
                        if (isAssetLanguage) {
                            translation.setAssetLanguage(true);
                        }
                    }
                }
            });
        } finally {
            if (realm != null)
                realm.close();
        }
    }

    /**
     * Sets only the translation text. A new row gets just the id and text, and an existing row
     * keeps its title and asset flag.
     */
    @Override
    public void addTranslation(Translation translation) {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(r -> {
                Translation fromRealm = r.where(Translation.class).equalTo("id", translation.getId()).findFirst();
                if (fromRealm == null) {
                    Translation t = new Translation();
                    t.setId(translation.getId());
                    t.setTranslation(translation.getTranslation());
                    r.insertOrUpdate(t);
                } else {
                    fromRealm.setTranslation(translation.getTranslation());
                }
            });
        } finally {
            if (realm != null)
                realm.close();
        }
    }

    /**
     * Uses stored triggers when any exist and otherwise fetches them from the API. Either result
     * then passes through map, which upserts the triggers before passing them on, so cached
     * triggers are written back as well.
     */
    @Override
    public Observable<NotificationTriggers> getNotificationTriggers(ApiService apiService) {
        return getAllItemsObservable(NotificationTrigger.class)
                .switchMap(notificationTriggers -> {
                    if (notificationTriggers != null && notificationTriggers.size() > 0) {
                        NotificationTriggers triggers = new NotificationTriggers();
                        triggers.setNotificationTriggers(notificationTriggers);
                        return Observable.just(triggers);
                    }
                    return apiService.getNotificationTriggers();
                }).map(notificationTriggers -> {
                    addMultipleObjects(notificationTriggers.getNotificationTriggers());
                    return notificationTriggers;
                });
    }

    /**
     * Upserts a single widget in its own transaction.
     */
    @Override
    public void addWidget(final Widget object) {

        Realm realm = null;

        try {

            realm = Realm.getDefaultInstance();
            realm.executeTransaction(r -> r.insertOrUpdate(object));

        } finally {
            if (realm != null)
                realm.close();
        }
    }


    /**
     * Returns detached markets sorted by id as text, so "10" sorts before "9".
     */
    public List<Market> getMarkets() {
        List<Market> markets = null;

        Realm realm = null;

        try {

            realm = Realm.getDefaultInstance();
            markets = realm.where(Market.class).findAll();

            if (markets != null) {
                markets = realm.copyFromRealm(markets);
                Collections.sort(markets, (m1, m2) -> m1.getId().compareTo(m2.getId()));
            }

        } finally {

            if (realm != null)
                realm.close();
        }

        return markets;
    }

    /**
     * With no asset key, every stored allowance is counted.
     */
    public int getCreditsCount() {
        return getCreditsCount(null);
    }

    /**
     * Counts allowances linked to the sample or linked to no sample. For example, "myship_asset_7"
     * becomes "7", and the count is the allowances whose myshipAsset id is "7" plus those with a
     * null one.
     */
    public int getCreditsCount(String asset) {
        int count = 0;
        Realm realm = null;

        try {

            realm = Realm.getDefaultInstance();
            RealmResults<Allowance> credits = realm.where(Allowance.class).findAll();
            if (asset != null) {
                // strip the type prefix from the sample key to get its id
                asset = asset.replace("myship_asset_", "");
                credits = credits.where()
                        .equalTo("myshipAsset.id", asset)
                        .or()
                        .isNull("myshipAsset.id")
                        .findAll();
            }
            count = credits.size();
        } finally {
            if (realm != null)
                realm.close();
        }

        return count;
    }

    /**
     * Deferred single-emission wrapper around getCreditsCount, run on the subscribing thread.
     */
    public Observable<Integer> getCreditsCountObservable(final String asset) {
        return Observable.create(e -> {
            try {
                e.onNext(getCreditsCount(asset));
                e.onComplete();
            } catch (Exception error) {
                if (!e.isDisposed())
                    e.onError(error);
                else error.printStackTrace();
            }
        });
    }

    /**
     * Gives each allowance the id of its nested allowance, or "0" when that is missing, before
     * upserting. Entries with no nested id therefore all share the id "0". A null list commits an
     * empty transaction.
     */
    public void addCredits(@Nullable final List<Allowance> credits) {
        Realm realm = null;

        try {

            realm = Realm.getDefaultInstance();
            realm.executeTransaction(realm1 -> {

                if (credits != null) {
                    for (Allowance allowance : credits) {
                        String allowanceId = (allowance.getAllowance() != null && allowance.getAllowance().getId() != null) ? allowance.getAllowance().getId() : "0";
                        allowance.setId(allowanceId);
                        realm1.insertOrUpdate(allowance);
                    }
                }

            });

        } finally {
            if (realm != null)
                realm.close();
        }
    }

    public void deductCredit(final int count) {
        Realm realm = null;

        try {

            realm = Realm.getDefaultInstance();
            realm.executeTransaction(realm1 -> {
                RealmResults<Allowance> allowances = realm1.where(Allowance.class).findAll();
                if (allowances != null) {
                    for (int i = 0; i < allowances.size() && allowances.size() < count; i++) {
                        allowances.get(i).deleteFromRealm();
                    }
                }
            });

        } finally {
            if (realm != null)
                realm.close();
        }
    }

    /**
     * Same filter as getCreditsCount but takes the bare sample id without the type prefix. A null
     * id leaves only allowances with no linked sample.
     */
    public int getCredits(@org.jetbrains.annotations.Nullable String assetId) {
        Realm realm = null;
        int total;

        try {
            realm = Realm.getDefaultInstance();
            total = realm.where(Allowance.class)
                    .equalTo("myshipAsset.id", assetId)
                    .or()
                    .isNull("myshipAsset.id")
                    .findAll()
                    .size();

        } finally {
            if (realm != null)
                realm.close();
        }

        return total;
    }

    /**
     * Deletes every row of the given class in one transaction.
     */
    public <T extends RealmObject> void clear(final Class<T> clazz) {
        Realm realm = null;

        try {

            realm = Realm.getDefaultInstance();
            realm.executeTransaction(realm1 -> {
                realm1.where(clazz).findAll().deleteAllFromRealm();
            });

        } finally {
            if (realm != null)
                realm.close();
        }
    }

    /**
     * True when any sample or any drip-type asset is stored. No language, removed or market filter
     * is applied.
     */
    public boolean isDripsOrSamplesAvailable() {
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmResults<Sample> samples = realm.where(Sample.class).findAll();
            RealmResults<Asset> drips = realm.where(Asset.class).equalTo("type", "drip").findAll();

            return samples.size() > 0 || drips.size() > 0;
        }
    }

    /**
     * Fetches the Room database from the app-wide singleton on every call, so the Room helpers
     * below share a single database.
     */
    private AppDatabase getRoom() {
        return AppDatabase.Companion.getInstance(App.getInstance());
    }

    /**
     * Returns whatever the DAO's insertItem returns for the new reminder.
     */
    public long addReminder(Reminder reminder) {
        return getRoom().reminderDao().insertItem(reminder);
    }

    public void updateReminder(Reminder reminder) {
        getRoom().reminderDao().update(reminder);
    }

    public int deleteReminder(Reminder reminder) {
        return getRoom().reminderDao().deleteItem(reminder);
    }

    /**
     * LiveData lets observers receive this reminder again whenever the DAO query's result changes.
     */
    public LiveData<Reminder> getReminder(int id) {
        return getRoom().reminderDao().getReminder(id);
    }

    public LiveData<List<Reminder>> getReminders() {
        return getRoom().reminderDao().getAllReminders();
    }

    public void addRecentQuery(RecentContactQuery query) {
        getRoom().contactDao().insertItem(query);
    }

    public List<RecentContactQuery> getRecentQueries() {
        return getRoom().contactDao().getAllSearches();
    }
    /**
     * Shortcut to the learning DAO used by every learning-progress method below.
     */
    private LearnDao learn() {
        return getRoom().learnDao();
    }

    public LiveData<List<PathUserState>> getPaths() {
        return learn().getPaths();
    }

    public PathUserState getPathUserState(String pathId) {
        return learn().getPath(pathId);
    }

    /**
     * Single-row upsert through the DAO's overloaded upsert; the same call is used for courses,
     * lessons, quizzes, answers and awards.
     */
    public void addPath(PathUserState path) {
        learn().upsert(path);
    }

    public void addPaths(List<PathUserState> paths) {
        learn().insertPaths(paths);
    }

    public LiveData<List<CourseUserState>> getCourses() {
        return learn().getCourses();
    }

    public LiveData<List<CourseUserState>> getCourses(String pathId) {
        return learn().getCourses(pathId);
    }

    public List<CourseUserState> getCoursesList(String pathId) {
        return learn().getCoursesList(pathId);
    }

    public CourseUserState getCourseUserState(String courseId) {
        return learn().getCourse(courseId);
    }

    public void addCourse(CourseUserState course) {
        learn().upsert(course);
    }

    public void addCourses(List<CourseUserState> courses) {
        learn().insertCourses(courses);
    }

    public LiveData<List<LessonUserState>> getLessons(String courseId) {
        return learn().getLessons(courseId);
    }

    public LiveData<LessonUserState> getLesson(String lessonId) {
        return learn().getSingleLesson(lessonId);
    }

    public List<LessonUserState> getLessonsList(String courseId) {
        return learn().getLessonsList(courseId);
    }

    public LessonUserState getLessonUserState(String lessonId) {
        return learn().getLesson(lessonId);
    }

    public void addLesson(LessonUserState lesson) {
        learn().upsert(lesson);
    }

    public void addLessons(List<LessonUserState> lessons) {
        learn().insertLessons(lessons);
    }

    public QuizUserState getQuiz(String quizId) {
        return learn().getQuiz(quizId);
    }

    public void addQuiz(QuizUserState quiz) {
        learn().upsert(quiz);
    }

    public void addQuizzes(List<QuizUserState> quizzes) {
        learn().insertQuizzes(quizzes);
    }

    /**
     * Answers are looked up by both the question id and the quiz uuid.
     */
    public List<QuizAnswerUserState> getQuizAnswersList(String quizQuestionId, String quizUuid) {
        return learn().getQuizAnswers(quizQuestionId, quizUuid);
    }

    /**
     * Removes the stored answers for one question of one quiz run, keyed the same way as
     * getQuizAnswersList.
     */
    public void wipeQuizAnswers(String quizQuestionId, String quizUuid) {
        learn().deleteAnswers(quizQuestionId, quizUuid);
    }

    public void addQuizAnswer(QuizAnswerUserState answer) {
        learn().upsert(answer);
    }

    public void addQuizAnswers(List<QuizAnswerUserState> answers) {
        learn().insertQuizAnswers(answers);
    }

    public LiveData<List<AwardUserState>> getAwards() {
        return learn().getAwards();
    }

    public void addAward(AwardUserState award) {
        learn().upsert(award);
    }

    public void addAwards(List<AwardUserState> awards) {
        learn().insertAwards(awards);
    }

    /**
     * Empties each learning table in turn: paths, courses, lessons, quizzes, awards, then quiz
     * answers. These are separate DAO calls, so a failure partway leaves the later tables as they
     * were.
     */
    public void deleteUserState() {
        LearnDao dao = learn();
        dao.nukePaths();
        dao.nukeCourses();
        dao.nukeLessons();
        dao.nukeQuiz();
        dao.nukeAwards();
        dao.nukeQuizAnswers();
    }
}
