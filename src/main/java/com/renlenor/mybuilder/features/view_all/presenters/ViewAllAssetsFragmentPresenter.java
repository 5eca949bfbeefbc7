/*
 * Reads a section's assets from the local database, keeps those that match the configured market,
 * groups them under tag headers, and hands the view one flat list that is sorted and optionally
 * grouped by type. downloadAssets first fetches the section from the API, stores it through
 * DataManager and then calls getAssets. getAssets must run its steps in order: compileTaggedAssets
 * fills mAssets and mTags, applyData builds mUniqueTags and mAssetMap from them, and getAssetArray
 * reads mAssetMap. getTags separately builds the tag list for the filter control, prefixed with
 * the "all" label. All subscriptions live in one CompositeDisposable, which detachView clears.
 */
package com.renlenor.mybuilder.features.view_all.presenters;

import android.content.Context;
import androidx.annotation.NonNull;
import android.text.TextUtils;

import com.renlenor.mybuilder.App;
import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.base.BaseMvpPresenter;
import com.renlenor.mybuilder.data.database.ContactsDbHelper;
import com.renlenor.mybuilder.data.local.AssetGeneric;
import com.renlenor.mybuilder.data.local.StringRealm;
import com.renlenor.mybuilder.data.managers.AppConfigManager;
import com.renlenor.mybuilder.data.managers.DataManager;
import com.renlenor.mybuilder.data.managers.LocalizationManager;
import com.renlenor.mybuilder.data.remote.AssetSection;
import com.renlenor.mybuilder.data.remote.ContactDetail;
import com.renlenor.mybuilder.enums.AssetTypes;
import com.renlenor.mybuilder.features.media_list.data.AssetsContainer;
import com.renlenor.mybuilder.features.view_all.FilterViewAllViewModel;
import com.renlenor.mybuilder.features.view_all.contracts.ViewAllAssetsFragmentContract;
import com.renlenor.mybuilder.utils.LocalizationUtils;
import com.renlenor.mybuilder.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The fields below are rebuilt on each getAssets call and shared by its steps, so a later call
 * replaces the result of an earlier one.
 */
public class ViewAllAssetsFragmentPresenter extends BaseMvpPresenter<ViewAllAssetsFragmentContract.View>
        implements ViewAllAssetsFragmentContract.Presenter {

    //==============================================================================================
    //    Fields
    //==============================================================================================

    private Context mContext;
    /**
     * Maps each tag to a list that starts with a header entry whose id is the tag. Because it is a
     * TreeMap, iterating it visits tags in key order.
     */
    private TreeMap<String, ArrayList<AssetGeneric>> mAssetMap;
    /**
     * Holds the market-filtered assets from the latest compileTaggedAssets call.
     */
    private ArrayList<AssetGeneric> mAssets;
    /**
     * Concatenates the tags of every shown asset, so the same tag can appear more than once.
     */
    private JSONArray mTags = null;
    /**
     * Holds the sorted, de-duplicated tags, including the "uncategorized" label.
     */
    private ArrayList<String> mUniqueTags;
    private CompositeDisposable mDisposable = new CompositeDisposable();

    private DataManager mDataManager = App.getDataManager();

    /**
     * These translated labels serve both as map keys and as display text, and the category
     * argument is compared against mAll.
     */
    private String mAll;
    private String mUncategorized;

    //==============================================================================================
    //    Public methods / Overrides
    //==============================================================================================

    public ViewAllAssetsFragmentPresenter(Context context) {
        mContext = context;

        // Translated once here, so both labels stay in the language that was active when the
        // presenter was created.
        mAll = LocalizationManager.translate(mContext.getString(R.string.all));
        mUncategorized = LocalizationManager.translate(mContext.getString(R.string.uncategorized));
    }

    //==============================================================================================
    //    Contract Methods
    //==============================================================================================

    @Override
    public void downloadAssets(AssetSection section, FilterViewAllViewModel.Filter filter, String category) {
        // Turns progress on. When the single result arrives, onNext reloads from the database, and
        // then onComplete turns progress off with animation.
        getMvpView().showProgress(true, true);

        mDisposable.add(App.getApiManager()
                .getApiService()
                .getSectionItems(section.getAssetTypeParsed(), section.getTag(), AppConfigManager.MEDIA_LANGUAGE_ID())
                .subscribeOn(Schedulers.io())
                .switchMap(new Function<AssetsContainer, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> apply(AssetsContainer assetsContainer) throws Exception {
                        // Stores the downloaded container before emitting. This runs in switchMap,
                        // which comes before observeOn, so it does not run on the main thread.
                        mDataManager.addAssetsSamplesDrips(assetsContainer, section);

                        return Observable.just(true);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean result) {
                        // Reads back from the database, so the view shows the stored and filtered
                        // data rather than the raw response.
                        getAssets(section, filter, category);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();

                        getMvpView().showProgress(false, false);
                    }

                    @Override
                    public void onComplete() {
                        getMvpView().showProgress(false, true);
                    }
                }));
    }

    @Override
    public String getContactName(String contactId) {

        // Converts the given contact id to an internal id before the lookup; if no contact is
        // found, it returns an empty string.
        String internalContactId = ContactsDbHelper.getInternalContactId(contactId);

        ContactDetail contact = ContactsDbHelper.getContactById(internalContactId);

        return contact != null ? contact.getFullName() : "";
    }

    //==============================================================================================
    //    Public
    //==============================================================================================

    public void getTags(AssetSection section) {

        // The database read runs on the io scheduler, while tag parsing and delivery run on the
        // main thread. This method uses every asset read for the section, with no market filter,
        // unlike getAssets.
        mDisposable.add(getAssetsSingle(section)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .switchMap(new Function<List<AssetGeneric>, ObservableSource<List<String>>>() {
                    @Override
                    public ObservableSource<List<String>> apply(List<AssetGeneric> assetsFromRealm) throws Exception {

                        return Observable.just(parseTags(assetsFromRealm));
                    }
                })
                .subscribeWith(new DisposableObserver<List<String>>() {
                    @Override
                    public void onNext(List<String> tags) {
                        // Copies the list so that inserting mAll at position 0 leaves the list
                        // from parseTags unchanged.
                        List<String> strings = new ArrayList<>(tags);
                        strings.add(0, mAll);

                        getMvpView().addTagsToViewModel(strings);
                    }

                    @Override
                    public void onComplete() {
                        getMvpView().showProgress(false, false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();

                        getMvpView().showProgress(false, false);
                    }
                }));
    }

    /**
     * Concatenates each asset's tag array, removes duplicates with getAllTags, which also adds the
     * "uncategorized" label, and sorts the result.
     */
    private List<String> parseTags(List<AssetGeneric> assetsFromRealm) {
        JSONArray tagsArray = new JSONArray();
        for (AssetGeneric asset : assetsFromRealm) {
            tagsArray = Utils.concatArray(tagsArray, getJsonArrayTags(asset));
        }

        // Unique list of all category tags
        List<String> tags = getAllTags(tagsArray);

        return Utils.sortList(tags);
    }

    //==============================================================================================
    //    Private
    //==============================================================================================

    @NonNull
    private ArrayList<String> getAllTags(JSONArray tagsArray) {
        // "Uncategorized" always goes in first, and later duplicates are skipped. For example,
        // ["a", "b", "a"] gives [Uncategorized, a, b]. A JSONException stops the loop and returns
        // the tags collected so far.
        ArrayList<String> tags = new ArrayList<>();
        tags.add(mUncategorized);
        try {
            for (int i = 0; i < tagsArray.length(); i++) {
                if (!tags.contains(tagsArray.getString(i)))
                    tags.add(tagsArray.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return tags;
    }

    //==============================================================================================

    @Override
    public void getAssets(AssetSection section, FilterViewAllViewModel.Filter filter, String category) {

        mDisposable.add(getAssetsSingle(section)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .switchMap(new Function<List<AssetGeneric>, ObservableSource<List<AssetGeneric>>>() {
                    @Override
                    public ObservableSource<List<AssetGeneric>> apply(List<AssetGeneric> assetsFromRealm) throws Exception {

                        // The order matters: each of these steps reads the fields written by the
                        // one before it. All three run on the main thread, because observeOn comes
                        // before switchMap.
                        compileTaggedAssets(section, assetsFromRealm);

                        applyData();

                        return Observable.just(getAssetArray(category, filter));
                    }
                })
                .subscribeWith(new DisposableObserver<List<AssetGeneric>>() {
                    @Override
                    public void onNext(List<AssetGeneric> assets) {
                        getMvpView().showAssets(assets);
                    }

                    @Override
                    public void onComplete() {
                        getMvpView().showProgress(false, false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();

                        getMvpView().showProgress(false, false);
                    }
                }));
    }

    //==============================================================================================

    private void compileTaggedAssets(AssetSection section, List<AssetGeneric> assets) {

        // Downloads, my_likes and feed sections skip the market check, so marketId is null for
        // them.
        String marketId;
        String assetType = section.getAssetTypeLowerCase();
        if (assetType.equalsIgnoreCase("downloads")
                || assetType.equalsIgnoreCase("my_likes")
                || assetType.equalsIgnoreCase("feed")) {
            marketId = null;
        } else {
            marketId = AppConfigManager.MARKET_ID();
        }

        mAssets = new ArrayList<>();
        mTags = new JSONArray();

        for (AssetGeneric asset : assets) {

            StringBuilder marketIds = new StringBuilder();

            if (asset.getRealmMarketIds() != null) {
                List<StringRealm> realmMarketIds = asset.getRealmMarketIds();
                for (StringRealm realmMarketId : realmMarketIds) {
                    marketIds.append(realmMarketId).append(", ");
                }
            }

            // If the string forms are A and B, the builder holds "A, B, ". Splitting on commas
            // gives "A", " B" and " ", and each piece is trimmed before it is compared with
            // marketId.
            String[] ids = marketIds.toString().split(",");
            // An asset is shown when there is no market to match, when it lists no markets, or
            // when one of its markets matches the loop below.
            boolean showAsset = TextUtils.isEmpty(marketId) || marketIds.length() == 0;

            for (String id : ids) {
                if (id.trim().equals(marketId)) {
                    showAsset = true;
                }
            }

            if (showAsset) {
                mAssets.add(asset);

                mTags = Utils.concatArray(mTags, getJsonArrayTags(asset));
            }
        }
    }

    /**
     * Entries equal to StringRealm("") are removed from the list returned by getRealmTags. The
     * method returns null when that list is null, and an empty array if building the JSON fails.
     */
    private JSONArray getJsonArrayTags(AssetGeneric asset) {
        try {
            List<StringRealm> realmTags = asset.getRealmTags();
            if (realmTags != null) {
                realmTags.remove(new StringRealm(""));
            }
            return realmTags != null ?
                    new JSONArray(Utils.toJsonArray(realmTags.toArray(new StringRealm[realmTags.size()])))
                    : null;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new JSONArray();
    }

    /**
     * Builds the tag map in stages: a header list for each unique tag, then untagged assets under
     * "uncategorized", then each tagged asset under every tag it carries. An asset with two tags
     * therefore appears in two lists. If any exception occurs, it is printed and the map is left
     * partly built.
     */
    private void applyData() {
        populateSpinnerWithFilterableTags();

        mAssetMap = new TreeMap<>();

        try {
            for (int i = 0; i < mUniqueTags.size(); i++) {
                String tagValue = mUniqueTags.get(i);
                AssetGeneric assetGeneric = new AssetGeneric();
                assetGeneric.setId(tagValue);

                mAssetMap.put(tagValue, new ArrayList<AssetGeneric>());
                mAssetMap.get(tagValue).add(assetGeneric);
            }

            // Process assets without tags
            for (int i = 0; i < mAssets.size(); i++) {
                List<StringRealm> categoryTags = mAssets.get(i).getRealmTags();
                if (categoryTags != null && Arrays.toString(categoryTags.toArray(new StringRealm[categoryTags.size()])).contains("[]")) {
                    // This get never returns null, because getAllTags always includes the
                    // uncategorized label in mUniqueTags. An asset counts as untagged when the
                    // printed form of its tag list contains "[]".
                    mAssetMap.get(mUncategorized).add(mAssets.get(i));
                }
            }

            // Process assets with tags
            for (int i = 0; i < mUniqueTags.size(); i++) {
                String tag = mUniqueTags.get(i);

                for (int j = 0; j < mAssets.size(); j++) {
                    List<StringRealm> categoryTags = mAssets.get(j).getRealmTags();
                    if (categoryTags == null) {
                        continue;
                    } else if (categoryTags.contains(new StringRealm("[]"))) {
                        continue;
                    }
                    if (categoryTags.contains(new StringRealm(tag))) {
                        mAssetMap.get(tag).add(mAssets.get(j));
                    }
                }
            }

            // Two keys means exactly one real tag plus "uncategorized". In that case the untagged
            // assets lose their header and move under the mAll key.
            if (mAssetMap.keySet().contains(mUncategorized) && mAssetMap.keySet().size() == 2) {
                // remove header data
                mAssetMap.get(mUncategorized).remove(0);
                // only category
                mAssetMap.put(mAll, mAssetMap.get(mUncategorized));
                mAssetMap.remove(mUncategorized);
                mUniqueTags.remove(mUncategorized);
            }

            // If only header data is stored, then it's not applicable
            if (mAssetMap.containsKey(mUncategorized) && mAssetMap.get(mUncategorized).size() == 1) {
                mAssetMap.remove(mUncategorized);
                mUniqueTags.remove(mUncategorized);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void populateSpinnerWithFilterableTags() {
        // The cast succeeds only if Utils.sortList returns an ArrayList.
        mUniqueTags = (ArrayList<String>) Utils.sortList(getAllTags(mTags));
    }

    /**
     * Returns an empty list until applyData has built the map.
     */
    @SuppressWarnings("ConstantConditions")
    private List<AssetGeneric> getAssetArray(String category, FilterViewAllViewModel.Filter filter) {
        if (mAssetMap == null) return Collections.emptyList();

        List<AssetGeneric> assets;

        // For "all" or an empty category, every list is merged in key order. Header entries (null
        // key) and repeats are skipped, so an asset with several tags appears once.
        if (category.equalsIgnoreCase(mAll) || category.equalsIgnoreCase("")) {
            assets = new ArrayList<>();

            for (Map.Entry<String, ArrayList<AssetGeneric>> mapEntry : mAssetMap.entrySet()) {
                for (AssetGeneric assetUnit : mapEntry.getValue()) {
                    if (assetUnit.getKey() != null && !assets.contains(assetUnit)) {
                        assets.add(assetUnit);
                    }
                }
            }
        } else {
            // A named category returns the map's own list, header included, so the sorts below
            // reorder the stored list. An unknown category gives an empty list.
            assets = mAssetMap.get(category);
            if (assets == null) {
                assets = Collections.emptyList();
            }
        }

        // Sorts by type string, then inserts a header before each run of one type. The boundary
        // check ignores case, and the header text is the translated plural name when one exists,
        // otherwise the raw type. For example, types pdf, pdf, video become PdfHeader, pdf, pdf,
        // VideoHeader, video. Assets with a null type at the start get no header.
        if (filter== FilterViewAllViewModel.Filter.TYPE) {
            // Sort assets by Type
            Collections.sort(assets, (t0, t1) -> {
                String type0 = t0.getType();
                String type1 = t1.getType();

                if (type0 == null) return -1;
                else if (type1 == null) return 1;

                return type0.compareTo(type1);
            });

            // Add headers
            List<AssetGeneric> assetsNext = new ArrayList<>();
            String currentType = null;
            for (AssetGeneric asset : assets) {
                if ((currentType == null && asset.getType() != null) ||
                        (currentType != null && !currentType.equalsIgnoreCase(asset.getType()))) {
                    currentType = asset.getType();
                    AssetGeneric newHeader = new AssetGeneric();

                    int assetTypeId = AssetTypes.getPluralAssetTypeResource(currentType);

                    if (assetTypeId != 0) {
                        newHeader.setId(LocalizationManager.translate(mContext.getResources().getString(assetTypeId)));
                    } else {
                        newHeader.setId(currentType);
                    }

                    assetsNext.add(newHeader);
                }
                assetsNext.add(asset);
            }
            assets = assetsNext;
        } else {
            // Sort assets by the selected filter
            Collections.sort(assets, (t0, t1) -> {
                if (t0.getKey() == null) return t1.getKey() == null ? 0 : -1;
                if (t1.getKey() == null) return 1;

                switch (filter) {
                    case ALPHABETICAL:
                        String title0 = t0.getTitle();
                        String title1 = t1.getTitle();

                        if (title0 == null) return -1;
                        else if (title1 == null) return 1;

                        return title0.compareToIgnoreCase(title1);
                    case CHRONOLOGICAL:
                        String createdDate0 = t0.getCreatedDate();
                        String createdDate1 = t1.getCreatedDate();

                        if (createdDate0 == null) return -1;
                        else if (createdDate1 == null) return 1;

                        double stamp0 = LocalizationUtils.getMillis(createdDate0);
                        double stamp1 = LocalizationUtils.getMillis(createdDate1);

                        return Double.compare(stamp0, stamp1);
                    default:
                        return 0;
                }
            });
        }

        return assets;
    }

    //==============================================================================================
    //    RxJava
    //==============================================================================================

    private Observable<List<AssetGeneric>> getAssetsSingle(AssetSection section) {
        // Emits the database result once and then completes. An error is passed to onError only
        // while the subscriber is still attached; otherwise it is just printed.
        return Observable.create(new ObservableOnSubscribe<List<AssetGeneric>>() {
            @Override
            public void subscribe(ObservableEmitter<List<AssetGeneric>> emitter) {
                List<AssetGeneric> assets;
                try {
                    assets = getAssetsFromDb(section);

                    emitter.onNext(assets);
                    emitter.onComplete();
                } catch (Exception e) {
                    if (!emitter.isDisposed()) {
                        emitter.onError(e);
                    } else {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private List<AssetGeneric> getAssetsFromDb(AssetSection section) {
        // Queries by the lowercase asset type and the section tag, so getAssets and getTags read
        // the same set of assets.
        return mDataManager.getAssetsGeneric(
                section.getAssetTypeLowerCase(),
                Integer.MAX_VALUE,
                section.getTag());
    }

    @Override
    public void detachView() {
        super.detachView();

        if (mDisposable != null && !mDisposable.isDisposed()) {
            // clear disposes the current subscriptions but leaves the container usable, so the
            // presenter can add new ones after it is attached again.
            mDisposable.clear();
        }
    }

}
