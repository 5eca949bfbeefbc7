/*
 * Shows the details screen for a video that was recorded, picked or is being edited: the user
 * enters a title and description, picks a market and a language, can open an advanced panel, and
 * saves. Two view models are shared at activity scope: TrimViewModel creates or removes the video,
 * and ActionsViewModel supplies the actions, the video and an existing asset. onCreate must obtain
 * both view models before onCreateView reads the asset id. onViewCreated then reads the arguments,
 * wires the views and sets the market and language ids that the pickers and createVideo use. The
 * thumbnail and text-change subscriptions share one CompositeDisposable, which is disposed with
 * the view.
 */
package com.renlenor.mybuilder.features.add_video

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.jakewharton.rxbinding2.widget.RxTextView
import com.renlenor.mybuilder.App
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.base.BaseFragment
import com.renlenor.mybuilder.data.managers.AppConfigManager
import com.renlenor.mybuilder.data.managers.LocalizationManager
import com.renlenor.mybuilder.data.managers.ThemeManager
import com.renlenor.mybuilder.data.remote.Asset
import com.renlenor.mybuilder.extensions.afterMeasured
import com.renlenor.mybuilder.extensions.gone
import com.renlenor.mybuilder.extensions.isVisible
import com.renlenor.mybuilder.extensions.show
import com.renlenor.mybuilder.features.add_video.adapters.ThumbnailAdapter
import com.renlenor.mybuilder.features.add_video.viewmodels.ActionsViewModel
import com.renlenor.mybuilder.features.add_video.viewmodels.TrimViewModel
import com.renlenor.mybuilder.features.localization_settings.Language
import com.renlenor.mybuilder.helpers.LanguagePickActivity
import com.renlenor.mybuilder.helpers.MarketHelper
import com.renlenor.mybuilder.helpers.MarketPickActivity
import com.renlenor.mybuilder.interfaces.ItemClickListener
import com.renlenor.mybuilder.utils.Utils
import com.renlenor.mybuilder.utils.transformation.CircleTransform
import com.squareup.picasso.Picasso

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.fragment_info_page.*

@Suppress("SpellCheckingInspection")
class InfoPageFragment : BaseFragment() {

    // Holds the text-change and thumbnail subscriptions so onDestroyView can stop them together.
    private val disposable = CompositeDisposable()

    private lateinit var thumbAdapter: ThumbnailAdapter
    private lateinit var viewModel: TrimViewModel
    private lateinit var actionsViewModel: ActionsViewModel

    private var filePath: String? = null
    // Set in onViewCreated and replaced by updateLanguage; startPickingLanguage and createVideo
    // read it, so neither may run before onViewCreated.
    private lateinit var mSelectedLanguageId: String
    // Set only through updateMarket, which onViewCreated calls before any click listener can fire.
    private lateinit var mSelectedMarketId: String

    // The listener body is empty, so tapping a thumbnail has no effect in this fragment.
    private var mBitmapClickListener: ItemClickListener.OnOneClickListener<Bitmap> =
            ItemClickListener.OnOneClickListener<Bitmap> { false }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_info_page, container, false)
        // Uses the edit-video title when TrimViewModel already holds an asset id. This relies on
        // onCreate having run first, which the Fragment lifecycle guarantees.
        val title = LocalizationManager.translate(getString(R.string.record_or_add_video)).let { defaultTitle ->
            if (viewModel.assetId != null) {
                LocalizationManager.translate(getString(R.string.edit_video))
            } else defaultTitle
        }
        updateMenu(view, title,
                color = Color.parseColor(ThemeManager.M_HEADER_BACKGROUND()),
                textColor = Color.parseColor(ThemeManager.M_TITLE_TEXT()))
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // PATH names a local file. When it is missing, getThumbnails reads from the URL argument
        // instead.
        arguments?.getString(PATH)?.let {
            filePath = it
        }
        // ASSET is present only when an existing video is edited, and it starts loading that
        // asset's title and description.
        arguments?.getString(ASSET)?.let {
            initAsset(it)
        }

        main_content.setBackgroundColor(Color.parseColor(ThemeManager.M_APP_BACKGROUND()))

        bSave.setOnClickListener { createVideo() }
        val accentColor = Color.parseColor(ThemeManager.ACCENT_COLOR())
        bSave.setTextColor(accentColor)

        rlAdvancedContainer.setOnClickListener { openAdvancedPanel() }
        rlMarketContainer.setOnClickListener {
            MarketPickActivity.startActivityForResult(this@InfoPageFragment,
                    mSelectedMarketId)
        }
        tvLanguage.setOnClickListener {
            startPickingLanguage()
        }

        getBitmaps()
        listenChanges(etTitle, etDescription)

        // Prefer the translated title of the configured media language
        var languageName = AppConfigManager.MEDIA_LANGUAGE_NAME()
        // The configured name is only a fallback. When an id is also configured, the translation's
        // title replaces it, and that title can be null if no translation is found.
        if (languageName != null) {
            val configuredLanguageId = AppConfigManager.MEDIA_LANGUAGE_ID()
            if (configuredLanguageId != null) {
                languageName = App.dataManager.getTranslation(configuredLanguageId)?.title
            }
        }
        mSelectedLanguageId = AppConfigManager.MEDIA_LANGUAGE_ID()
        tvLanguage.text = languageName

        updateMarket(MarketHelper(AppConfigManager.MARKET_ID(), AppConfigManager.MARKET_NAME(), AppConfigManager.MARKET_URL()))

        // "My Tools" is always added; "Brightool" is added only when ActionsViewModel reports
        // actions. Each tag is inflated with the theme's background and text colour.
        msllTagsContainer.afterMeasured {
            val tags = mutableListOf("My Tools").apply {
                if (actionsViewModel.hasActions) add("Brightool")
            }
            for (tag in tags) {
                val tv = LayoutInflater.from(context).inflate(R.layout.item_video_tag, msllTagsContainer, false) as TextView
                tv.setBackgroundResource(if (ThemeManager.isDarkTheme()) R.drawable.bg_video_tag_dark else R.drawable.bg_video_tag_light)
                tv.setTextColor(Color.parseColor(ThemeManager.TEXT_COLOR()))
                tv.text = tag
                msllTagsContainer.addItemView(tv)
            }
        }

        if (ThemeManager.isDarkTheme()) {
            // From API 21 the theme-aware getDrawable overload is used; older versions use the
            // overload without a theme.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ivCarat.setImageDrawable(resources.getDrawable(R.drawable.ic_carat_down_dark, activity!!.theme))
            } else {
                ivCarat.setImageDrawable(resources.getDrawable(R.drawable.ic_carat_down_dark))
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ivCarat.setImageDrawable(resources.getDrawable(R.drawable.ic_carat_down_light, activity!!.theme))
            } else {
                ivCarat.setImageDrawable(resources.getDrawable(R.drawable.ic_carat_down_light))
            }
        }

        // Delete is offered only when editing an existing asset, and it hands removal to
        // TrimViewModel.
        if (viewModel.assetId != null) {
            delete.visibility = View.VISIBLE
            delete.setOnClickListener {
                viewModel.removeVideo()
            }
        }
    }

    private fun startPickingLanguage() {
        // Request code 1301 is the one onActivityResult treats as a language-only result.
        startActivityForResult(LanguagePickActivity.createIntent(activity, mSelectedMarketId,
                mSelectedLanguageId), 1301)
    }

    internal fun createVideo() {
        val context = activity!!
        val title = etTitle.text.toString()
        val description = etDescription.text.toString()
        val actions = actionsViewModel.actions
        // Sends the raw field text, the current market and language ids, the actions and
        // ActionsViewModel's video to TrimViewModel, which does the saving.
        viewModel.createVideo(context, title, description,
                mSelectedLanguageId, mSelectedMarketId, actions, actionsViewModel.video)
    }

    private fun initAsset(assetId: String) {
        // The fragment is the lifecycle owner. A null asset leaves the fields unchanged. Setting
        // the text also fires the text-change streams, so the save button turns on once both
        // loaded fields are non-empty.
        actionsViewModel.getAsset(assetId).observe(this, Observer<Asset> { asset ->
            if (asset != null) {
                etDescription.setText(asset.description)
                etTitle.setText(asset.title)
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both view models are scoped to the activity, so other fragments of that activity share
        // the same instances.
        viewModel = ViewModelProviders.of(activity!!).get(TrimViewModel::class.java)
        actionsViewModel = ViewModelProviders.of(activity!!).get(ActionsViewModel::class.java)
    }

    fun openAdvancedPanel() {
        // Toggles the panel. When it opens, the carat turns to -180 degrees; when it closes, the
        // carat returns to 0.
        if (llAdvancedOptionsContainer.isVisible()) {
            llAdvancedOptionsContainer.gone()
            rotateCarat(0f)
        } else {
            llAdvancedOptionsContainer.show()
            rotateCarat(-180f)
        }
    }

    fun rotateCarat(angle: Float) {
        ivCarat.animate().rotation(angle).setDuration(250).start()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results other than RESULT_OK are ignored, which keeps the current market and language.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1300 -> {
                    // A 1300 result must carry both a market and a language extra. A missing one
                    // throws at the !!.
                    val market = data!!.getParcelableExtra<MarketHelper>("market")!!
                    val language = data.getParcelableExtra<Language>("language")!!

                    updateMarket(market)
                    updateLanguage(language.id)
                }
                1301 -> {
                    val language = data!!.getParcelableExtra<Language>("language")!!
                    updateLanguage(language.id)
                }
            }
        }
    }

    fun updateMarket(market: MarketHelper) {
        mSelectedMarketId = market.id
        // Without a valid flag URL, the world flag drawable is shown instead. Both images go
        // through CircleTransform.
        if (Utils.isValidString(market.flagUrl)) {
            Picasso.get().load(market.flagUrl).transform(CircleTransform()).into(ivMarketFlag)
        } else {
            Picasso.get().load(R.drawable.ic_flag_world).transform(CircleTransform()).into(ivMarketFlag)
        }
        tvMarket.text = market.name
    }

    fun updateLanguage(languageId: String) {
        mSelectedLanguageId = languageId
        val language = App.dataManager.getTranslation(languageId)
        // The id must have a translation in the data manager, or the !! throws.
        tvLanguage.text = language!!.title
    }

    fun listenChanges(etTitle: EditText, etDescription: EditText) {
        val titleObs = RxTextView.textChanges(etTitle).map { it.toString().isNotEmpty() }
        val descriptionObs = RxTextView.textChanges(etDescription).map { it.toString().isNotEmpty() }

        // combineLatest emits only after both fields have emitted. RxTextView emits each field's
        // current text on subscribe, so the button state is set right away. For example, title "A"
        // with an empty description gives false, and the button is dimmed to alpha 0.25 and
        // disabled. distinctUntilChanged skips repeated values, so typing more characters does not
        // reapply the same state.
        disposable.add(Observable
                .combineLatest(titleObs, descriptionObs,
                        BiFunction<Boolean, Boolean, Boolean> { hasTitle, hasDescription -> hasTitle && hasDescription })
                .distinctUntilChanged()
                .subscribe { enableButton(it) })
    }

    fun enableButton(enable: Boolean) {
        bSave.alpha = if (enable) 1f else 0.25f
        bSave.isEnabled = enable
    }

    fun getThumbnails(): Observable<ArrayList<Bitmap>> {
        // The list is filled before the Observable is built, so the observer always receives
        // exactly one list. That list is empty if no frame was read or extraction threw.
        val array = ArrayList<Bitmap>()
        val mediaMetadataRetriever = MediaMetadataRetriever()
        try {

            // A remote URL is read with an empty header map. Otherwise the local path is parsed as
            // a Uri and resolved through the context.
            arguments?.getString(URL)?.let {
                mediaMetadataRetriever.setDataSource(it, HashMap())
            } ?: run {
                mediaMetadataRetriever.setDataSource(context, Uri.parse(filePath))
            }
            // The range 0..0 yields only i = 0, so one frame is requested at 0 microseconds,
            // snapped to the closest sync frame.
            for (i in 0..0) {
                val bitmap = mediaMetadataRetriever.getFrameAtTime(i * 10000L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
                bitmap?.let { array.add(it) }
            }
        } catch (t: Throwable) {
            t.printStackTrace()
            t.printStackTrace()
            // After logging, the list gathered so far is returned.
        } finally {
            mediaMetadataRetriever.release()
        }
        // fromArray with a single ArrayList argument emits that list as one item.
        return Observable.fromArray(array)
    }

    private fun getBitmaps() {
        // The layout manager and adapter are set on the main thread, where the list is delivered.
        disposable.add(Observable.defer { getThumbnails() }
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { bitmaps ->
                    rvThumbnails.layoutManager = LinearLayoutManager(rvThumbnails.context, LinearLayoutManager.HORIZONTAL, false)
                    thumbAdapter = ThumbnailAdapter(bitmaps, mBitmapClickListener)
                    rvThumbnails.adapter = thumbAdapter
                })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the text watchers and thumbnail delivery so they no longer touch this view's
        // widgets.
        disposable.clear()
    }

    companion object {
        const val PATH = "filepath"
        const val URL = "url"
        const val ASSET = "asset"

        /**
         * New-video mode: a local path only, with no asset.
         */
        fun newInstance(videoUri: String) =
                InfoPageFragment().apply {
                    arguments = Bundle().apply {
                        putString(PATH, videoUri)
                    }
                }

        /**
         * Edit mode for a remote video: thumbnails come from the URL, and the fields are filled
         * from the asset.
         */
        fun newInstanceUrl(videoUri: String, assetId: String) =
                InfoPageFragment().apply {
                    arguments = Bundle().apply {
                        putString(URL, videoUri)
                        putString(ASSET, assetId)
                    }
                }
        /**
         * Edit mode for a local file that belongs to an existing asset.
         */
        fun newInstanceLocal(videoUri: String, assetId: String) =
                InfoPageFragment().apply {
                    arguments = Bundle().apply {
                        putString(PATH, videoUri)
                        putString(ASSET, assetId)
                    }
                }
    }
}
