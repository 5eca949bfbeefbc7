/*
 * Keeps the signed-in or guest user's session in one SharedPreferences file through small get/put
 * helpers, so every accessor reads or writes the store directly and holds no copy in memory.
 * getInstance must run first, because it supplies the context that the prefs getter needs. API
 * results come in through setUserDetails and setUserSettings, which overwrite the stored account,
 * profile and feature flags. createRandomUser, editUser and checkUserAccess call the API and write
 * their outcome back through those same setters, while changeCustomField stores locally before
 * uploading.
 */
package com.renlenor.mybuilder.data.managers

import android.content.Context
import android.content.SharedPreferences
import com.renlenor.mybuilder.App
import com.renlenor.mybuilder.data.remote.users.CheckLoginResult
import com.renlenor.mybuilder.data.remote.users.CheckUser
import com.renlenor.mybuilder.enums.ShareAccountType
import com.renlenor.mybuilder.features.launch_steps.data.launch_step.RequestStatus
import com.renlenor.mybuilder.utils.Utils
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.UUID

/**
 * The session: the logged-in (or guest) user's details, features and settings, kept in the
 * "UserPreferences" SharedPreferences beside the user custom fields (see AppConfigManager.set).
 * A stored site id means somebody is logged in.
 */
object UserManager {

    private const val USER = "UserPreferences"
    private const val FREE_SHARES = "mytools_app_free_shares_available" // ShareManager.FREE_SHARES
    private lateinit var context: Context
    /**
     * Looked up on every access rather than held; touching it before getInstance throws
     * UninitializedPropertyAccessException from the lateinit context.
     */
    private val prefs: SharedPreferences get() = context.getSharedPreferences(USER, Context.MODE_PRIVATE)

    @JvmStatic
    fun getInstance(context: Context): UserManager {
        // Keeps the application context rather than the caller's, so an Activity passed in isn't
        // held by this object.
        this.context = context.applicationContext
        return this
    }

    private fun get(key: String): String? = prefs.getString(key, null)
    /**
     * apply updates the in-memory values at once and writes to disk in the background, so a get
     * right after a put sees the new value; a null value removes the key.
     */
    private fun put(key: String, value: String?) = prefs.edit().putString(key, value).apply()
    /**
     * A key never written reads as def, which is false unless a caller passes true.
     */
    private fun flag(key: String, def: Boolean = false) = prefs.getBoolean(key, def)
    private fun setFlag(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    // region account

    @JvmStatic fun getUsername() = get("username")
    @JvmStatic fun setUsername(username: String?) = put("username", username)
    /**
     * The JvmName on both accessors keeps the property's JVM methods from clashing with the
     * getUsername and setUsername functions.
     */
    var username: String?
        @JvmName("username") get() = getUsername()
        @JvmName("username") set(value) = setUsername(value)
    @JvmStatic fun getPassword() = get("password")
    @JvmStatic fun setPassword(password: String?) = put("password", password)
    @JvmStatic fun getEmail() = get("email")
    @JvmStatic fun setEmail(email: String?) = put("email", email)
    val email: String? @JvmName("email") get() = getEmail()
    @JvmStatic fun setLogin(login: String?) = put("login", login)
    @JvmStatic fun getSiteId() = get("site_id")
    @JvmStatic fun setSiteId(siteId: String?) = put("site_id", siteId)
    @JvmStatic fun getDistributorId() = get("distributor_id")
    @JvmStatic fun setDistributorId(distributorId: String?) = put("distributor_id", distributorId)
    @JvmStatic fun isUserAnonymous() = flag("user_anonymous")
    @JvmStatic fun setUserAnonymous(anonymous: Boolean) = setFlag("user_anonymous", anonymous)
    /** The guest that InitialScreenActivity creates is the default user. */
    @JvmStatic fun isDefaultUser() = isUserAnonymous()
    @JvmStatic fun isRequireAcceptConditions() = flag("require_accept_conditions")
    @JvmStatic fun setRequireAcceptConditions(require: Boolean) = setFlag("require_accept_conditions", require)
    @JvmStatic fun isFingerprintAuthEnabled() = flag("fingerprint_auth")
    @JvmStatic fun setFingerprintAuthEnabled(enabled: Boolean) = setFlag("fingerprint_auth", enabled)
    @JvmStatic fun setHasMobileAccess(hasAccess: Boolean) = setFlag("mobile_access", hasAccess)
    @JvmStatic fun getSubscriptionLevel() = get("subscription_level")
    @JvmStatic fun setSubscriptionLevel(level: String?) = put("subscription_level", level)
    @JvmStatic fun getReferredBy() = get("referred_by")
    @JvmStatic fun setReferredBy(referredBy: String?) = put("referred_by", referredBy)
    /**
     * A missing key gives ShareAccountType.Unknown; a stored string is turned back with valueOf,
     * so it must be a constant name as setAccountType writes it.
     */
    @JvmStatic fun getAccountType() = get("account_type")?.let { ShareAccountType.valueOf(it) } ?: ShareAccountType.Unknown
    @JvmStatic fun setAccountType(type: ShareAccountType?) = put("account_type", type?.name)
    /**
     * Kept as a string; a missing or non-numeric value, e.g. "abc", reads as 0.
     */
    @JvmStatic fun getFreeSharesCount() = get(FREE_SHARES)?.toIntOrNull() ?: 0
    @JvmStatic fun setFreeSharesCount(count: Int) = put(FREE_SHARES, count.toString())
    /** The API configuration says whether guests may share. */
    @JvmStatic fun isAllowAnonymous() = context.getSharedPreferences("AppConfig", Context.MODE_PRIVATE).getString("allow_anonymous_user", null) in setOf("1", "true")
    /**
     * Read from the AppConfig file, not this user's file, so no setter here changes it.
     */
    @JvmStatic fun getAndroidUrl(): String? = context.getSharedPreferences("AppConfig", Context.MODE_PRIVATE).getString("url_android", null)

    // endregion

    // region profile

    @JvmStatic fun getFirstName() = get("first_name")
    @JvmStatic fun setFirstName(firstName: String?) = put("first_name", firstName)
    @JvmStatic fun getLastName() = get("last_name")
    @JvmStatic fun setLastName(lastName: String?) = put("last_name", lastName)
    @JvmStatic fun setPhone(phone: String?) = put("phone", phone)
    @JvmStatic fun getDisplayName() = get("display_name")
    @JvmStatic fun setDisplayName(name: String?) = put("display_name", name)
    @JvmStatic fun getDisplayEmail() = get("display_email")
    @JvmStatic fun setDisplayEmail(email: String?) = put("display_email", email)
    @JvmStatic fun getDisplayPhone() = get("display_phone")
    @JvmStatic fun setDisplayPhone(phone: String?) = put("display_phone", phone)
    @JvmStatic fun getDisplayBio() = get("display_bio")
    @JvmStatic fun setDisplayBio(bio: String?) = put("display_bio", bio)
    /** The photo picked on this device, if any (packageName is the app's own). */
    @JvmStatic fun getAvatar(packageName: String): String? = get("avatar")?.takeIf { it.isNotEmpty() }
    @JvmStatic fun setAvatar(avatar: String?) = put("avatar", avatar)
    @JvmStatic fun getAvatarHttp() = get("avatar_http")
    @JvmStatic fun setAvatarHttp(url: String?) = put("avatar_http", url)
    @JvmStatic fun getAvatarHttps() = get("avatar_https")
    @JvmStatic fun setAvatarHttps(url: String?) = put("avatar_https", url)
    @JvmStatic fun getTimezone() = get("timezone")
    @JvmStatic fun setTimezone(timezone: String?) = put("timezone", timezone)
    /** The same custom field as AppConfigManager.LANGUAGE_ID. */
    @JvmStatic fun getDisplayLanguage() = AppConfigManager.LANGUAGE_ID()
    @JvmStatic fun setDisplayLanguage(language: String?) = AppConfigManager.LANGUAGE_ID(language)
    @JvmStatic fun setDefaultLanguage(language: String?) = put("default_language", language)
    @JvmStatic fun getUserStateModifiedAt() = get("user_state_modified_at")
    @JvmStatic fun setUserStateModifiedAt(modifiedAt: String?) = put("user_state_modified_at", modifiedAt)

    /**
     * Of these address properties, setUserSettings refreshes only country from the API record.
     */
    @JvmStatic var address1: String?
        get() = get("address1")
        set(value) = put("address1", value)
    @JvmStatic var address2: String?
        get() = get("address2")
        set(value) = put("address2", value)
    @JvmStatic var city: String?
        get() = get("city")
        set(value) = put("city", value)
    @JvmStatic var state: String?
        get() = get("state")
        set(value) = put("state", value)
    @JvmStatic var zip: String?
        get() = get("zip")
        set(value) = put("zip", value)
    @JvmStatic var country: String?
        get() = get("country")
        set(value) = put("country", value)

    // endregion

    // region features

    @JvmStatic fun isShowSamples() = flag("show_samples")
    @JvmStatic fun isShowSampleCredits() = flag("show_sample_credits")
    @JvmStatic fun isDripSmsEnabled() = flag("drip_sms")
    @JvmStatic fun isDripsAllowed() = flag("drips_allowed")
    @JvmStatic fun isChangeDistributorId() = flag("change_distributor_id")
    @JvmStatic fun isLearnEnabled() = flag("learn_enabled")
    @JvmStatic val isAllowSameRecipientAndReturnAddress get() = flag("allow_same_recipient_and_return_address")

    // endregion

    // region settings

    /** The contacts' sort column, from the "contact_display_order" custom field. */
    @JvmStatic fun getPeopleSort() = if (getPeopleSortIndex() == 1) "last_name" else "first_name"
    /**
     * Only the exact value "Last, First" gives 1; any other value or none gives 0, so
     * getPeopleSort falls back to first_name.
     */
    @JvmStatic fun getPeopleSortIndex() = if (get("contact_display_order") == "Last, First") 1 else 0
    /**
     * Defaults to true, so cellular data is used until it is turned off.
     */
    @JvmStatic fun isCellularDataEnabled() = flag("use_cellular_data", true)
    @JvmStatic fun enableUseCellularData(enabled: Boolean) = setFlag("use_cellular_data", enabled)
    @JvmStatic fun isSyncCompleted() = flag("sync_completed")
    @JvmStatic fun setSyncCompleted(completed: Boolean) = setFlag("sync_completed", completed)
    /**
     * Stored as an int; syncProgress reads 0 when it was never set.
     */
    @JvmStatic fun setSyncProgress(page: Int) = prefs.edit().putInt("sync_progress", page).apply()
    var syncProgress: Int
        @JvmName("syncProgress") get() = prefs.getInt("sync_progress", 0)
        @JvmName("syncProgress") set(value) = setSyncProgress(value)
    /**
     * Reads 0 until a first sync time is stored.
     */
    @JvmStatic var lastSyncTime: Long
        get() = prefs.getLong("last_sync_time", 0)
        set(value) = prefs.edit().putLong("last_sync_time", value).apply()

    // region from the API

    /** Starts the session of a log in: the site, the user and the credentials that logged in. */
    @JvmStatic
    fun setUserDetails(context: Context?, result: CheckLoginResult, username: String?, password: String?, subscriptionLevel: String?) {
        // Passes null for email, so the stored email is kept rather than overwritten.
        setUserDetails(context, result, username, null, password, subscriptionLevel)
        // a log in with the account's password: no guest any more
        if (result.success != null) setUserAnonymous(false)
    }

    @JvmStatic
    fun setUserDetails(context: Context?, result: CheckLoginResult, username: String?, email: String?, password: String?, subscriptionLevel: String?) {
        // A failed log in, with no success block, returns here and leaves every stored value as it
        // was.
        val details = result.success ?: return
        // Runs first because it stores user.username and user.subscriptionLevel, which the lines
        // below may then override.
        details.user?.let { setUserSettings(it) }
        setSiteId(details.siteId)
        setRequireAcceptConditions(details.isRequireAcceptConditions)
        // A null username or email keeps whatever setUserSettings just stored.
        if (username != null) setUsername(username)
        if (email != null) setEmail(email)
        // Written even when null, which removes the stored password.
        setPassword(password)
        // The caller's level is only a fallback: when the user record gives no level, a guest from
        // createRandomUser gets "free"; a level the record sent is kept.
        if (getSubscriptionLevel().isNullOrEmpty()) setSubscriptionLevel(subscriptionLevel)
    }

    /** The user's record and features, as users/check and the log in send them. */
    @JvmStatic
    fun setUserSettings(user: CheckUser) {
        // Every profile field is overwritten, so one the record leaves null removes the stored
        // value.
        setUsername(user.username)
        setDistributorId(user.distributorId)
        setFirstName(user.firstName)
        setLastName(user.lastName)
        setEmail(user.email)
        setDisplayName(user.displayName)
        setDisplayEmail(user.displayEmail)
        setDisplayPhone(user.displayPhone)
        setDisplayBio(user.displayBio)
        setAvatarHttp(user.imageUrl)
        setAvatarHttps(user.imageUrlHttps)
        setTimezone(user.timezone)
        setSubscriptionLevel(user.subscriptionLevel)
        setReferredBy(user.referredBy)
        country = user.country
        // Without a features block the profile is still saved, but every feature flag keeps its
        // previous value.
        val features = user.features ?: return
        setFlag("show_samples", features.isSamplesEnabled)
        setFlag("show_sample_credits", features.isMyshipNoAllowanceRequired)
        setFlag("allow_same_recipient_and_return_address", features.isAllowMyshipOrdersToUserAddress)
        // Only a value of 2 turns these flags on; 0, 1 or any other value clears them.
        setFlag("drip_sms", features.dripSms == 2)
        setFlag("change_distributor_id", features.changeDistributorId == 2)
        setFlag("drips_allowed", features.drip == 2L)
        setFlag("learn_enabled", features.training == 2L)
        setHasMobileAccess(features.mobileApp == 2L)
    }

    // endregion

    /**
     * Adds a guest user with a random username and password and logs it in: its session is kept
     * like any other (InitialScreenActivity marks it anonymous).
     */
    @JvmStatic
    fun createRandomUser(): Observable<RequestStatus> {
        // "guest_" plus the first 12 of the UUID's 32 hex digits, giving an 18-character name.
        val username = "guest_" + UUID.randomUUID().toString().replace("-", "").substring(0, 12)
        val password = UUID.randomUUID().toString()
        // Stored before the request so getEmail can supply it below; it stays stored even if
        // adding the user fails.
        setEmail("$username@example.com")
        val api = App.getApiManager().apiService
        // A status with no requestSuccess is passed on without logging in; otherwise the new
        // credentials log in and the addUser status is emitted once the session is saved.
        return api.addUser(mapOf("username" to username, "password" to password, "email" to getEmail()!!))
                .flatMap { status ->
                    if (status.requestSuccess == null) Observable.just(status)
                    else api.getLoginDetails(username, password).map { result ->
                        setUserDetails(App.instance, result, username, password, "free")
                        // The five-argument setUserDetails clears the anonymous flag, so marking
                        // this user as a guest has to happen after this stream emits.
                        status
                    }
                }
    }

    /** Saves the user's account details with the API and, once saved, here. */
    @JvmStatic
    fun editUser(firstName: String?, lastName: String?, email: String?, phone: String?, password: String?, distributorId: String?): Observable<RequestStatus> {
        // A linked map keeps the fields in this order; phone is sent twice, as phone and
        // display_phone.
        val fields = linkedMapOf("first_name" to firstName, "last_name" to lastName, "email" to email,
                "phone" to phone, "display_phone" to phone, "password" to password, "updated_distributor_id" to distributorId)
        // Null or empty arguments are dropped, so those server values stay unchanged; e.g. only a
        // first name and email give a two-field request.
        return App.getApiManager().apiService.editUser(fields.filterValues { !it.isNullOrEmpty() }.mapValues { it.value!! })
                .doOnNext { status ->
                    if (status.requestSuccess != null) {
                        // Stored only after the API reports success and only for non-empty
                        // arguments; the phone goes to display_phone, and the distributor id isn't
                        // stored here.
                        if (!firstName.isNullOrEmpty()) setFirstName(firstName)
                        if (!lastName.isNullOrEmpty()) setLastName(lastName)
                        if (!email.isNullOrEmpty()) setEmail(email)
                        if (!phone.isNullOrEmpty()) setDisplayPhone(phone)
                        if (!password.isNullOrEmpty()) setPassword(password)
                    }
                }
    }

    /** Checks with the API that the stored log in still holds; one the API refuses is logged out. */
    @JvmStatic
    fun checkUserAccess(context: Context) {
        // With no stored username there is nothing to check.
        val username = getUsername() ?: return
        try {
            // blockingFirst waits on the calling thread for the first login result; a missing
            // password is sent as an empty string.
            val result = App.getApiManager().apiService.getLoginDetails(username, getPassword() ?: "").blockingFirst()
            // A refusal restarts the app through Utils.relaunchApplication; an accepted log in
            // refreshes the stored session with the same credentials and level.
            if (result.success == null) Utils.relaunchApplication(context)
            else setUserDetails(context, result, username, null, getPassword(), getSubscriptionLevel())
        } catch (e: Exception) {
            // Network or parse errors are only printed, so the stored session stays as it was.
            e.printStackTrace()
        }
    }

    /** Stores a user custom field and saves it with the API. */
    @JvmStatic
    fun changeCustomField(name: String, value: String?) {
        // Saved locally first and kept even when the upload fails; a null value is sent as an
        // empty string.
        AppConfigManager.set(name, value)
        // The request runs on the io scheduler and nothing waits for it; errors are only printed.
        App.getApiManager().apiService.addCustomField(name, value ?: "")
                .subscribeOn(Schedulers.io())
                .subscribe({}, { it.printStackTrace() })
    }

    // endregion
}
