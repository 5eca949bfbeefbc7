/*
 * Handles two feedback-screen jobs. It fetches the app configuration for the current site and
 * market and stores it in shared preferences. It also builds an HTML email intent, either a
 * suggestion or a problem report, and passes it to the view to launch. The email part reads
 * AppConfigManager and UserManager at call time, so it uses whatever configuration is current
 * then. The view id is checked against the teamneolife R class, while the strings come from the
 * mybuilder R class.
 */
package com.renlenor.mybuilder.features.settings.presenters

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build

import com.renlenor.mybuilder.App
import com.renlenor.mybuilder.base.BaseMvpPresenter
import com.renlenor.mybuilder.data.managers.AppConfigManager
import com.renlenor.mybuilder.data.managers.LocalizationManager
import com.renlenor.mybuilder.data.managers.SharedPreferencesManager
import com.renlenor.mybuilder.data.managers.UserManager
import com.renlenor.mybuilder.data.remote.AppConfig
import com.renlenor.mybuilder.features.settings.contracts.FeedbackFragmentContract
import com.renlenor.mybuilder.utils.Utils
import com.renlenor.teamneolife.R

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

class FeedbackFragmentPresenter(private val context: Context) : BaseMvpPresenter<FeedbackFragmentContract.View>(), FeedbackFragmentContract.Presenter {

    private val disposable = CompositeDisposable()

    @SuppressLint("CheckResult")
    override fun updateAppConfig() {
        // The request is keyed by the user's site id and the market id.
        disposable.add(App.apiManager.apiService
                .getAppConfig(UserManager.getSiteId(), AppConfigManager.MARKET_ID())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<AppConfig>() {

                    override fun onNext(appConfig: AppConfig) {
                        // A response without config is ignored. Otherwise it replaces the
                        // "AppConfig" entry, and the write is skipped if getInstance yields null.
                        if (appConfig.config != null) {
                            val result = appConfig.config
                            val config = SharedPreferencesManager.getInstance(context)
                            config?.change("AppConfig", result)
                        }
                    }

                    // Failures are only logged, and the previously stored config stays in place.
                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                    }

                    override fun onComplete() {

                    }
                }))
    }

    override fun sendFeedbackEmail(id: Int) {

        // Only the feedback_submit view id counts as a suggestion. Any other id produces a problem
        // report.
        val isSuggestion = id == R.id.feedback_submit

        //-----Collect the AppConfig or the DeviceInfo------
        val appConfig = AppConfigManager.getInstance()
        // Reports go to the configured supportEmail, falling back to the support_email resource
        // when it is empty.
        var feedbackEmail = appConfig.supportEmail
        if (feedbackEmail.isEmpty()) {
            feedbackEmail = context.getString(com.renlenor.mybuilder.R.string.support_email)
        }
        // Suggestions always go to the support_email resource, whatever is configured.
        if (isSuggestion) {
            feedbackEmail = context.getString(com.renlenor.mybuilder.R.string.support_email)
        }


        //-----Create the email intent-----
        val feedbackIntent = Intent(Intent.ACTION_SEND, Uri.fromParts(
                "mailto", feedbackEmail, null))

        // The recipient is set both in the mailto URI and in EXTRA_EMAIL.
        feedbackIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(feedbackEmail))

        //-----Standard Email body-----
        val header = "<br>"
        // Each description is wrapped as "<br>" + text + "<br><br>" so it is separated from the
        // info block that follows.
        var suggestionText = LocalizationManager.translate(context.getString(com.renlenor.mybuilder.R.string.feedback_email_suggestion_description))
        suggestionText = header + suggestionText + "<br><br>"
        var reportText = LocalizationManager.translate(context.getString(com.renlenor.mybuilder.R.string.feedback_email_report_description))
        reportText = header + reportText + "<br><br>"

        //-----Place appConfig and deviceInfo into email body-----
        var moreInfo = LocalizationManager.translate(context.getString(com.renlenor.mybuilder.R.string.feedback_application)) + appConfig.appId + "<br>" +
                LocalizationManager.translate(context.getString(com.renlenor.mybuilder.R.string.feedback_phone)) + Build.MANUFACTURER + " " +
                Build.MODEL + " " + Build.BRAND + "<br>" +
                LocalizationManager.translate(context.getString(com.renlenor.mybuilder.R.string.feedback_locale)) + UserManager.getDisplayLanguage() + "<br>" +
                LocalizationManager.translate(context.getString(com.renlenor.mybuilder.R.string.feedback_username)) + UserManager.getUsername() + "<br>" +
                LocalizationManager.translate(context.getString(com.renlenor.mybuilder.R.string.feedback_screenshot)) + "</body></html>"

        //-----Generate and send the email-----
        feedbackIntent.setType("text/html")
        // The subject uses the translated suggestion or problem title, chosen with the same
        // isSuggestion flag as the recipient.
        feedbackIntent.putExtra(Intent.EXTRA_SUBJECT,
                if (isSuggestion)
                    LocalizationManager.translate(context.getString(com.renlenor.mybuilder.R.string.feedback_suggestion))
                else
                    LocalizationManager.translate(context.getString(com.renlenor.mybuilder.R.string.feedback_problem)))

        // The body is the chosen description followed by the app id, manufacturer/model/brand,
        // display language, username and screenshot prompt. It is turned into styled text by
        // Utils.fromHtml, since the type is text/html.
        feedbackIntent.putExtra(Intent.EXTRA_TEXT, Utils.fromHtml((if (isSuggestion) suggestionText else reportText) + moreInfo))

        // The view is responsible for starting the intent.
        mvpView.sendAndReport(feedbackIntent)

        // The activity report is logged as soon as the intent is handed to the view, not after the
        // user actually sends the email.
        Utils.reportActivity(this.context, "email_sent", "email", "No short url, feedback")
    }

    override fun detachView() {
        super.detachView()
        disposable.dispose()
    }
}
