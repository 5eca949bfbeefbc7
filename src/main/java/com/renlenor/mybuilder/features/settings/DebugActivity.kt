/*
 * Debug screen whose buttons trigger test actions: resetting server-side flags, clearing stored
 * tokens and translations, showing config keys and cycling through the top notification types.
 * onCreate binds every button once, and after that each listener acts on its own. Network actions
 * run on the io scheduler and report back on the main thread, where the RequestStatus text is
 * logged and shown in a confirmation dialog. Subscriptions held in disposables are disposed in
 * onDestroy, so their callbacks stop once the activity is gone.
 */
package com.renlenor.mybuilder.features.settings

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.Toast
import com.renlenor.mybuilder.App
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.data.managers.AppConfigManager
import com.renlenor.mybuilder.data.managers.LocalizationManager
import com.renlenor.mybuilder.features.launch_steps.data.launch_step.RequestStatus
import com.renlenor.mybuilder.features.top_notifications.NotificationManager
import com.renlenor.mybuilder.ui.ConfirmationDialog
import com.renlenor.mybuilder.utils.FlavorUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

class DebugActivity : AppCompatActivity() {

    companion object {
        val TAG: String = SettingsFragment::class.java.simpleName
    }

    /**
     * Collects the request subscriptions so onDestroy can dispose them together; it is assigned in
     * onCreate before any button can be clicked.
     */
    lateinit var disposables: CompositeDisposable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_debug)
        disposables = CompositeDisposable()
        initButtons()

        initOauthReset()
        initResetTranslations()
        initSecretKeys()
        initTopNotifications()
        addCredits()
    }

    private fun addCredits() {
        findViewById<Button>(R.id.open_credits).setOnClickListener {
                // Posts the credits request and shows the returned status in a dialog; errors are
                // only printed to the stack trace.
                disposables.add(App.apiManager.apiService.addCredits()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(object : DisposableObserver<RequestStatus>() {
                            override fun onError(e: Throwable) {
                                e.printStackTrace()
                            }

                            override fun onNext(t: RequestStatus) {
                                Log.v(TAG, "result: " + t.toString())
                                showDialog(t.toString())
                            }

                            override fun onComplete() {

                            }
                        }))
            }
    }

    /**
     * Click counter for initTopNotifications; it only increases, so the shown notification type
     * repeats every five clicks.
     */
    var position = 0
    private fun initTopNotifications() {
        findViewById<Button>(R.id.show_top_notifications).setOnClickListener {
            // Cycles through the notification types on each click
            when (position % 5) {
                0 -> NotificationManager.notify(this, NotificationManager.TYPE_DEFAULT, "system", "TYPE_DEFAULT")
                1 -> NotificationManager.notify(this, NotificationManager.TYPE_SYSTEM, "system", "TYPE_SYSTEM")
                2 -> NotificationManager.notify(this, NotificationManager.TYPE_CONTACTS, "system", "TYPE_CONTACTS")
                3 -> NotificationManager.notify(this, NotificationManager.TYPE_COPIED, "system", "TYPE_COPIED")
                else -> NotificationManager.notify(this, "Default", "Default system notification")
            }
            position++

        }
    }
    private fun initResetTranslations() {
        findViewById<Button>(R.id.refresh_translations).setOnClickListener {
            // Clearing first means the toast below shows what translate returns with no
            // translations loaded, and the second toast shows the reloaded value for comparison.
            LocalizationManager.getInstance().set(null)
            Toast.makeText(this, "Successfully cleared! ${LocalizationManager.translate("LABEL_YES")}", Toast.LENGTH_SHORT).show()

            // Reloads translations from the JSON string held by AppConfigManager; JSONObject
            // throws JSONException if that string is not valid JSON.
            LocalizationManager.getInstance().set(JSONObject(AppConfigManager.TRANSLATIONS()))

            Toast.makeText(this, "Successfully translated! ${LocalizationManager.translate("LABEL_YES")}", Toast.LENGTH_SHORT).show()
        }
    }

    private fun initSecretKeys() {
        findViewById<Button>(R.id.show_secret_keys).setOnClickListener {
            // Shows config keys 0 to 5 as six toasts in order, one call for each index.
            FlavorUtils.showConfigKeyToast(this, 0)
            FlavorUtils.showConfigKeyToast(this, 1)
            FlavorUtils.showConfigKeyToast(this, 2)
            FlavorUtils.showConfigKeyToast(this, 3)
            FlavorUtils.showConfigKeyToast(this, 4)
            FlavorUtils.showConfigKeyToast(this, 5)
        }
    }

    private fun initOauthReset() {
        // The token reset only applies when the oauth_login resource flag is set; otherwise the
        // button is hidden and gets no listener.
        if (resources.getBoolean(R.bool.oauth_login))
            findViewById<Button>(R.id.reset_access_token).setOnClickListener {
                AppConfigManager.instance.accessToken = null
                Toast.makeText(this, "Successfully cleared!", Toast.LENGTH_SHORT).show()
            }
        else
            findViewById<Button>(R.id.reset_access_token).visibility = View.GONE
    }

    private fun initButtons() {
        findViewById<Button>(R.id.launch_steps).setOnClickListener{
            disposables.add(App.apiManager.apiService.unmarkLaunchStep()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : DisposableObserver<RequestStatus>() {
                        override fun onError(e: Throwable) {
                            e.printStackTrace()
                        }

                        override fun onNext(t: RequestStatus) {
                            Log.v(TAG, "result: " + t.toString())
                            showDialog(t.toString())
                        }

                        override fun onComplete() {

                        }
                    }))
        }

        findViewById<Button>(R.id.reset_key_account_created).setOnClickListener {
            // Sends the key_account_created custom field with the string value "false".
            disposables.add(App.apiManager.apiService.addCustomField("key_account_created", false.toString())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : DisposableObserver<RequestStatus>() {
                        override fun onError(e: Throwable) {
                            e.printStackTrace()
                        }

                        override fun onNext(t: RequestStatus) {
                            Log.v(TAG, "result: " + t.toString())
                            // The local flag is cleared only after the server answers; on error it
                            // keeps its previous value.
                            AppConfigManager.instance.accountCreated = false
                            showDialog(t.toString())
                        }

                        override fun onComplete() {

                        }
                    }))
        }

        findViewById<Button>(R.id.show_keys).setOnClickListener {
            FlavorUtils.showConfigKeyToast(this, 0)
            FlavorUtils.showConfigKeyToast(this, 1)
            FlavorUtils.showConfigKeyToast(this, 2)
            FlavorUtils.showConfigKeyToast(this, 3)
            FlavorUtils.showConfigKeyToast(this, 4)
            FlavorUtils.showConfigKeyToast(this, 5)
        }
    }

    fun showDialog(message: String?) {
        // Called from the observers on the main thread, since the dialog is built with this
        // activity as its context.
        ConfirmationDialog.confirmSuccess(this, message).show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing cancels requests still in flight, so their onNext cannot open a dialog on a
        // destroyed activity.
        disposables.dispose()
    }
}
