/*
 * Shows guidance for one app chosen by package name. The package arrives as a string extra on the
 * hosting activity's intent and selects one of four pairs of localized "share method" and "reason"
 * texts. When a package is given, the screen also loads that app's installed icon and label and
 * wires a button that launches it. onCreateView inflates the layout and sets the menu title.
 * onViewCreated then tints the open button and passes the extra to init, which must run after the
 * view exists because it reads view!!.
 */
package com.renlenor.mybuilder.features.asset_detail

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast

import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.base.BaseFragment
import com.renlenor.mybuilder.data.managers.LocalizationManager
import com.renlenor.mybuilder.data.managers.ThemeManager
import com.renlenor.mybuilder.features.top_notifications.NotificationManager
import com.renlenor.mybuilder.ui.widgets.TapButton
import com.renlenor.mybuilder.ui.widgets.TranslatedText

class LearMoreAppFragment : BaseFragment() {

    companion object {

        @JvmStatic
        fun newInstance() =
            LearMoreAppFragment()

        /**
         * Key for the package-name extra. It is read from the activity's intent, not from fragment
         * arguments.
         */
        const val EXTRA_APP_NAME = "extra_app_name"

        /**
         * Each of these two packages gets its own texts in init, and LearMoreShareFragment reuses
         * them for its installed checks.
         */
        const val INSTAGRAM = "com.instagram.android"
        const val TWITTER = "com.twitter.android"

        /**
         * Every package from here down falls into one shared branch in init, which gives the
         * new-message texts.
         */
        const val MESSENGER = "com.facebook.orca"
        const val MESSENGER_LITE = "com.facebook.mlite"
        const val SKYPE = "com.skype.raider"
        const val SKYPE_LITE = "com.skype.m2"
        const val SKYPE_PREVIEW = "com.skype.insiders"
        const val BLACKBERRYMESS = "com.bbm"
        const val VIBER = "com.viber.voip"
        const val LINE = "jp.naver.line.android"
        const val LINE_LITE = "com.linecorp.linelite"
        const val TELEGRAM = "org.telegram.messenger"
        const val TELEGRAMX = "org.thunderdog.challegram"
        const val QQ = "com.tencent.mobileqq"
        const val QQ_LITE = "com.tencent.qqlite"
        const val QQ_HD = "com.tencent.minihd.qq"
        const val QQI = "com.tencent.mobileqqi"
        const val WECHAT = "com.tencent.mm"
        const val KAKAOTALK = "com.kakao.talk"
        const val CHATON = "com.sec.chaton"
        const val GROUPME = "com.groupme.android"
        const val SNAPCHAT = "com.snapchat.android"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_learn_more_app, container, false)
        setHasOptionsMenu(true)
        updateMenu(view, LocalizationManager.translate(getString(R.string.congratulations_title)))
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TapButton>(R.id.open_app).setColor(ThemeManager.ACCENT_COLOR())
        // This is null when there is no activity or the extra is absent, and init treats null as
        // having no app to open.
        val appName = activity?.intent?.getStringExtra(EXTRA_APP_NAME)
        init(appName)
    }

    private fun init(appName: String?) {
        // Shows the link-copied notice every time the screen is set up, before any package lookup.
        NotificationManager.notify(
            context!!,
            NotificationManager.TYPE_COPIED,
            LocalizationManager.translate(getString(R.string.share_link_copied)),
            LocalizationManager.translate(getString(R.string.share_link_copied_explanation))
        )
        // This fallback title is kept when no package is given or the package is not installed. It
        // is a var because the lookup below replaces it with the real label.
        var appTitle = LocalizationManager.translate(getString(R.string.social_compose_unavailable))
        val appShareMethod: String
        val appShareReason: String
        // Null maps to the empty string, which lands in else. An unlisted package such as
        // "com.example.app" also gets the comment texts.
        when (appName ?: "") {
            INSTAGRAM -> {
                appShareMethod = LocalizationManager.translate(getString(R.string.learn_more_share_bio))
                appShareReason = LocalizationManager.translate(getString(R.string.learn_more_share_bio_description))
            }
            TWITTER -> {
                appShareMethod = LocalizationManager.translate(getString(R.string.learn_more_share_reply))
                appShareReason = LocalizationManager.translate(getString(R.string.learn_more_share_tweet_description))
            }
            // Messaging apps: the link is shared in a new conversation
            MESSENGER, MESSENGER_LITE, SKYPE, SKYPE_LITE, SKYPE_PREVIEW,
            BLACKBERRYMESS, VIBER,
            LINE, LINE_LITE, TELEGRAM, TELEGRAMX,
            QQ, QQ_LITE, QQ_HD, QQI, WECHAT, KAKAOTALK, CHATON, GROUPME, SNAPCHAT -> {
                appShareMethod = LocalizationManager.translate(getString(R.string.learn_more_share_new_message))
                appShareReason = LocalizationManager.translate(getString(R.string.learn_more_share_conversation_description))
            }
            else -> {
                appShareMethod = LocalizationManager.translate(getString(R.string.learn_more_share_comment))
                appShareReason = LocalizationManager.translate(getString(R.string.learn_more_share_comment_description))
            }
        }
        if (appName != null) {
            // The launch intent is looked up at tap time. If it is null, a long error toast shows
            // and the activity stays open. On success the hosting activity finishes, so back does
            // not return here.
            view!!.findViewById<TapButton>(R.id.open_app).setOnClickListener {
                context?.packageManager?.let {
                    it.getLaunchIntentForPackage(appName)?.let { intent ->
                        this.context?.startActivity(intent)
                        activity?.finish()
                    } ?: Toast.makeText(context, LocalizationManager.translate(getString(R.string.error)), Toast.LENGTH_LONG).show()
                }
            }
            context?.let {
                it.packageManager?.let { pm ->
                    try {
                        // For an uninstalled package this throws NameNotFoundException. That skips
                        // the logo, label and title assignments together, and appTitle keeps the
                        // fallback.
                        val icon = pm.getApplicationIcon(appName)
                        val logo = pm.getApplicationLogo(appName)
                        val label = pm.getApplicationLabel(pm.getApplicationInfo(appName, 0))
                        // The logo is used only when the icon is null.
                        view!!.findViewById<ImageView>(R.id.app_logo).setImageDrawable(icon ?: logo)
                        appTitle = label.toString()
                    } catch (e: PackageManager.NameNotFoundException) {
                        e.printStackTrace()
                    }
                }
            }
        } else {
            // With no package there is nothing to launch, so the button is hidden. The texts below
            // are still filled in.
            view!!.findViewById<TapButton>(R.id.open_app).visibility = View.GONE
        }
        // The label becomes "Open" plus a space and the title, or just "Open" when the title is
        // empty, which avoids a trailing space.
        val appOpenTitle = LocalizationManager.translate(getString(R.string.open)) + if (appTitle.isNotEmpty()) " $appTitle" else ""

        // These assignments come after the branches so they see the final appTitle, whether that
        // is the package label or the fallback.
        view!!.findViewById<TranslatedText>(R.id.app_name).text = appTitle
        view!!.findViewById<TranslatedText>(R.id.app_share_method).text = appShareMethod
        view!!.findViewById<TapButton>(R.id.open_app).text = appOpenTitle
        view!!.findViewById<TranslatedText>(R.id.link_where_to).text = appShareReason
    }
}
