/*
 * Starts an OAuth login in a Custom Tab through AppAuth and stores the access token that comes
 * back. requestOauthLogin builds the request from the flavour's endpoints, client id, response
 * type, redirect and scope, then hands it to startOauth. startOauth opens the Custom Tab and names
 * the activity class to launch when authorization finishes. parseOauthToken is called later with
 * the token JSON, and clear disposes the AuthorizationService that startOauth created.
 */
package com.renlenor.mybuilder.features.downline_reporting

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent

import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.data.managers.AppConfigManager
import com.renlenor.mybuilder.data.managers.LocalizationManager
import com.renlenor.mybuilder.features.app_launch.contracts.LoginFragmentContract
import com.renlenor.mybuilder.features.app_launch.contracts.OauthLoginFragmentContract
import com.renlenor.mybuilder.utils.FlavorUtils
import com.renlenor.mybuilder.utils.Utils

import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration

import org.json.JSONException
import org.json.JSONObject

class OauthManager(val mvpView: OauthLoginFragmentContract.View, val context: Context) {

    private val prefsManager: AppConfigManager
    private var mAuthorizationService: AuthorizationService? = null

    init {
        prefsManager = AppConfigManager.getInstance()
    }

    /**
     * Each call makes a new AuthorizationService and keeps it in mAuthorizationService, which is
     * the one clear() disposes. The completion PendingIntent opens clazz with URL-bar hiding
     * enabled. It uses the request's hashCode as its request code, so each distinct request gets
     * its own PendingIntent.
     */
    private fun startOauth(request: AuthorizationRequest, clazz: Class<*>) {
        mAuthorizationService?.dispose()
        mAuthorizationService = AuthorizationService(context)

        val clickIntent = Intent(context, clazz)

        clickIntent.putExtra(
                CustomTabsIntent.EXTRA_ENABLE_URLBAR_HIDING, true)

        val flags = 0

        val pendingIntent = PendingIntent.getActivity(
                context,
                request.hashCode(),
                clickIntent,
                flags)

        val customTabsIntent =
                mAuthorizationService?.createCustomTabsIntentBuilder()
                        ?.enableUrlBarHiding()
                        ?.setToolbarColor(Color.WHITE)
                        ?.build()

        // The request is only performed if the Custom Tabs intent was built.
        customTabsIntent?.let { mAuthorizationService?.performAuthorizationRequest(request, pendingIntent, customTabsIntent) }
    }

    fun requestOauthLogin(clazz: Class<*>) {
        if (mvpView is LoginFragmentContract.View) {
            mvpView.showDialog(LocalizationManager.translate(context.getString(R.string.loading)))
        }

        // There is no registration endpoint, so the third argument is null.
        val serviceConfig = AuthorizationServiceConfiguration(
                Uri.parse(FlavorUtils.getOauthAuthorizeUrl()), // authorization endpoint
                Uri.parse(FlavorUtils.getOauthTokenUrl()), // token endpoint
                null)

        // Must have a clientID
        if (Utils.isValidString(FlavorUtils.getOauthClientId())) {

            val builder = AuthorizationRequest.Builder(
                    serviceConfig,
                    FlavorUtils.getOauthClientId(), FlavorUtils.getOauthResponseType(),
                    FlavorUtils.getOauthRedirect())

            // With the "fragment" response mode, the authorization response parameters come back
            // in the redirect URI's fragment rather than in its query string.
            builder.setResponseMode("fragment")
            builder.setScope(FlavorUtils.getOauthScope())
            val request = builder.build()
            startOauth(request, clazz)
        } else {
            if (mvpView is LoginFragmentContract.View) {
                mvpView.apply {
                    showDialog(null)
                    showNotification(null, true)
                }
            }
        }
    }

    /**
     * Expects a JSON object with an access_token field; for example, {"access_token":"abc"} stores
     * "abc" through AppConfigManager. A null input, malformed JSON or a missing key leaves the
     * stored token unchanged, because getString throws a JSONException that is caught and only
     * printed.
     */
    fun parseOauthToken(oauth: String?) {
        if (oauth == null) {
            return
        }

        try {
            val oauthObject = JSONObject(oauth)
            val accessToken = oauthObject.getString("access_token")
            prefsManager.setAccessToken(accessToken)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Does nothing if no login was ever started.
     */
    fun clear() {
        if (mAuthorizationService != null) mAuthorizationService!!.dispose()
    }
}
