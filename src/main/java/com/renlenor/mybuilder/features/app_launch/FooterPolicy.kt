/*
 * Sets up a shared footer inside a given layout. It fills the branded text, logo and version
 * label, and opens PolicyActivity from the terms, privacy and data-processing links. It can also
 * turn a burst of taps on the logo or the branded text into a hidden option on LoginFragment.
 * initFooter must run first, because the tap handlers use the views it finds. initSecretLogin and
 * initDefaultLogin share one tap counter and one Disposable, so destroy disposes only the
 * subscription made last.
 */
package com.renlenor.mybuilder.features.app_launch

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import androidx.fragment.app.Fragment
import androidx.core.content.ContextCompat
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.jakewharton.rxbinding2.view.RxView
import com.renlenor.mybuilder.App
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.data.managers.LocalizationManager
import com.renlenor.mybuilder.features.people_feed.ContactsLearnMoreActivity
import com.renlenor.mybuilder.features.terms_conditions.PolicyActivity
import com.renlenor.mybuilder.features.terms_conditions.PolicyFragment
import com.renlenor.mybuilder.utils.Utils
import com.squareup.picasso.Picasso

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver

import java.util.concurrent.TimeUnit

/**
 * This class provides common methods used for other view to provide functionality to the branded footer
 */
class FooterPolicy {
    companion object {
        /**
         * The number of taps in one burst that unlocks the option. Bursts of NUMBER_SECRET_TAPS -
         * 3 up to one less than this show a countdown.
         */
        private const val NUMBER_SECRET_TAPS = 7

    }

    private var activity: Activity? = null
    private var fragment: Fragment? = null
    private var view: View? = null

    private var brandedText: TextView? = null
    private var logo: ImageView? = null
    private var brandedFooter: View? = null
    private var terms: View? = null
    private var policy: View? = null
    private var data: View? = null
    private var learnMore: View? = null
    private var appVersion: TextView? = null
    /**
     * Counts the taps in the current burst and is reset to 0 when the burst ends.
     */
    private var numberSecretTaps: Int = 0
    private var disposable: Disposable? = null

    /**
     * The fragment is used only by the tap handlers, which cast it to LoginFragment. The Activity
     * starts the policy and learn-more screens. Views missing from the layout stay null, and their
     * steps are skipped.
     */
    @JvmOverloads
    fun initFooter(fragment: Fragment? = null, context: Activity, view: View, brandLogo: ImageView? = null, showLearnMore: Boolean = false, showAppVersion: Boolean = true) {
        activity = context
        this.fragment = fragment

        brandedFooter = view.findViewById(R.id.powered_by_footer)
        brandedText = view.findViewById(R.id.branded_text)
        terms = view.findViewById(R.id.footer_terms)
        policy = view.findViewById(R.id.footer_policy)
        data = view.findViewById(R.id.footer_data)
        learnMore = view.findViewById(com.renlenor.teamneolife.R.id.learn_more)
        appVersion = view.findViewById(R.id.app_version)

        learnMore?.visibility = if (showLearnMore) View.VISIBLE else View.GONE

        logo = brandLogo
        // Without a brandLogo nothing is loaded, and initSecretLogin's logo!! would then throw.
        logo?.let { Picasso.get().load(R.drawable.logo).fit().centerInside().into(it) }

        learnMore?.setOnClickListener { context.startActivity(Intent(context, ContactsLearnMoreActivity::class.java)) }

        if (brandedText != null) {
            // The drawable is asserted non-null and passed to Utils.getSpannableCenteredImage with
            // the translated text, using the same color value the text is then given.
            val logoDrawable = ContextCompat.getDrawable(context, R.drawable.ic_logo_brightools_gray)!!
            val imageText = LocalizationManager.translate(context.getString(R.string.powered_by_brightools))
            val spannableCenteredImage = Utils.getSpannableCenteredImage(logoDrawable, imageText,
                    Color.parseColor("#929292"), 1)
            brandedText?.text = spannableCenteredImage
            brandedText?.setTextColor(Color.parseColor("#929292"))
        }

        brandedFooter?.alpha = 1f
        terms?.setOnClickListener { startPolicy(PolicyFragment.POLICY_TYPE.TERMS) }
        policy?.setOnClickListener { startPolicy(PolicyFragment.POLICY_TYPE.PRIVACY) }
        data?.setOnClickListener { startPolicy(PolicyFragment.POLICY_TYPE.DATA_PROCESSING) }

        // The translated label is followed by a fixed version string, not one read at runtime.
        val versionValue = LocalizationManager.translate(context.getString(R.string.version)) + ": 2.6.1.19"
        appVersion?.text = versionValue
        appVersion?.visibility = if (showAppVersion) View.VISIBLE else View.GONE
    }

    fun initSecretLogin() {
        // switchMap bumps the counter on every click, then debounce waits for 400 ms without a
        // click. As a result, onNext runs once per burst and sees that burst's tap count. For
        // example, 5 quick taps followed by a pause give onNext numberSecretTaps = 5.
        disposable = RxView.clicks(logo!!).switchMap {
            numberSecretTaps++
            Observable.just(it)
        }.debounce(400, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<Any>() {
                    override fun onNext(o: Any) {
                        // A burst of 4 to 6 taps shows how many are left (5 taps shows 2). A burst
                        // of 7 or more reveals the API URL field and ends the subscription. A
                        // burst of 1 to 3 taps shows nothing.
                        if (numberSecretTaps > NUMBER_SECRET_TAPS - 4 && numberSecretTaps < NUMBER_SECRET_TAPS) {
                            val number = NUMBER_SECRET_TAPS - numberSecretTaps
                            Toast.makeText(App.instance, App.instance.getString(R.string.login_secret_you_are) + " "
                                    + number + " " + App.instance.getString(R.string.login_secret_login), Toast.LENGTH_SHORT).show()
                        } else {
                            // The cast throws if fragment is null or not a LoginFragment.
                            if (numberSecretTaps >= NUMBER_SECRET_TAPS) {
                                (fragment as LoginFragment).showApiUrlField()
                                disposable?.dispose()
                            }
                        }

                        // The reset means all taps must come in one burst; a pause longer than 400
                        // ms starts the count again.
                        numberSecretTaps = 0
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                    }

                    override fun onComplete() {

                    }

                })
    }

    fun initDefaultLogin() {
        // Clears any plain click listener before RxView installs its own. The !! requires
        // initFooter to have found branded_text.
        brandedText?.setOnClickListener(null)
        disposable = RxView.clicks(brandedText!!).switchMap {
            numberSecretTaps++
            Observable.just(it)
        }.debounce(400, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<Any>() {
                    override fun onNext(o: Any) {
                        // Uses the same thresholds as initSecretLogin, but reaching 7 hides the
                        // OAuth button, and the toast uses the default-login string.
                        if (numberSecretTaps > NUMBER_SECRET_TAPS - 4 && numberSecretTaps < NUMBER_SECRET_TAPS) {
                            val number = NUMBER_SECRET_TAPS - numberSecretTaps
                            Toast.makeText(App.instance, App.instance.getString(R.string.login_secret_you_are) + " "
                                    + number + " " + App.instance.getString(R.string.login_secret_login_default), Toast.LENGTH_SHORT).show()
                        } else {
                            if (numberSecretTaps >= NUMBER_SECRET_TAPS) {
                                (fragment as LoginFragment).hideOauthButton()
                                disposable?.dispose()
                            }
                        }

                        numberSecretTaps = 0
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                    }

                    override fun onComplete() {

                    }

                })
    }

    private fun startPolicy(policyType: PolicyFragment.POLICY_TYPE) {
        val intent = Intent(activity, PolicyActivity::class.java)
        intent.putExtra("policy_type", policyType)
        activity?.startActivity(intent)
        activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    fun visibilityChange(visible: Boolean) {
        // Passing true hides the footer and false shows it.
        brandedFooter?.visibility = if (visible) View.GONE else View.VISIBLE
    }

    fun destroy() {
        // Disposing first stops later bursts from reaching onNext, which would otherwise cast a
        // fragment that is now null.
        disposable?.dispose()

        //set null to activity and views
        activity = null
        fragment = null
        view = null
        brandedText = null
        logo = null
        brandedFooter = null
        terms = null
        policy = null
        data = null
    }
}
