/*
 * Keeps the app's settings in three SharedPreferences files behind one singleton that
 * getInstance(Context) builds over the application context. The get, put, flag and setFlag helpers
 * reach the files through the static instance field, whether the caller is static or not, so
 * getInstance(Context) must run before any accessor. Getters read one key with a fixed default,
 * and setters write it with apply(). Depending on the key, values are kept as strings, booleans,
 * ints, longs or JSON text.
 */
package com.renlenor.mybuilder.data.managers;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.renlenor.mybuilder.data.remote.LMSConfig;
import com.renlenor.mybuilder.data.remote.NfuszData;

import java.util.Date;
import java.util.List;

/**
 * The app's settings on SharedPreferences: "AppPreferences" holds the app's own flags, "UserPreferences"
 * the user's custom fields (as the API names them, see {@link #set}) and "AppConfig" the configuration
 * that the API sends (written by SharedPreferencesManager).
 */
public class AppConfigManager {

    public static final String _MASTER_USERNAME = "";
    public static final String _MASTER_PASSWORD = "";

    /**
     * These are the names of the three preference files; within one process the same name returns
     * the same SharedPreferences object.
     */
    private static final String APP = "AppPreferences";
    private static final String USER = "UserPreferences";
    private static final String CONFIG = "AppConfig";

    /**
     * Every static accessor shares this field. getInstance() returns it unchanged, so it is null
     * until getInstance(Context) has run.
     */
    public static AppConfigManager instance;

    /**
     * Only the application context is stored, so the singleton never holds an Activity.
     */
    private final Context context;

    private AppConfigManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static AppConfigManager getInstance(Context context) {
        // The existing manager is kept while the application context stays the same; a different
        // one builds a fresh manager. Any Context works as the argument, since only its
        // application context is stored.
        if (instance == null || instance.context != context.getApplicationContext()) instance = new AppConfigManager(context);
        return instance;
    }

    public static AppConfigManager getInstance() {
        return instance;
    }

    private SharedPreferences prefs(String type) {
        return context.getSharedPreferences(type, Context.MODE_PRIVATE);
    }

    /**
     * Because these helpers use the static field, a call through an older AppConfigManager object
     * still reads through the newest instance's context. Before getInstance(Context) has run, they
     * throw NullPointerException.
     */
    private static String get(String type, String key, String def) {
        return instance.prefs(type).getString(key, def);
    }

    private static void put(String type, String key, String value) {
        // apply() updates the in-memory values at once, so a following get sees the new value. It
        // writes to disk in the background without reporting errors.
        instance.prefs(type).edit().putString(key, value).apply();
    }

    private static boolean flag(String type, String key, boolean def) {
        return instance.prefs(type).getBoolean(key, def);
    }

    private static void setFlag(String type, String key, boolean value) {
        instance.prefs(type).edit().putBoolean(key, value).apply();
    }

    /** Stores a user custom field, as the API's quick launch and custom fields name it. */
    public static void set(String key, String value) {
        // Any key is accepted and written as a string into the user file next to the named fields
        // below. A key that matches one of them, such as market_id, overwrites it.
        put(USER, key, value);
    }

    // region market and languages (user custom fields)

    public static String MARKET_ID() { return get(USER, "market_id", ""); }
    public static void MARKET_ID(String id) { put(USER, "market_id", id); }
    public static String MARKET_URL() { return get(USER, "market_url", ""); }
    public static void MARKET_URL(String url) { put(USER, "market_url", url); }
    public static String MARKET_NAME() { return get(USER, "market_name", ""); }
    public static void MARKET_NAME(String name) { put(USER, "market_name", name); }
    /**
     * An unset display language falls back to "en" and "English", while the media language
     * defaults to an empty string.
     */
    public static String LANGUAGE_ID() { return get(USER, "display_language", "en"); }
    public static void LANGUAGE_ID(String id) { put(USER, "display_language", id); }
    public static String LANGUAGE_NAME() { return get(USER, "display_language_name", "English"); }
    public static void LANGUAGE_NAME(String name) { put(USER, "display_language_name", name); }
    public static String MEDIA_LANGUAGE_ID() { return get(USER, "current_media_language_locale", ""); }
    public static void MEDIA_LANGUAGE_ID(String id) { put(USER, "current_media_language_locale", id); }
    public static String MEDIA_LANGUAGE_NAME() { return get(USER, "current_media_language_name", ""); }
    public static void MEDIA_LANGUAGE_NAME(String name) { put(USER, "current_media_language_name", name); }
    /**
     * These social links and the safe-market list return null, not an empty string, when nothing
     * was stored.
     */
    public static String INSTAGRAM_URL() { return get(USER, "instagram_url", null); }
    public static String BLOG_URL() { return get(USER, "blog_url", null); }
    public static String TWITTER_URL() { return get(USER, "twitter_url", null); }
    public static String FACEBOOK_URL() { return get(USER, "facebook_url", null); }
    public static String SAFE_MARKET_COUNTRIES() { return get(USER, "safe_market_countries", null); }

    // endregion

    public static String TRANSLATIONS() { return get(APP, "translations", null); }
    public static void TRANSLATIONS(String translations) { put(APP, "translations", translations); }
    /**
     * The default is true, so a fresh install reports a data reset until something writes false.
     */
    public static boolean RESET_DATA() { return flag(APP, "reset_data", true); }
    public static void RESET_DATA(boolean reset) { setFlag(APP, "reset_data", reset); }
    public static boolean RESET_LANGUAGE() { return flag(APP, "reset_language", false); }
    public static void RESET_LANGUAGE(boolean reset) { setFlag(APP, "reset_language", reset); }
    public static boolean RESET_MY_TOOLS_DATA() { return flag(APP, "reset_my_tools_data", false); }
    public static void RESET_MY_TOOLS_DATA(boolean reset) { setFlag(APP, "reset_my_tools_data", reset); }
    public static boolean NO_SESSION() { return flag(APP, "no_session", false); }
    public static void NO_SESSION(boolean noSession) { setFlag(APP, "no_session", noSession); }
    /**
     * Holds milliseconds since the epoch from Date.getTime(), and 0 means it was never written.
     * The setter needs a non-null Date.
     */
    public static long USER_BACKGROUNDED() { return instance.prefs(APP).getLong("user_backgrounded", 0); }
    public static void USER_BACKGROUNDED(Date date) { instance.prefs(APP).edit().putLong("user_backgrounded", date.getTime()).apply(); }
    /**
     * A static route to the instance's push flag, which defaults to true.
     */
    public static boolean NOTIFICATIONS() { return instance.isPushNotificationEnabled(); }

    /**
     * Returns null when unset. TokenInterceptor then sends no Authorization header, and it skips
     * an empty string the same way.
     */
    public static String getJWT() { return get(APP, "jwt", null); }
    public static void setJWT(String jwt) { put(APP, "jwt", jwt); }

    public static void setCorporateFeed(List<?> corporateFeed) {
        // The list is serialized to JSON text with Gson; a null list is stored as the string
        // "null".
        put(APP, "corporate_feed", new Gson().toJson(corporateFeed));
    }

    public static boolean isAddToolsAccepted() { return flag(APP, "add_tools_accepted", false); }
    public static void setAddToolsAccepted(boolean accepted) { setFlag(APP, "add_tools_accepted", accepted); }
    public static boolean isShowAddToolsTutorial() { return flag(APP, "show_add_tools_tutorial", true); }
    public static void showAddToolsTutorial(boolean show) { setFlag(APP, "show_add_tools_tutorial", show); }
    public static boolean isFirstTimeOAuthDialog() { return flag(APP, "first_time_oauth_dialog", true); }
    public static void setFirstTimeOAuthDialog(boolean first) { setFlag(APP, "first_time_oauth_dialog", first); }

    // region configuration from the API

    /** The API host; the configuration's api_base_url, or the app's endpoint when none is set. */
    public String getApiUrl() { return get(CONFIG, "api_base_url", null); }
    /**
     * ApiRequest.buildApiEndpoint reads this key on each call, so its next call sees the new
     * value. Null or empty brings back the built-in endpoint.
     */
    public void setApiUrl(String apiUrl) { put(CONFIG, "api_base_url", apiUrl); }
    public String getMinimumVersion() { return get(CONFIG, "minimum_version", ""); }
    public String getSupportEmail() { return get(CONFIG, "contact_email", ""); }
    public String getSupportPhone() { return get(CONFIG, "contact_phone", ""); }
    public boolean isSocialSharingEnabled() { return flag(CONFIG, "enable_social_sharing", false); }
    /**
     * The value is stored as text and parsed on each call. Unset gives 0, and a non-numeric value
     * throws NumberFormatException.
     */
    public int getIasClientType() { return Integer.parseInt(get(CONFIG, "ias_client_type", "0")); }

    // endregion

    // region user custom fields

    public String getAccessToken() { return get(USER, "key_access_token", null); }
    public void setAccessToken(String accessToken) { put(USER, "key_access_token", accessToken); }
    /**
     * User fields are strings, so booleans are saved with Boolean.toString and read with
     * parseBoolean. "true" in any letter case gives true, while "1", "yes" or an unset key give
     * false.
     */
    public boolean isAccountCreated() { return Boolean.parseBoolean(get(USER, "key_account_created", "false")); }
    /**
     * Reads the same key as isAccountCreated.
     */
    public boolean getAccountCreated() { return isAccountCreated(); }
    public void setAccountCreated(boolean created) { put(USER, "key_account_created", Boolean.toString(created)); }
    public boolean isContactsDataPolicyAgreed() { return Boolean.parseBoolean(get(USER, "key_data_policy_agreed", "false")); }
    public void setContactsDataPolicyAgreed(boolean agreed) { put(USER, "key_data_policy_agreed", Boolean.toString(agreed)); }
    public String getUserUUID() { return get(USER, "user_uuid", null); }
    public void setUserUUID(String uuid) { put(USER, "user_uuid", uuid); }
    public String getUserCompletedNews() { return get(USER, "what_is_new_completed", ""); }
    public String getPws() { return get(USER, "pws", null); }
    /**
     * The JSON is decoded with a new Gson on each call, so a changed stored value shows at once.
     * With no key stored, Gson receives null and returns null.
     */
    public LMSConfig getLMSConfig() { return new Gson().fromJson(get(USER, "lms_config", null), LMSConfig.class); }
    /**
     * Read from the configuration file, unlike the user-file getters around it.
     */
    public NfuszData getNfuszData() { return new Gson().fromJson(get(CONFIG, "nfusz_data", null), NfuszData.class); }

    // endregion

    public String getPushToken() { return get(APP, "push_token", ""); }
    public void setPushToken(String token) { put(APP, "push_token", token); }
    /**
     * Push notifications default to on; email and SMS default to off.
     */
    public boolean isPushNotificationEnabled() { return flag(APP, "push_notification", true); }
    public void enablePushNotification(boolean enabled) { setFlag(APP, "push_notification", enabled); }
    public boolean isEmailNotificationEnabled() { return flag(APP, "email_notification", false); }
    public void enableEmailNotification(boolean enabled) { setFlag(APP, "email_notification", enabled); }
    public boolean isSmsNotificationEnabled() { return flag(APP, "sms_notification", false); }
    public void enableSmslNotification(boolean enabled) { setFlag(APP, "sms_notification", enabled); }

    public boolean isContactsAutoSync() { return flag(APP, "contacts_auto_sync", false); }
    public void setContactsAutoSync(boolean autoSync) { setFlag(APP, "contacts_auto_sync", autoSync); }
    public boolean isContactsSyncDecided() { return flag(APP, "contacts_sync_decided", false); }
    public void setContactsSyncDecided(boolean decided) { setFlag(APP, "contacts_sync_decided", decided); }
    public boolean isContactsSyncNotNow() { return flag(APP, "contacts_sync_not_now", false); }
    public void setContactsSyncNotNow(boolean notNow) { setFlag(APP, "contacts_sync_not_now", notNow); }
    public boolean isDeletedContactsSuccess() { return flag(APP, "deleted_contacts_success", false); }
    public void setDeletedContactsSuccess(boolean success) { setFlag(APP, "deleted_contacts_success", success); }

    public boolean isTimeFormat24h() { return flag(APP, "time_format_24h", false); }
    public void setTimeFormat(boolean is24h) { setFlag(APP, "time_format_24h", is24h); }
    /**
     * Automatic time zone defaults to on, and 24-hour format defaults to off.
     */
    public boolean isAutoTimeZone() { return flag(APP, "auto_time_zone", true); }
    public void setAutoTimeZone(boolean auto) { setFlag(APP, "auto_time_zone", auto); }

    public boolean isRefreshMedia() { return flag(APP, "refresh_media", false); }
    /**
     * Reads the same key as isRefreshMedia.
     */
    public boolean getRefreshMedia() { return isRefreshMedia(); }
    public void setRefreshMedia(boolean refresh) { setFlag(APP, "refresh_media", refresh); }
    public boolean isRefreshNewsFeed() { return flag(APP, "refresh_news_feed", false); }
    public void setRefreshNewsFeed(boolean refresh) { setFlag(APP, "refresh_news_feed", refresh); }
    public boolean isDownloadsUpdated() { return flag(APP, "downloads_updated", false); }
    public void setDownloadsUpdated(boolean updated) { setFlag(APP, "downloads_updated", updated); }
    public boolean isFavoritesUpdated() { return flag(APP, "favorites_updated", false); }
    public void setFavoritesUpdated(boolean updated) { setFlag(APP, "favorites_updated", updated); }
    public boolean isCreditsUpdated() { return flag(APP, "credits_updated", false); }
    public boolean getCreditsUpdated() { return isCreditsUpdated(); }
    public void setCreditsUpdated(boolean updated) { setFlag(APP, "credits_updated", updated); }

    public String getLastShareApp() { return get(APP, "last_share_app", null); }
    public void setLastShareApp(String app) { put(APP, "last_share_app", app); }
    public String getLastShareAsset() { return get(APP, "last_share_asset", null); }
    public void setLastShareAsset(String asset) { put(APP, "last_share_asset", asset); }
    public String getLastSlug() { return get(APP, "last_slug", null); }
    public void setLastSlug(String slug) { put(APP, "last_slug", slug); }
    /**
     * A plain int counter that callers read, change and write back through setSharedAssets.
     */
    public int getSharedAssets() { return prefs(APP).getInt("shared_assets", 0); }
    public void setSharedAssets(int count) { prefs(APP).edit().putInt("shared_assets", count).apply(); }
    public boolean isShowReviewDialog() { return flag(APP, "show_review_dialog", true); }
    public void setShowReviewDialog(boolean show) { setFlag(APP, "show_review_dialog", show); }
    public boolean showSocialComposeTutorial() { return flag(APP, "show_social_compose_tutorial", true); }
    public void showSocialComposeTutorial(boolean show) { setFlag(APP, "show_social_compose_tutorial", show); }
    public boolean isFacebookLoggedIn() { return flag(APP, "facebook_logged_in", false); }

    /** The app version that ran last. */
    public String getAppId() { return get(APP, "app_id", ""); }
    public void setAppId(String version) { put(APP, "app_id", version); }
    public long getUpdateNotificationNextTime() { return prefs(APP).getLong("update_notification_next_time", 0); }
    public void setUpdateNotificationNextTime(long time) { prefs(APP).edit().putLong("update_notification_next_time", time).apply(); }
    public boolean showContactsUpdate() { return flag(APP, "show_contacts_update", false); }
    public void showContactsUpdate(boolean show) { setFlag(APP, "show_contacts_update", show); }
    /**
     * Stored inverted: setContactsUpdateViewed(true) writes show_contacts_update=false, so
     * showContactsUpdate() returns false afterwards. The tutorial and samples setters below follow
     * the same rule.
     */
    public void setContactsUpdateViewed(boolean viewed) { setFlag(APP, "show_contacts_update", !viewed); }
    public boolean showContactsTutorial() { return flag(APP, "show_contacts_tutorial", true); }
    public void setContactsTutorialViewed(boolean viewed) { setFlag(APP, "show_contacts_tutorial", !viewed); }
    public boolean showNewsTutorial() { return flag(APP, "show_news_tutorial", true); }
    public void setNewsTutorialViewed(boolean viewed) { setFlag(APP, "show_news_tutorial", !viewed); }
    public boolean showSamplesUpdate() { return flag(APP, "show_samples_update", true); }
    public void setSamplesUpdateViewed(boolean viewed) { setFlag(APP, "show_samples_update", !viewed); }
    public boolean isSkipLaunchSteps() { return flag(APP, "skip_launch_steps", false); }
    public void setSkipLaunchSteps(boolean skip) { setFlag(APP, "skip_launch_steps", skip); }

    /**
     * The key records "viewed", so showCellularDialog negates it. getCellularDialogViewed negates
     * it again and returns the stored value.
     */
    public boolean showCellularDialog() { return !flag(APP, "cellular_dialog_viewed", false); }
    public boolean getCellularDialogViewed() { return !showCellularDialog(); }
    public void setCellularDialogViewed(boolean viewed) { setFlag(APP, "cellular_dialog_viewed", viewed); }
    /**
     * Only ever writes true; nothing in this class sets forced_cellular back to false.
     */
    public void forceCellularData() { setFlag(APP, "forced_cellular", true); }
    public boolean userHasForcedCellular() { return flag(APP, "forced_cellular", false); }

    /** A subscription is active while the in-app status says so or its grace period lasts. */
    public boolean isUserSubscribed() {
        // Either test is enough. With ias_subscribed false and a grace end 60000 ms after now, the
        // result is true, and it turns false once the clock passes that end. The default end of 0
        // never counts.
        return flag(APP, "ias_subscribed", false) || prefs(APP).getLong("ias_grace_period_end", 0) > System.currentTimeMillis();
    }

    public void setUserSubscribed(int iasStatus, long iasGracePeriodExpirationDate) {
        // Both keys go through one editor and one apply, so a reader never sees one without the
        // other. Only status 1 counts as subscribed; any other value stores false.
        prefs(APP).edit().putBoolean("ias_subscribed", iasStatus == 1).putLong("ias_grace_period_end", iasGracePeriodExpirationDate).apply();
    }
}
