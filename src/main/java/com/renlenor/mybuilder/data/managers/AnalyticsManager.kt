package com.renlenor.mybuilder.data.managers

import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics
import com.renlenor.mybuilder.App
import com.renlenor.mybuilder.data.local.AssetGeneric
import com.renlenor.mybuilder.data.remote.Asset
import com.renlenor.mybuilder.features.samples.data.Sample

/** Utility class providing analytics access. */
object AnalyticsManager {

    private var firebaseAnalytics: FirebaseAnalytics = App.getInstance().firebaseAnalytics

    /** Log a `like asset` event. */
    fun likeAsset(asset: Asset) {
        val wrappedAsset = AssetGeneric(asset)
        logAsset(wrappedAsset, "asset_like")
    }

    /** Log a `like asset` event. */
    fun likeAsset(sample: Sample) {
        val asset = Asset()
        asset.id = sample.id
        asset.title = sample.title
        asset.type = "myship_asset"
        val wrappedAsset = AssetGeneric(asset)
        logAsset(wrappedAsset, "asset_like")
    }

    /** Log a `download asset` event. */
    fun downloadAsset(asset: Asset) {
        val wrappedAsset = AssetGeneric(asset)
        logAsset(wrappedAsset, "asset_download")
    }

    /** Log a `preview asset` event. */
    fun previewAsset(asset: Asset) {
        val wrappedAsset = AssetGeneric(asset)
        logAsset(wrappedAsset, "asset_preview")
    }

    /** Log a `preview asset` event. */
    fun previewAsset(asset: Sample) {
        val wrappedAsset = AssetGeneric(asset)
        logAsset(wrappedAsset, "asset_preview")
    }

    /** Log a `view asset` event. */
    fun viewAsset(asset: AssetGeneric?) {
        logAsset(asset, "asset_view")
    }

    /** Log a `view asset` event. */
    fun viewSample(sample: Sample) {
        val asset = Asset()
        asset.id = sample.id
        asset.title = sample.title
        asset.type = "myship_asset"
        val wrappedAsset = AssetGeneric(asset)
        logAsset(wrappedAsset, "asset_view")
    }

    private fun logAsset(asset: AssetGeneric?, type: String) {
        if (asset == null) {
            return
        }

        val params = Bundle()
        params.putString("id", asset.id)
        params.putString("title", asset.title)
        params.putString("type", asset.type)

        firebaseAnalytics.logEvent(type, params)
    }

    /** Log a `video watched` event. */
    fun logVideo(id: String, title: String, total: String, watched: String) {
        val params = Bundle()
        params.putString("id", id)
        params.putString("title", title)
        params.putString("total_length", total)
        params.putString("watched_length", watched)

        firebaseAnalytics.logEvent("video_watched", params)
    }

    /** Log a `swipe on swipe` event. */
    fun swipeOnSwipe(type: String) {
        swipe(type, "swipe_on_swipe")
    }

    /** Log a `swipe on listing` event. */
    fun swipeOnListing(type: String) {
        swipe(type, "swipe_on_listing")
    }

    /** Log a `swipe on details` event. */
    fun swipeOnDetails(type: String) {
        swipe(type, "swipe_on_details")
    }

    fun swipe(type: String, swipe: String) {
        val params = Bundle()
        params.putString(FirebaseAnalytics.Param.VALUE, type)

        firebaseAnalytics.logEvent(swipe, params)
    }

    /** Log a `top search` event. */
    fun topSearch() {
        firebaseAnalytics.logEvent("top_search", null)
    }

    /** Log a `view all` event. */
    fun viewAll(type: String) {
        val params = Bundle()
        params.putString("type", type)

        firebaseAnalytics.logEvent("view_all", params)
    }

    /** Log a `banner click` event. */
    fun bannerClick(id: String, title: String) {
        val params = Bundle()
        params.putString("id", id)
        params.putString("title", title)

        firebaseAnalytics.logEvent("banner_click", params)
    }

    /** Log a `contact details` event. */
    fun contactShareMedia() {
        logContactDetails("share_media")
    }

    /** Log a `contact details` event. */
    fun contactCampaigns() {
        logContactDetails("campaigns")
    }

    /** Log a `contact details` event. */
    fun contactFeed() {
        logContactDetails("feed")
    }

    /** Log a `contact details` event. */
    fun contactEdit() {
        logContactDetails("edit_contact")
    }

    /** Log a `contact details` event. */
    fun contactShare() {
        logContactDetails("share_contact")
    }

    /** Log a `contact details` event. */
    fun logContactDetails(type: String) {
        val params = Bundle()
        params.putString(FirebaseAnalytics.Param.VALUE, type)

        firebaseAnalytics.logEvent("contact_details", params)
    }

    /** Log a `contacts sync` event. */
    fun logContactsSync(type: String) {
        val params = Bundle()
        params.putString(FirebaseAnalytics.Param.VALUE, type)
        params.putString("distributor_id", UserManager.getDistributorId())

        firebaseAnalytics.logEvent("contacts_sync", params)
    }

    fun businessLinkOpen(tile: String, title: String) {
        val params = Bundle()
        params.putString("tile", tile)
        params.putString("title", title)

        firebaseAnalytics.logEvent("business_link_open", params)
    }

    /** Log a `settings` event. */
    fun settingsAccount() {
        settings(SETTINGS_ACCOUNT)
    }

    /** Log a `settings` event. */
    fun settingsMarket() {
        settings(SETTINGS_MARKET)
    }

    /** Log a `settings` event. */
    fun settingsQuickSwipe() {
        settings(SETTINGS_QUICK_SWIPE)
    }

    /** Log a `settings` event. */
    fun settingsQuickFeed() {
        settings(SETTINGS_QUICK_FEED)
    }

    /** Log a `settings` event. */
    fun settingsQuickPeople() {
        settings(SETTINGS_QUICK_PEOPLE)
    }

    /** Log a `settings` event. */
    fun settingsShareSetup() {
        settings(SETTINGS_SHARE_SETUP)
    }

    /** Log a `settings` event. */
    fun settingsDisplayOrder() {
        settings(SETTINGS_DISPLAY_ORDER)
    }

    /** Log a `settings` event. */
    fun settingsHidden() {
        settings(SETTINGS_HIDDEN)
    }

    /** Log a `settings` event. */
    fun settingsNotifications() {
        settings(SETTINGS_NOTIFICATIONS)
    }

    /** Log a `settings` event. */
    fun settingsNextStep() {
        settings(SETTINGS_NEXT_STEP)
    }

    /** Log a `settings` event. */
    fun settingsShareApp() {
        settings(SETTINGS_SHARE_APP)
    }

    /** Log a `settings` event. */
    fun settingsSupport() {
        settings(SETTINGS_SUPPORT)
    }

    /** Log a `settings` event. */
    fun settingsPrivacy() {
        settings(SETTINGS_PRIVACY_POLICY)
    }

    /** Log a `settings` event. */
    fun settingsClearCache() {
        settings(SETTINGS_CLEAR_CACHE)
    }

    /** Log a `settings` event. */
    fun settingsDeleteAccount() {
        settings(SETTINGS_DELETE_ACCOUNT)
    }

    /** Log a `contacts sync` event. */
    fun contactsSyncAll() {
        logContactsSync(SETTINGS_CONTACTS_SYNC_ALL)
    }

    /** Log a `contacts sync` event. */
    fun contactsSyncSelect() {
        logContactsSync(SETTINGS_CONTACTS_SYNC_SELECT)
    }

    /** Log a `contacts sync` event. */
    fun contactsSyncNone() {
        logContactsSync(SETTINGS_CONTACTS_SYNC_NONE)
    }

    /** Log a `time zone` event. */
    fun settingsTimezone() {
        settings(SETTINGS_TIMEZONE)
    }

    /** Log a `settings` event. */
    fun settings(type: String) {
        val params = Bundle()
        params.putString(FirebaseAnalytics.Param.VALUE, type)

        firebaseAnalytics.logEvent("settings_click", params)
    }

    private const val SETTINGS_CONTACTS_SYNC_ALL = "contacts_sync_all"
    private const val SETTINGS_CONTACTS_SYNC_SELECT = "contacts_sync_select"
    private const val SETTINGS_CONTACTS_SYNC_NONE = "contacts_sync_none"
    private const val SETTINGS_ACCOUNT = "account"
    private const val SETTINGS_MARKET = "market"
    private const val SETTINGS_QUICK_SWIPE = "quick_swipe"
    private const val SETTINGS_QUICK_FEED = "quick_feed"
    private const val SETTINGS_QUICK_PEOPLE = "quick_people"
    private const val SETTINGS_SHARE_SETUP = "share_setup"
    private const val SETTINGS_DISPLAY_ORDER = "display_order"
    private const val SETTINGS_HIDDEN = "hidden"
    private const val SETTINGS_NOTIFICATIONS = "notifications"
    private const val SETTINGS_NEXT_STEP = "next_step"
    private const val SETTINGS_SHARE_APP = "share_app"
    private const val SETTINGS_SUPPORT = "support"
    private const val SETTINGS_PRIVACY_POLICY = "privacy_policy"
    private const val SETTINGS_CLEAR_CACHE = "clear_cache"
    private const val SETTINGS_DELETE_ACCOUNT = "delete_account"
    private const val SETTINGS_TIMEZONE = "timezone"
}
