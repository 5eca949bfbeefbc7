/*
 * Shows the user's profile screen: it wires its menu rows to the shared ProfileViewModel, fills in
 * the name, avatar and market flag, and re-translates the labels when asked to. When the view is
 * created it reloads the login details from the API. Once that call completes, it either hides the
 * awards section or loads awards through LearnViewModel into an AwardAdapter. Avatar taps,
 * activity results and permission results are passed to an AvatarPresenter, which calls back
 * through the UIAvatarHandler members near the end. Rx work is tied to a CompositeDisposable that
 * lives from onCreateView to onDestroyView.
 */
package com.renlenor.mybuilder.features.profile

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import com.renlenor.mybuilder.App
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.base.BaseFragment
import com.renlenor.mybuilder.data.managers.AppConfigManager
import com.renlenor.mybuilder.data.managers.LocalizationManager
import com.renlenor.mybuilder.data.managers.UserManager
import com.renlenor.mybuilder.data.remote.users.CheckLoginResult
import com.renlenor.mybuilder.extensions.gone
import com.renlenor.mybuilder.extensions.show
import com.renlenor.mybuilder.features.learn.LearnViewModel
import com.renlenor.mybuilder.features.profile.ProfileViewModel.ProfileState
import com.renlenor.mybuilder.features.profile.awards.AwardAdapter
import com.renlenor.mybuilder.features.profile.awards.AwardShareFragment
import com.renlenor.mybuilder.ui.widgets.TapMaterialButton
import com.renlenor.mybuilder.ui.widgets.TranslatedText
import com.renlenor.mybuilder.utils.Utils
import com.renlenor.mybuilder.utils.transformation.CircleTransform
import com.squareup.picasso.Picasso

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ProfileFragment : BaseFragment(), UIAvatarHandler {

    /**
     * Both view models come from the host activity's ViewModelProviders scope, so other fragments
     * of the same activity share these instances and their state.
     */
    private lateinit var learnViewModel: LearnViewModel
    private lateinit var profileViewModel: ProfileViewModel
    /**
     * Null until onCreateView, and a fresh one is made for each new view; calls to disposable?.add
     * before that are silently dropped.
     */
    private var disposable: CompositeDisposable? = null
    /**
     * The presenter gets this fragment as its UIAvatarHandler and reaches the view through
     * avatarPreview, so its callbacks need a live view.
     */
    private var avatarPresenter: AvatarPresenter = AvatarPresenter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // activity!! throws if the fragment is not attached, so this relies on onCreate running
        // while attached.
        profileViewModel = ViewModelProviders.of(activity!!).get(ProfileViewModel::class.java)
        learnViewModel = ViewModelProviders.of(activity!!).get(LearnViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.fragment_profile, container, false)
        // A CompositeDisposable disposed in onDestroyView at once disposes anything added later,
        // so each recreated view needs a new one.
        disposable = CompositeDisposable()
        return view

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val menuTitle = LocalizationManager.translate(getString(R.string.profile_title))
        updateMenu(view, menuTitle)

        // Runs once per view; refreshUserData returns without a request if either stored
        // credential is null.
        refreshUserData(UserManager.getUsername(), UserManager.getPassword())

        // Each row only sets a ProfileState on the shared view model; the See All button below
        // sets the same ProfileAwards state as the awards row.
        requireView().findViewById<RelativeLayout>(R.id.llMyInfoContainer).setOnClickListener {
            profileViewModel.setState(ProfileState.ProfileInfo())
        }
        requireView().findViewById<RelativeLayout>(R.id.llShareOptionsContainer).setOnClickListener {
            profileViewModel.setState(ProfileState.ProfileShareOptions())
        }
        requireView().findViewById<LinearLayout>(R.id.llAwardsContainer).setOnClickListener {
            profileViewModel.setState(ProfileState.ProfileAwards())
        }
        requireView().findViewById<LinearLayout>(R.id.llQuickTipsContainer).setOnClickListener {
            profileViewModel.setState(ProfileState.ProfileQuickTips())
        }
        requireView().findViewById<RelativeLayout>(R.id.llMarketLanguageContainer).setOnClickListener {
            profileViewModel.setState(ProfileState.ProfileMarketLanguage())
        }
        requireView().findViewById<LinearLayout>(R.id.llSettingsContainer).setOnClickListener {
            profileViewModel.setState(ProfileState.ProfileSettings())
        }

        requireView().findViewById<TapMaterialButton>(R.id.btnSeeAll).setOnClickListener {
            profileViewModel.setState(ProfileState.ProfileAwards())
        }

        // isDefaultAvatar is set in initProfileUI, so the dialog chosen here follows the avatar
        // URL read on the last resume or refresh.
        val listener: (View) -> Unit = {
            if (avatarPresenter.isDefaultAvatar) {
                avatarPresenter.showTakeOrUploadPhotoDialog()
            } else {
                avatarPresenter.showChooseOrDeletePhotoDialog()
            }
        }
        requireView().findViewById<ImageView>(R.id.ivAvatar).setOnClickListener(listener)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the name, avatar state and market flag are read again from
        // UserManager and AppConfigManager each time the screen comes back.
        initProfileUI()
        updateTranslations()
    }

    override fun onDestroyView() {
        disposable?.dispose()
        super.onDestroyView()
    }

    private fun showProgress() {
        requireView().findViewById<ProgressBar>(R.id.loading_progress).show()
    }

    internal fun hideProgress() {
        requireView().findViewById<ProgressBar>(R.id.loading_progress).gone()
    }

    private fun initProfileUI() {
        initAvatarPhoto(requireView().findViewById(R.id.ivAvatar))
        requireView().findViewById<TextView>(R.id.tvName).text = UserManager.getDisplayName()

        // The avatar counts as default whenever Utils.isValidString rejects the stored https
        // avatar value.
        avatarPresenter.isDefaultAvatar = !Utils.isValidString(UserManager.getAvatarHttps())

        // A valid market URL loads a remote flag; otherwise the bundled world flag is used, and
        // both go through CircleTransform.
        if (Utils.isValidString(AppConfigManager.MARKET_URL())) {
            Picasso.get().load(AppConfigManager.MARKET_URL()).transform(CircleTransform()).into(requireView().findViewById<ImageView>(R.id.ivMarket))
        } else {
            Picasso.get().load(R.drawable.ic_flag_world).transform(CircleTransform()).into(requireView().findViewById<ImageView>(R.id.ivMarket))
        }
    }

    private fun updateTranslations() {
        // The labels and the menu title are re-translated only while the RESET_LANGUAGE flag is
        // true; otherwise they keep the text they already show.
        if (AppConfigManager.RESET_LANGUAGE()) {
            requireView().findViewById<TranslatedText>(R.id.tvInfoLabel).setText(LocalizationManager.translate(getString(R.string.profile_my_info)))
            requireView().findViewById<TranslatedText>(R.id.tvShareOptionsLabel).setText(LocalizationManager.translate(getString(R.string.share_options)))
            requireView().findViewById<TranslatedText>(R.id.tvAwardsLabel).setText(LocalizationManager.translate(getString(R.string.settings_awards)))
            requireView().findViewById<TranslatedText>(R.id.tvQuickTipsLabel).setText(LocalizationManager.translate(getString(R.string.settings_quick_tips)))
            requireView().findViewById<TranslatedText>(R.id.tvMarketLabel).setText(LocalizationManager.translate(getString(R.string.market_language)))
            requireView().findViewById<TranslatedText>(R.id.tvSettingsLabel).setText(LocalizationManager.translate(getString(R.string.settings)))

            val menuTitle = LocalizationManager.translate(getString(R.string.profile_title))
            updateMenu(view, menuTitle)
        }
    }

    private fun refreshUserData(username: String?, password: String?) {
        if (username == null || password == null) return
        // The request runs on the io scheduler and its callbacks on the main thread, so the
        // callbacks may touch views.
        disposable?.add(App.apiManager.apiService
                .getLoginDetails(username, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<CheckLoginResult>() {
                    override fun onNext(checkLoginResult: CheckLoginResult) {
                        // The result is stored together with the current subscription level, and
                        // the RESET_DATA flag is cleared only after a successful result.
                        UserManager.setUserDetails(context, checkLoginResult, username, null, password, UserManager.getSubscriptionLevel())
                        AppConfigManager.RESET_DATA(false)
                    }

                    // On error, onComplete does not run, so the awards section and the second
                    // initProfileUI call are skipped; the screen keeps what onResume showed.
                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                    }

                    override fun onComplete() {
                        // This reads the learn flag after onNext has stored the new details, so a
                        // change in the response decides whether awards are shown.
                        if (!UserManager.isLearnEnabled()) {
                            requireView().findViewById<LinearLayout>(R.id.llAwardsContainer).gone()
                        } else {
                            initAdapter()
                            showProgress()
                            getAwards()
                        }
                        // Called again so the name and avatar reflect the freshly stored user
                        // details.
                        initProfileUI()
                    }
                }))
    }

    private fun initAdapter() {
        requireView().findViewById<RecyclerView>(R.id.rvAwards).apply {
            // The adapter starts empty; the awards arrive later through getAwards.
            adapter = AwardAdapter(emptyList())
        }

        (requireView().findViewById<RecyclerView>(R.id.rvAwards).adapter as AwardAdapter).award.subscribe { award ->
            learnViewModel.openAward(award)
            (activity as ProfileActivity).onItemClicked(AwardShareFragment.newInstance(award))
        }
    }

    private fun getAwards() {
        // Observing with viewLifecycleOwner stops delivery once this view is destroyed; the
        // observer receives this fragment.
        learnViewModel.getAllAwards().observe(viewLifecycleOwner, ProfileFragmentGetAwardsObserver(this))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Activity and permission results are passed straight to the presenter, which matches its
        // own request codes.
        avatarPresenter.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        avatarPresenter.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override val baseFragment: BaseFragment get() = this

    /**
     * Both overloads only refresh the avatar image; the Boolean in the second one is ignored.
     */
    override fun enableButton() {
        avatarPresenter.updateImage()
    }

    override fun enableButton(activityResult: Boolean) {
        avatarPresenter.updateImage()
    }

    /**
     * Looked up on each access, so reading it throws if the view is gone.
     */
    override val avatarPreview: ImageView get() = requireView().findViewById(R.id.ivAvatar)

    override fun showUserUpdateSuccessView() {
        Toast.makeText(activity, LocalizationManager.translate(getString(R.string.profile_update_success)), Toast.LENGTH_LONG).show()
    }

    override fun showError(message: String) {
        // The translated error label is joined to the message, so a message "timeout" shows as
        // "<translated error>: timeout".
        Toast.makeText(context, "${LocalizationManager.translate(getString(R.string.error))}: $message", Toast.LENGTH_SHORT).show()
    }

    companion object {
        /**
         * The pattern expects a numeric zone offset after the seconds, such as +0000, and is
         * shared by all instances.
         */
        private val PARSE_DATE_FORMAT_ISO = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault())
        /**
         * Gives the fragment an empty arguments bundle; nothing is read from it here.
         */
        fun newInstance() = ProfileFragment().apply { arguments = Bundle() }
        internal const val MAX_AWARD_WALL = 6
    }

    // Falls back to the epoch when the date can't be parsed
    internal fun convertDateStringToLong(date: String?): Long {
        return try {
            // A null date makes parse throw, so it also ends in the catch; a successful parse
            // returns milliseconds since the epoch.
            PARSE_DATE_FORMAT_ISO.parse(date).time
        } catch (e: Exception) {
            e.printStackTrace()
            Date(0).time
        }
    }
}
