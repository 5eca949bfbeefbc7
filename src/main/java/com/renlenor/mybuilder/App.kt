package com.renlenor.mybuilder

import android.app.Activity
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.PersistableBundle
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import androidx.core.content.ContextCompat
import android.util.Base64
import android.util.Log
import android.webkit.WebView
import com.crashlytics.android.Crashlytics
import com.google.firebase.analytics.FirebaseAnalytics
import com.renlenor.mybuilder.data.ApiRequest
import com.renlenor.mybuilder.data.database.ContactsDbHelper
import com.renlenor.mybuilder.data.database.ContactsJobSyncService
import com.renlenor.mybuilder.data.database.DatabaseMigrationRules
import com.renlenor.mybuilder.data.managers.ApiManager
import com.renlenor.mybuilder.data.managers.AppConfigManager
import com.renlenor.mybuilder.data.managers.DataManager
import com.renlenor.mybuilder.data.managers.LocalizationManager
import com.renlenor.mybuilder.data.managers.SharedPreferencesManager
import com.renlenor.mybuilder.data.managers.ThemeManager
import com.renlenor.mybuilder.data.managers.UserManager
import com.renlenor.mybuilder.data.services.ContactsSyncService
import com.renlenor.mybuilder.data.services.VersionCheckService
import com.renlenor.mybuilder.di.DaggerAppComponent
import com.renlenor.mybuilder.features.top_notifications.NotificationManager
import com.renlenor.mybuilder.features.top_notifications.TopSnackBarNotifier
import com.renlenor.mybuilder.utils.ApplicationLifecycleHandler
import com.renlenor.mybuilder.utils.billing.IabHelper
import com.squareup.picasso.Picasso
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasActivityInjector
import io.fabric.sdk.android.Fabric
import io.realm.Realm
import io.realm.RealmConfiguration
import javax.inject.Inject
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import kotlin.text.Charsets

open class App: MultiDexApplication(), HasActivityInjector {

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Activity>

    companion object {
        @JvmField
        var TWITTER_KEY = ""
        @JvmField
        var TWITTER_SECRET = ""
        @JvmField
        var FACEBOOK_KEY = ""
        @JvmField
        var FACEBOOK_SECRET = ""
        private val TAG = App::class.java.simpleName
        @get:JvmName("instance")
        lateinit var instance: App
        @Volatile
        private var sApiManager: ApiManager? = null
        @Volatile
        private var sDataManager: DataManager? = null

        @JvmStatic
        @Synchronized
        fun getApiManager(): ApiManager {
            if (sApiManager == null)
                synchronized(App::class.java) {
                    if (sApiManager == null) {
                        sApiManager = ApiManager()
                        sApiManager?.init(instance)
                    }
                }
            return sApiManager!!
        }

        @JvmStatic
        @Synchronized
        fun getDataManager(): DataManager {
            if (sDataManager == null)
                synchronized(App::class.java) {
                    if (sDataManager == null)
                        sDataManager = DataManager()
                }
            return sDataManager!!
        }

        @JvmStatic
        fun getInstance(): App {
            return instance
        }

        val apiManager @JvmName("apiManager") get() = getApiManager()
        val dataManager @JvmName("dataManager") get() = getDataManager()

        @JvmStatic
        fun restartApiManager(context: Context) {
            sApiManager = ApiManager()
            sApiManager?.init(context)
        }
    }

    lateinit var firebaseAnalytics: FirebaseAnalytics

    open val url: String
        get() = "${ApiRequest.buildApiEndpoint(this)}/remote/v8/"

    override fun onCreate() {
        super.onCreate()
        DaggerAppComponent
                .builder()
                .application(this)
                .build()
                .inject(this)

        instance = this
        instance.init()
        checkContactsSync()
        checkAppVersion()

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        initKeys()

        WebView.setWebContentsDebuggingEnabled(true)
    }

    private external fun getTwitterKey(context: Context, publicKey: String): String
    private external fun getTwitterSecret(context: Context, publicKey: String): String
    private external fun getFacebookKey(context: Context, publicKey: String): String
    private external fun getFacebookSecret(context: Context, publicKey: String): String

    private fun initKeys() {
        var twitterKey = ""
        var twitterSecret = ""
        var facebookKey = ""
        var facebookSecret = ""
        try {
            val publicCertificateKey = getString(R.string.public_certificate_key)
            twitterKey = String(Base64.decode(getTwitterKey(this, publicCertificateKey), Base64.DEFAULT), Charsets.UTF_8)
            twitterSecret = String(Base64.decode(getTwitterSecret(this, publicCertificateKey), Base64.DEFAULT), Charsets.UTF_8)
            facebookKey = String(Base64.decode(getFacebookKey(this, publicCertificateKey), Base64.DEFAULT), Charsets.UTF_8)
            facebookSecret = String(Base64.decode(getFacebookSecret(this, publicCertificateKey), Base64.DEFAULT), Charsets.UTF_8)
        } catch (e: UnsatisfiedLinkError) {
            e.printStackTrace()
        }
        FACEBOOK_KEY = facebookKey
        FACEBOOK_SECRET = facebookSecret
        TWITTER_KEY = twitterKey
        TWITTER_SECRET = twitterSecret
    }

    private var sIabHelper: IabHelper? = null

    protected open fun checkAppVersion() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            val jobScheduler = getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler?
            val builder = JobInfo.Builder(VersionCheckService.JOB_UPDATE_ID, ComponentName(this, VersionCheckService::class.java))
            builder.setPeriodic((3 * 24 * 60 * 60L /*3 days*/ * 1000))
                    .setPersisted(true)
                    .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                    .setRequiresDeviceIdle(true)
            val value = jobScheduler?.schedule(builder.build())
            if (value == JobScheduler.RESULT_SUCCESS) {
                Log.v(TAG, "Job scheduled successfully!")
            }
        }
    }

    private fun checkContactsSync() {
        if (ContextCompat.checkSelfPermission(this,
                        android.Manifest.permission.READ_CONTACTS)
                == PackageManager.PERMISSION_GRANTED) {
            //READ_CONTACTS permission granted
            //now try sync contacts
            if (!UserManager.isSyncCompleted())
                startSyncService(false)
            else
                startSyncService(true)
        } else {
            //READ_CONTACTS permission not granted
            //try sync only changed contacts
            startSyncService(true)
        }
    }

    private fun startSyncService(checkSinceLastDate: Boolean) {
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
            val syncService = Intent(this, ContactsSyncService::class.java)
            if (checkSinceLastDate)
                syncService.putExtra("sync_type", ContactsSyncService.SYNC_API_SINCE_LAST_DATE)
            else
                syncService.putExtra("sync_type", ContactsSyncService.SYNC_ALL_LONG)
            startService(syncService)
        } else {
            val jobScheduler = getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler?
            val builder = JobInfo.Builder(ContactsSyncService.JOB_UPDATE_ID, ComponentName(this, ContactsJobSyncService::class.java))
            builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                    .setMinimumLatency(1)
                    .setOverrideDeadline(1)
            if (checkSinceLastDate) {
                val bundle = PersistableBundle()
                bundle.putInt("sync_type", ContactsSyncService.SYNC_API_SINCE_LAST_DATE)
                builder.setExtras(bundle)
            }
            val value = jobScheduler?.schedule(builder.build())
            if (value == JobScheduler.RESULT_SUCCESS) {
                Log.v(TAG, "Job scheduled successfully!")
            }
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    private fun init() {
        SharedPreferencesManager.getInstance(this)
        AppConfigManager.getInstance(this)
        LocalizationManager.getInstance()
        UserManager.getInstance(this)
        ThemeManager.getInstance()
        ContactsDbHelper.init(this)

        setupRealmDefaultInstance()

        NotificationManager.add(TopSnackBarNotifier())

        Fabric.with(this, Crashlytics())

        Crashlytics.setString("git_sha", "bb115390")

        Picasso.setSingletonInstance(Picasso.Builder(this).build())
        val picasso = Picasso.get()

        picasso.setLoggingEnabled(false)

        // Create IabHelper.
        val BASE64_ENCODED_PUBLIC_KEY = resources.getString(R.string.base64_encoded_public_key)
        sIabHelper = IabHelper(this, BASE64_ENCODED_PUBLIC_KEY)

        // enable debug logging (for a production application, you should set this to false).
        sIabHelper?.enableDebugLogging(true)

        // Start setup. This is asynchronous and the specified listener
        // will be called once setup completes.
        sIabHelper?.startSetup(IabHelper.OnIabSetupFinishedListener { result ->
            Log.d(TAG, "Setup finished.")

            if (!result.isSuccess) {
                // Oh noes, there was a problem.
                Log.w(TAG, "Problem setting up in-app billing: " + result)
                return@OnIabSetupFinishedListener
            }

            // Have we been disposed of in the meantime? If so, quit.
            if (sIabHelper == null) return@OnIabSetupFinishedListener

            // IAB is fully set up.
            Log.d(TAG, "Setup successful.")
        })

        val handler = ApplicationLifecycleHandler()
        registerActivityLifecycleCallbacks(handler)
        registerComponentCallbacks(handler)
    }

    protected open fun setupRealmDefaultInstance() {
        Realm.init(this@App)
        val realmConfiguration = RealmConfiguration.Builder().schemaVersion(DatabaseMigrationRules.VERSION).migration(DatabaseMigrationRules()).build()
        Realm.setDefaultConfiguration(realmConfiguration)
    }

    override fun activityInjector(): DispatchingAndroidInjector<Activity>? {
        return dispatchingAndroidInjector
    }

    val iabHelper: IabHelper?
        get() = if (sIabHelper?.isServiceNull() != true && sIabHelper!!.subscriptionsSupported()) {
            sIabHelper
        } else {
            null
        }
}
