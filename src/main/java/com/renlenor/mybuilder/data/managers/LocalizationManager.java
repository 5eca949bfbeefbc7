/*
 * Translates UI strings through a process-wide singleton holding a JSON object of key-to-text
 * pairs. A read/write lock lets lookups run in parallel while replacing the map is exclusive. The
 * translation text is persisted as a string in AppConfigManager, and refreshTranslations parses
 * that string into the singleton, both when getInstance first creates it and whenever
 * applyTranslations runs. applyLanguagePreference chains the steps: use a stored translation if it
 * is long enough, otherwise download one for the language and site, then reload the in-memory map.
 * Lookups return the key itself when there is no map, no entry or a read error.
 */
package com.renlenor.mybuilder.data.managers;

import android.content.Context;
import android.util.Log;

import com.renlenor.mybuilder.App;
import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.data.remote.Translation;
import com.renlenor.mybuilder.data.remote.Translations;
import com.renlenor.mybuilder.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("WeakerAccess")
public class LocalizationManager {
    private static final String TAG = "LocalizationManager";
    /**
     * Read by translate without locking and assigned only in getInstance, so translate returns
     * keys unchanged until getInstance has run once.
     */
    private static LocalizationManager mInstance;

    private final ReadWriteLock readWriteLock = new ReentrantReadWriteLock();
    private final Lock readLock = readWriteLock.readLock();
    private final Lock writeLock = readWriteLock.writeLock();

    /**
     * Null until the first successful setTranslations; get treats null as having no translations.
     */
    private JSONObject mTranslationsMap;

    /**
     * Replaces the whole map in one write-locked assignment, storing the reference as given.
     */
    public void set(JSONObject translationsMap) {
        writeLock.lock();
        try {
            mTranslationsMap = translationsMap;
        } finally {
            writeLock.unlock();
        }
    }

    /**
     * Returns the mapped text, or the key itself when the map is null, lacks the key, or reading
     * it throws JSONException; readers share the lock but wait while set holds the write lock.
     */
    public String get(String key) {
        readLock.lock();
        try {
            return mTranslationsMap != null && mTranslationsMap.has(key) ?
                    mTranslationsMap.getString(key) : key;
        } catch (JSONException e) {
            // The exception is swallowed, finally releases the lock, and control falls through to
            // return the key.
            e.printStackTrace();
        } finally {
            readLock.unlock();
        }
        return key;
    }

    /**
     * Null or empty keys become ""; any other key goes through the singleton if one exists, so
     * "okay" with no map loaded yields "okay".
     */
    public static String translate(String key) {
        String translation;
        if (key != null && !key.isEmpty()) {
            LocalizationManager localizationManager = mInstance;
            if (localizationManager != null)
                translation = localizationManager.get(key);
            else
                translation = key;

            // Keeps the result non-null, falling back to the key.
            if (translation != null)
                key = translation;
            return key;
        }

        return "";
    }

    /**
     * The instance is created before refreshTranslations because setTranslations writes through
     * mInstance.
     */
    public static LocalizationManager getInstance() {
        if (mInstance == null) {
            mInstance = new LocalizationManager();
            refreshTranslations();
        }
        return mInstance;
    }

    /** The country of the device's locale, e.g. "US". */
    public static String getLocaleCountryCode() {
        return Locale.getDefault().getCountry();
    }

    /**
     * Requests the "assets" list when isReview is true and the "display" list otherwise, and hands
     * the language map to the data manager, whose Observable decides the result; a null response
     * or a missing success payload emits false.
     */
    public static Observable<Boolean> getDisplayLanguages(final Context context, final boolean isReview) {
        return App.getApiManager().getApiService()
                .getLanguages(isReview ? "assets" : "display")
                .switchMap(response -> {
                    if (response != null && response.getRequestSuccess() != null) {
                        Map<String, String> languages = response.getRequestSuccess().getLanguages();
                        return App.getDataManager()
                                .addTranslationsWithStatus(languages, isReview);
                    }
                    return Observable.just(false);
                });
    }

    /**
     * If the stored translation step emits false, the chain downloads one; either way it then
     * reloads the in-memory map, so the final emission comes from applyTranslations and is true
     * even when the download fell back to English.
     */
    public static Observable<Boolean> applyLanguagePreference(final Context context,
                                                              final String languageId) {
        return setTranslation(context, languageId)
                .switchMap(new Function<Boolean, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(Boolean result) throws Exception {
                        return result ? Observable.just(true) :
                                downloadTranslations(context, languageId);
                    }
                })
                .switchMap(new Function<Boolean, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(Boolean result) throws Exception {
                        return applyTranslations();
                    }
                });
    }

    /**
     * A null languageId means the configured language. Stored text of two characters or fewer,
     * such as "{}", counts as absent, so an empty JSON object leads to a download.
     */
    private static Observable<Boolean> setTranslation(Context context, String languageId) {
        if (languageId == null) languageId = AppConfigManager.LANGUAGE_ID();

        Translation translation = App.getDataManager().getTranslation(languageId);
        boolean result = translation != null
                && Utils.isValidString(translation.getTranslation())
                && translation.getTranslation().length() > 2;

        if (result) {
            // Config is updated when this method is called, not when the returned Observable is
            // subscribed.
            updateAppTranslation(context, translation);
            return Observable.just(true);
        }
        return Observable.just(false);
    }

    /**
     * The site id comes from the user profile, falling back to the bundled site_id resource; both
     * ids are copied into finals for the callback.
     */
    public static Observable<Boolean> downloadTranslations(final Context context,
                                                           String languageIdNew) {
        if (languageIdNew == null) languageIdNew = AppConfigManager.LANGUAGE_ID();

        String tempSiteId = UserManager.getSiteId();
        if (tempSiteId == null) tempSiteId = context.getString(R.string.site_id);
        final String siteId = tempSiteId;

        final String languageId = languageIdNew;
        return App.getApiManager().getApiService()
                .getAppTranslations(languageId, siteId)
                .switchMap(new Function<Translations, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(Translations translations) throws Exception {
                        if (translations != null && translations.getTranslationsMap() != null
                                && translations.getTranslationsMap().size() > 0) {

                            LinkedHashMap<String, String> map = translations.getTranslationsMap();
                            // Converts the ordered map to JSON text and stores it, then re-reads
                            // the stored record from the data manager and applies that one rather
                            // than the local object.
                            JSONObject jsonObject = new JSONObject(map);
                            Translation translation = new Translation(languageId, jsonObject.toString());
                            App.getDataManager().addTranslation(translation);

                            updateAppTranslation(context,
                                    App.getDataManager().getTranslation(languageId));
                            return Observable.just(true);
                        }

                        // An empty or missing map resets the language to English both in the
                        // user's display_language field and in local config, leaving the stored
                        // translation text as it was, and emits false.
                        UserManager.changeCustomField("display_language", "en");
                        AppConfigManager.LANGUAGE_ID("en");
                        AppConfigManager.LANGUAGE_NAME("English");
                        return Observable.just(false);
                    }
                });
    }

    /**
     * Persists the text first, then the language id, pushing it to the user's display_language
     * field only when it differs from the current id. An invalid id or title is logged and the
     * previous value is kept.
     */
    private static void updateAppTranslation(Context context, Translation translation) {
        AppConfigManager.TRANSLATIONS(translation.getTranslation());

        if (Utils.isValidString(translation.getId())) {
            if (translation.getId() != null &&
                    !AppConfigManager.LANGUAGE_ID().equals(translation.getId()))
                UserManager.changeCustomField("display_language", translation.getId());
            AppConfigManager.LANGUAGE_ID(translation.getId());
        } else
            Log.w(TAG, "ID IS NULL");

        if (Utils.isValidString(translation.getTitle()))
            AppConfigManager.LANGUAGE_NAME(translation.getTitle());
        else
            Log.w(TAG, "NAME IS NULL");
    }

    /**
     * Reloads the map from persisted text and emits true even if nothing was stored or parsing
     * failed.
     */
    public static Observable<Boolean> applyTranslations() {
        refreshTranslations();
        return Observable.just(true);
    }

    /**
     * A null stored string leaves the current map untouched.
     */
    private static void refreshTranslations() {
        String translations = AppConfigManager.TRANSLATIONS();
        if (translations != null)
            setTranslations(translations);
    }

    /**
     * Parse errors are printed and the previous map stays in place; mInstance must already exist.
     */
    private static void setTranslations(String translations) {
        try {
            mInstance.set(new JSONObject(translations));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
