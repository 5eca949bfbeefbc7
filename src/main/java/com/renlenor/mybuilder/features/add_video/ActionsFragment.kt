/*
 * Lets the user place tappable call-to-action icons over a video preview, time each one against
 * the video, and fill in its link, phone number, email or buy target before moving to the next
 * step. Video metadata is read off the main thread. A 100 ms poller keeps the scrubber, the time
 * label and each icon's visibility in step with playback. The shared ActionsViewModel's current
 * action and state decide which edit fields are shown. Every edit goes both to the current action
 * and to the callToActions map, keyed by action id; that map feeds the drawn icons, the story list
 * and the saved result. Icon positions are kept in video pixels and scaled to the overlay frame
 * whenever they are drawn or dragged.
 */
package com.renlenor.mybuilder.features.add_video

import android.app.ProgressDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.SpannableString
import android.text.TextWatcher
import android.text.format.DateUtils
import android.text.style.ForegroundColorSpan
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.VideoView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.renlenor.mybuilder.App
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.base.BaseFragment
import com.renlenor.mybuilder.data.managers.AppConfigManager
import com.renlenor.mybuilder.data.managers.LocalizationManager
import com.renlenor.mybuilder.data.managers.ThemeManager
import com.renlenor.mybuilder.data.remote.Asset
import com.renlenor.mybuilder.features.add_video.adapters.ActionsAdapter
import com.renlenor.mybuilder.features.add_video.adapters.DurationAdapter
import com.renlenor.mybuilder.features.add_video.adapters.StoryAdapter
import com.renlenor.mybuilder.features.add_video.viewmodels.ActionsViewModel
import com.renlenor.mybuilder.features.add_video.viewmodels.ActionsViewModel.ActionState
import com.renlenor.mybuilder.features.add_video.viewmodels.BuyViewModel
import com.renlenor.mybuilder.features.add_video.viewmodels.TrimViewModel
import com.renlenor.mybuilder.features.add_video.widget.TimeLineView
import com.renlenor.mybuilder.features.app_launch.interfaces.OnKeyboardVisibilityListener
import com.renlenor.mybuilder.interfaces.ItemClickListener
import com.renlenor.mybuilder.ui.ScrubView
import com.renlenor.mybuilder.ui.widgets.ColoredText
import com.renlenor.mybuilder.ui.widgets.PaintedImageView
import com.renlenor.mybuilder.ui.widgets.TapMaterialButton
import com.renlenor.mybuilder.ui.widgets.TitleTextEdit
import com.renlenor.mybuilder.utils.LocalizationUtils
import com.renlenor.mybuilder.utils.Utils
import com.squareup.picasso.Picasso

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Single
import io.reactivex.SingleOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

import java.util.HashMap
import java.util.Locale

import kotlin.math.sqrt

/**
 * Implements OnKeyboardVisibilityListener so hideKeyboard knows whether the soft keyboard is
 * showing. The fragment registers itself in onCreateView and unregisters in onDestroyView.
 */
class ActionsFragment : BaseFragment(), OnKeyboardVisibilityListener {

    /**
     * Last visibility reported through onVisibilityChanged. hideKeyboard toggles the input method
     * only when this is true, because toggling a hidden keyboard would open it.
     */
    private var keyboardVisible = false

    override fun onVisibilityChanged(visibility: Boolean) {
        keyboardVisible = visibility
    }

    companion object {

        /**
         * Argument keys: FILE_PATH holds the video location and URL says whether that location is
         * remote. A missing URL key reads as false through Bundle.getBoolean.
         */
        const val FILE_PATH = "filepath"
        const val URL = "url"

        /**
         * Builds the fragment for a new video from the path alone. With no asset and no URL flag,
         * the title stays the record/add text and the video is treated as local.
         */
        fun newInstance(videoUri: String): ActionsFragment {
            val fragment = ActionsFragment()

            val args = Bundle()
            args.putString(FILE_PATH, videoUri)

            fragment.arguments = args

            return fragment
        }

        /**
         * Opens an existing asset whose video is remote. The URL flag is true, so the timeline and
         * the metadata reader take the string path rather than a Uri, and the asset's actions are
         * fetched in onViewCreated.
         */
        fun newInstanceEdit(videoUrl: String, asset: Asset): ActionsFragment {
            val fragment = ActionsFragment()

            val args = Bundle()
            args.putString(FILE_PATH, videoUrl)
            args.putBoolean(URL, true)
            args.putParcelable("asset", asset)
            fragment.arguments = args

            return fragment
        }

        /**
         * Same as newInstanceEdit, but the URL flag is explicitly false, so the video is read
         * through a local Uri.
         */
        fun newInstanceEditLocal(videoUrl: String, asset: Asset): ActionsFragment {
            val fragment = ActionsFragment()

            val args = Bundle()
            args.putString(FILE_PATH, videoUrl)
            args.putBoolean(URL, false)
            args.putParcelable("asset", asset)
            fragment.arguments = args

            return fragment
        }


        /**
         * Background for an action icon: the solid white oval for the selected action, the _75
         * oval otherwise. The poller calls this on every tick to highlight the selected icon.
         */
        fun getCallToActionBackground(active: Boolean = false): Int {
            return if (active) R.drawable.shape_oval_white else R.drawable.shape_oval_white_75
        }


        /**
         * Gray oval picked by theme, with the darker one on the dark theme.
         */
        val callToActionBackgroundGray: Int
            get() {
                return if (ThemeManager.isDarkTheme())
                    R.drawable.shape_oval_gray_darker
                else
                    R.drawable.shape_oval_gray_light
            }

        /**
         * Maps an ActionsAdapter type to its icon. Any type not listed, WEBSITE included, gets the
         * website icon.
         */
        fun getCallToActionImage(type: Int): Int {
            return when (type) {
                ActionsAdapter.CART -> R.drawable.ic_action_cart
                ActionsAdapter.PHONE -> R.drawable.ic_action_phone
                ActionsAdapter.EMAIL -> R.drawable.ic_action_email
                ActionsAdapter.FACEBOOK -> R.drawable.ic_action_facebook
                ActionsAdapter.INSTAGRAM -> R.drawable.ic_action_instagram
                ActionsAdapter.TWITTER -> R.drawable.ic_action_twitter
                ActionsAdapter.LINKEDIN -> R.drawable.ic_action_linkedin
                else -> R.drawable.ic_action_website
            }
        }
    }

    /**
     * Vertical list of placed actions. It is refreshed from callToActions when actions are added
     * or retimed and when the picker is shown again.
     */
    internal var storyAdapter: StoryAdapter? = null
    /**
     * Every placed action, keyed by its id. The content watchers write both to the current action
     * and to the entry with the same id, and the timing code puts the current action back under
     * its id. The map's values are what Next saves.
     */
    internal var callToActions: MutableMap<Int, ActionsFragment.CallToAction> = HashMap()
    /**
     * Icon side in pixels. It sets the icon's layout size, is halved to centre icons on their
     * point, and sets the overlap spacing in addView.
     */
    internal var imageSize: Int = 0
    /**
     * Default padding in pixels, kept between a new icon and the frame edges in addView.
     */
    private var padding: Int = 0
    /**
     * Holds the playback poller and the metadata read. Disposing it in onDestroyView stops both
     * from posting to a destroyed view.
     */
    private var disposable: CompositeDisposable? = null
    /**
     * Shown while an existing asset's actions load. hideLoadingView dismisses it, and so does a
     * failed metadata read.
     */
    private var mProgressDialog: ProgressDialog? = null
    internal lateinit var actionsViewModel: ActionsViewModel
    internal lateinit var buyViewModel: BuyViewModel

    private lateinit var trimViewModel: TrimViewModel
    /**
     * Video length in ms from metadata. It stays zero until initTimeline succeeds and is the upper
     * clamp for every end time.
     */
    private var duration: Int = 0
    /**
     * Rotation in degrees from metadata. A value of 90 or 270 swaps videoWidth and videoHeight.
     */
    private var orientation: Int = 0
    /**
     * Video size in pixels after the rotation swap. CallToAction.x and y are measured in this
     * space.
     */
    private var videoWidth: Int = 0
    private var videoHeight: Int = 0
    /**
     * Offset between the finger's raw position and the icon's margins, taken on ACTION_DOWN so the
     * icon does not jump to the touch point while dragged.
     */
    private var _xDelta: Int = 0
    private var _yDelta: Int = 0

    /**
     * Recreated in drawView for each icon. Every touch listener reads this field, so all icons use
     * the detector created last.
     */
    internal var gestureDetector: GestureDetector? = null

    /**
     * Makes sure the asset's actions are requested only once per fragment instance, even when the
     * view is recreated.
     */
    private var actionsLoaded = false
    /**
     * Original background of end_time. showFields blanks it on a disabled field and restores this
     * copy when the field is enabled again.
     */
    private var background: Drawable? = null
    /**
     * Set by the scrubber drag listener. While it is true the poller does not move the scrubber,
     * so it does not fight the finger.
     */
    var seeking = false

    /**
     * The Next menu item. It is disabled while an action's details are open and re-enabled by
     * resetState.
     */
    private var actionSaveButton: MenuItem? = null
    /**
     * Kept as fields so setWatchers can detach them while showFields writes times into the fields.
     */
    private var startTimeWatcher: TextWatcher? = null
    private var endTimeWatcher: TextWatcher? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view models come from the activity, so their state is shared with the activity's
        // other fragments and survives this fragment's view being recreated.
        actionsViewModel = ViewModelProviders.of(activity!!).get(ActionsViewModel::class.java)
        buyViewModel = ViewModelProviders.of(activity!!).get(BuyViewModel::class.java)
        trimViewModel = ViewModelProviders.of(activity!!).get(TrimViewModel::class.java)
        imageSize = resources.getDimensionPixelSize(R.dimen.add_tool_action_size)
        padding = resources.getDimensionPixelSize(R.dimen.padding_default)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_add_tool_actions, container, false)
        // The title switches to the edit text when an asset was passed, that is, when one of the
        // edit factories was used.
        var title = LocalizationManager.translate(getString(R.string.record_or_add_video))
        if (arguments?.getParcelable<Asset>("asset") != null) {
            title = LocalizationManager.translate(getString(R.string.edit_video))
        }
        updateMenu(view, title, color = Color.parseColor(ThemeManager.M_HEADER_BACKGROUND()), textColor = Color.parseColor(ThemeManager.M_TITLE_TEXT()))

        // Required for onCreateOptionsMenu to be called for this fragment.
        setHasOptionsMenu(true)
        // A new CompositeDisposable is made for each view, because the previous one was disposed
        // in onDestroyView and a disposed composite immediately disposes anything added to it.
        disposable = CompositeDisposable()
        setKeyboardListener(this)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initTheme()
        // Only the first view creation of this instance fetches. With an asset, its nfuszId and id
        // go into trimViewModel, a loading dialog opens, and the fetched actions go to
        // ActionsFragmentOnViewCreatedActionsObserver.
        if (!actionsLoaded) {
            actionsLoaded = true
            arguments?.let {
                it.getParcelable<Asset>("asset")?.let { mediaAsset ->
                    mediaAsset.nfuszId?.let { nfuszId ->
                        trimViewModel.mUuid = nfuszId
                        trimViewModel.assetId = mediaAsset.id
                    }
                    showLoadingView()
                    actionsViewModel.getActions(mediaAsset).observe(this, ActionsFragmentOnViewCreatedActionsObserver(this, mediaAsset))
                }
            }
        }
        // Loads the video named by FILE_PATH. Without a path nothing plays and no metadata is
        // read, so duration stays zero.
        arguments?.let {
            val filePath = it.getString(FILE_PATH)
            filePath?.let { path -> initVideo(path) }
        }
        // Polls the player every 100 ms while it plays to move the scrubber and toggle action icons
        disposable?.add(Observable.create(ObservableOnSubscribe<Int> {
            // The loop ends only through an exception, such as an interrupted sleep. Once the
            // emitter is disposed, the exception is printed instead of being emitted.
            try {
                while (true) {
                    it.onNext(0)
                    Thread.sleep(100)
                }
            } catch (e: Exception) {
                if (!it.isDisposed) {
                    it.onError(e)
                } else {
                    e.printStackTrace()
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<Int>() {
                    override fun onNext(int: Int) {
                        // Nothing changes while playback is paused, so a seek or a drag made while
                        // paused is left alone by the poller.
                        if (!requireView().findViewById<VideoView>(R.id.preview_video).isPlaying) return
                        val currentPosition = requireView().findViewById<VideoView>(R.id.preview_video).currentPosition
                        // Example: at 15000 ms of a 60000 ms video, progress is 0.25, and on an
                        // 800 px scrubber the marker moves to 200 px.
                        val progress = currentPosition.toFloat() / duration
                        val scaledPosition: Int = (progress * requireView().findViewById<ScrubView>(R.id.scrubberView).width).toInt()
                        if (!seeking)
                            requireView().findViewById<ScrubView>(R.id.scrubberView).animatePosition(scaledPosition)

                        requireView().findViewById<ColoredText>(R.id.start).text = LocalizationUtils.getFormattedTimeMinutesSeconds(currentPosition)
                        callToActions.entries.forEach { entry ->
                            val callToAction = entry.value
                            // Each icon sits in the frame with its action id as its view id, so it
                            // is found by that id. An action with no drawn icon is skipped through
                            // the null checks.
                            val imageView: ImageView? = requireView().findViewById<FrameLayout>(R.id.frame).findViewById(callToAction.id)
                            imageView?.id?.let { id ->
                                imageView.setBackgroundResource(getCallToActionBackground(id == actionsViewModel.getCurrentAction()?.id))
                            }
                            // The window is inclusive. With startTime 3000 and endTime 8000, the
                            // icon shows from 3000 through 8000 ms and is gone at other times.
                            if (callToAction.startTime <= currentPosition && callToAction.endTime >= currentPosition) {
                                imageView?.visibility = View.VISIBLE
                            } else {
                                imageView?.visibility = View.GONE
                            }
                        }
                    }

                    override fun onError(throwable: Throwable) {
                        throwable.printStackTrace()
                    }

                    override fun onComplete() {

                    }
                }))
        // initCallToActionFields must run before the state observer first calls showFields,
        // because it captures the end_time background that showFields restores.
        initActionsAdapter()
        initCallToActionFields()
        actionsViewModel.getActionState().observe(viewLifecycleOwner, Observer<ActionState> { showFields(it) })
        initBuyLink()
    }

    private fun initTheme() {
        requireView().findViewById<ConstraintLayout>(R.id.main_content).setBackgroundColor(Color.parseColor(ThemeManager.M_APP_BACKGROUND()))
    }

    private fun showLoadingView() {
        mProgressDialog = ProgressDialog(activity)
        mProgressDialog?.setCanceledOnTouchOutside(false)
        mProgressDialog?.setMessage(getString(R.string.actions_video_loading))
        mProgressDialog?.show()
    }

    internal fun hideLoadingView() {
        mProgressDialog?.dismiss()
    }

    private fun initVideo(filePath: String) {
        // A remote video goes to the timeline as a string and a local one as a Uri. The VideoView
        // takes a Uri in both cases.
        if (arguments?.getBoolean(URL) == true) {
            requireView().findViewById<TimeLineView>(R.id.timelineView).setVideo(filePath)
        } else {
            requireView().findViewById<TimeLineView>(R.id.timelineView).setVideo(Uri.parse(filePath))
        }

        requireView().findViewById<VideoView>(R.id.preview_video).setVideoURI(Uri.parse(filePath))
        requireView().findViewById<VideoView>(R.id.preview_video).seekTo(0)
        // A tap on the preview toggles playback and briefly flashes the icon passed to
        // animatePlayPause.
        requireView().findViewById<FrameLayout>(R.id.preview_layout).setOnClickListener {
            if (requireView().findViewById<VideoView>(R.id.preview_video).isPlaying) {
                requireView().findViewById<VideoView>(R.id.preview_video).pause()
                animatePlayPause(R.drawable.ic_pause_black_48dp)
            } else {
                requireView().findViewById<VideoView>(R.id.preview_video).start()
                animatePlayPause(R.drawable.ic_play_arrow_black_48dp)
            }
        }

        // Preparation is handled by ActionsFragmentInitVideoPreparedListener. The metadata read in
        // initTimeline runs alongside it on the io thread.
        requireView().findViewById<VideoView>(R.id.preview_video).setOnPreparedListener(ActionsFragmentInitVideoPreparedListener(this))
        initTimeline(filePath)
        requireView().findViewById<ScrubView>(R.id.scrubberView).setOnDragListener(object : ScrubView.OnDragListener {
            override fun onDragged(position: Float) {
                // Marks a user seek so the poller leaves the marker where the finger puts it.
                seeking = true
                val videoDuration = requireView().findViewById<VideoView>(R.id.preview_video).duration
                val time = requireView().findViewById<ScrubView>(R.id.scrubberView).time
                // Clamps the scrubber time into the video: -300 gives 0, and a time past a 60000
                // ms duration gives 60000. The label just below shows the unclamped time.
                val seekTime = if (time < 0) 0 else if (time > videoDuration) videoDuration else time
                requireView().findViewById<VideoView>(R.id.preview_video).seekTo(seekTime)
                requireView().findViewById<ColoredText>(R.id.start).text = LocalizationUtils.getFormattedTimeMinutesSeconds(time)
                val action = actionsViewModel.getCurrentAction()
                // With an action selected, dragging moves the action's window along with the
                // scrubber. Start becomes the scrubber time and end becomes start plus
                // durationMillis, so 4000 with the 5 s type gives 4000 to 9000. Setting the time
                // fields fires the attached time watchers, which clamp the end to the video and
                // store the action again.
                if (action != null && videoDuration != 1) {
                    action.startTime = requireView().findViewById<ScrubView>(R.id.scrubberView).time
                    action.endTime = action.startTime + action.durationMillis
                    requireView().findViewById<ColoredText>(R.id.start).text = LocalizationUtils.getFormattedTimeMinutesSeconds(action.startTime)
                    requireView().findViewById<TitleTextEdit>(R.id.start_time).setText(LocalizationUtils.getFormattedTimeMinutesSeconds(action.startTime))
                    requireView().findViewById<TitleTextEdit>(R.id.end_time).setText(LocalizationUtils.getFormattedTimeMinutesSeconds(action.endTime))
                }
            }
        })
    }

    /**
     * Shows the given icon, fades it in over 100 ms and then out over 1000 ms. The view is made
     * visible when the animation starts and gone when it ends, so the icon only flashes.
     */
    private fun animatePlayPause(drawable: Int) {
        requireView().findViewById<ImageView>(R.id.play_pause_button).setImageResource(drawable)
        val fadeIn = AlphaAnimation(0.0f, 1.0f)
        fadeIn.interpolator = DecelerateInterpolator()
        fadeIn.duration = 100
        val fadeOut = AlphaAnimation(1.0f, 0.0f)
        fadeOut.interpolator = AccelerateInterpolator()
        fadeOut.startOffset = 100
        fadeOut.duration = 1000
        val animation = AnimationSet(false) //false means don't share interpolators
        animation.addAnimation(fadeIn)
        animation.addAnimation(fadeOut)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(p0: Animation?) {
                requireView().findViewById<ImageView>(R.id.play_pause_button).visibility = View.VISIBLE
            }

            override fun onAnimationRepeat(p0: Animation?) {
            }

            override fun onAnimationEnd(p0: Animation?) {
                requireView().findViewById<ImageView>(R.id.play_pause_button).visibility = View.GONE
            }
        })
        requireView().findViewById<ImageView>(R.id.play_pause_button).startAnimation(animation)
    }

    /**
     * Rebuilds every icon from callToActions after clearing the frame. A zero size means the
     * frame's current width or height is used, so callers can pass the size to use instead.
     */
    internal fun initViews(vidWidth: Int = 0, vidHeight: Int = 0) {
        requireView().findViewById<FrameLayout>(R.id.frame).removeAllViews()
        if (callToActions.isNotEmpty()) {
            for (entry in callToActions.entries) {
                drawView(entry.value, vidWidth, vidHeight)
            }
        }
    }

    /**
     * Wires the add/clear buttons and the asset results for the buy and website link fields.
     */
    private fun initBuyLink() {
        // Works as a toggle. With a link present, it clears the link, makes the field editable
        // again, hides the thumbnail, restores the add icon and detaches the asset. With an empty
        // field, it calls initBuyView(BUY).
        requireView().findViewById<PaintedImageView>(R.id.buy_add).setOnClickListener {
            if (!requireView().findViewById<TitleTextEdit>(R.id.buy_link).text.isNullOrEmpty()) {
                requireView().findViewById<TitleTextEdit>(R.id.buy_link).setText("")
                requireView().findViewById<TitleTextEdit>(R.id.buy_link).inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_WEB_EDIT_TEXT
                requireView().findViewById<ImageView>(R.id.buy_thumbnail).visibility = View.GONE
                requireView().findViewById<PaintedImageView>(R.id.buy_add).setImageResource(R.drawable.ic_add_black_24dp)
                actionsViewModel.getCurrentAction()?.assetId = null
            } else {
                buyViewModel.initBuyView(BuyViewModel.Buy.BUY)
            }
        }

        // Runs only while the buy field is visible, so a result that arrives while another action
        // type is open leaves the UI alone. The chosen link is shown read-only through TYPE_NULL,
        // next to a clear icon.
        buyViewModel.getBuyLink().observe(viewLifecycleOwner, Observer { it ->
            if (requireView().findViewById<TitleTextEdit>(R.id.buy_link).visibility == View.VISIBLE) {
                requireView().findViewById<PaintedImageView>(R.id.buy_add).setImageResource(R.drawable.ic_clear_black_24dp)
                requireView().findViewById<TitleTextEdit>(R.id.buy_link).setText(it?.url)

                requireView().findViewById<TitleTextEdit>(R.id.buy_link).inputType = InputType.TYPE_NULL
                // With a thumbnail, the field gets double padding on both sides and the asset key
                // is stored on the map entry under the current action's id. Without a thumbnail,
                // the thumbnail view is hidden.
                it?.thumbnailUrl?.let { url ->
                    Picasso.get().load(url).into(requireView().findViewById<ImageView>(R.id.buy_thumbnail))
                    requireView().findViewById<ImageView>(R.id.buy_thumbnail).visibility = View.VISIBLE
                    requireView().findViewById<TitleTextEdit>(R.id.buy_link).setPaddingRelative(resources.getDimensionPixelSize(R.dimen.padding_default_double), requireView().findViewById<TitleTextEdit>(R.id.buy_link).paddingTop, resources.getDimensionPixelSize(R.dimen.padding_default_double), requireView().findViewById<TitleTextEdit>(R.id.buy_link).paddingBottom)
                    actionsViewModel.getCurrentAction()?.let { action ->
                        callToActions[action.id]?.assetId = it?.key
                    }
                } ?: kotlin.run {
                    requireView().findViewById<ImageView>(R.id.buy_thumbnail).visibility = View.GONE
                }
            }
        })

        // Same toggle and result handling as for the buy link, applied to the website field with
        // initBuyView(WEBSITE).
        requireView().findViewById<PaintedImageView>(R.id.url_add).setOnClickListener {
            if (!requireView().findViewById<TitleTextEdit>(R.id.url_link).text.isNullOrEmpty()) {
                requireView().findViewById<TitleTextEdit>(R.id.url_link).setText("")
                requireView().findViewById<TitleTextEdit>(R.id.url_link).inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_WEB_EDIT_TEXT
                requireView().findViewById<ImageView>(R.id.url_thumbnail).visibility = View.GONE
                requireView().findViewById<PaintedImageView>(R.id.url_add).setImageResource(R.drawable.ic_add_black_24dp)
                actionsViewModel.getCurrentAction()?.assetId = null
            } else {
                buyViewModel.initBuyView(BuyViewModel.Buy.WEBSITE)
            }
        }
        buyViewModel.getWebsiteLink().observe(viewLifecycleOwner, Observer { it ->
            if (requireView().findViewById<TitleTextEdit>(R.id.url_link).visibility == View.VISIBLE) {
                requireView().findViewById<PaintedImageView>(R.id.url_add).setImageResource(R.drawable.ic_clear_black_24dp)
                requireView().findViewById<TitleTextEdit>(R.id.url_link).setText(it?.url)
                requireView().findViewById<TitleTextEdit>(R.id.url_link).inputType = InputType.TYPE_NULL
                it?.thumbnailUrl?.let { url ->
                    Picasso.get().load(url).into(requireView().findViewById<ImageView>(R.id.url_thumbnail))
                    requireView().findViewById<ImageView>(R.id.url_thumbnail).visibility = View.VISIBLE
                    requireView().findViewById<TitleTextEdit>(R.id.url_link).setPaddingRelative(resources.getDimensionPixelSize(R.dimen.padding_default_double), requireView().findViewById<TitleTextEdit>(R.id.url_link).paddingTop, resources.getDimensionPixelSize(R.dimen.padding_default_double), requireView().findViewById<TitleTextEdit>(R.id.url_link).paddingBottom)
                    actionsViewModel.getCurrentAction()?.let { action ->
                        callToActions[action.id]?.assetId = it?.key
                    }
                } ?: kotlin.run {
                    requireView().findViewById<ImageView>(R.id.url_thumbnail).visibility = View.GONE
                }
            }
        })
    }

    /**
     * Active means white on the dark theme or black otherwise, at full opacity. Inactive means
     * gray at 25% opacity.
     */
    private fun setCheckmarkActive(active: Boolean) {
        if (active) {
            if (ThemeManager.isDarkTheme()) {
                requireView().findViewById<ImageView>(R.id.checkmark).setColorFilter(Color.WHITE)
            } else {
                requireView().findViewById<ImageView>(R.id.checkmark).setColorFilter(Color.BLACK)
            }
            requireView().findViewById<ImageView>(R.id.checkmark).alpha = 1.0f
        } else {
            requireView().findViewById<ImageView>(R.id.checkmark).setColorFilter(Color.GRAY)
            requireView().findViewById<ImageView>(R.id.checkmark).alpha = 0.25f
        }
    }

    /**
     * Each content field writes its text to the current action and to the map entry with the same
     * id, then updates the checkmark. Edits made with no current action are ignored.
     */
    private fun initCallToActionFields() {
        requireView().findViewById<TitleTextEdit>(R.id.email_address).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                actionsViewModel.getCurrentAction()?.let { action ->
                    action.email = editable.toString()
                    callToActions[action.id]?.let {
                        it.email = editable.toString()
                    }
                    // The validity check runs on content, which is the first non-empty of url,
                    // phoneNumber, email and buyLink. For an action with only an email set, that
                    // is the email.
                    setCheckmarkActive(Utils.isValidEmail(callToActions[action.id]?.content))
                }
            }

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            }

        })

        requireView().findViewById<TitleTextEdit>(R.id.url_link).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                actionsViewModel.getCurrentAction()?.let { action ->
                    action.url = editable.toString()
                    callToActions[action.id]?.let {
                        it.url = editable.toString()
                    }
                    // The link, phone and buy fields need only some content to activate the
                    // checkmark.
                    setCheckmarkActive(callToActions[action.id]?.content?.isNotEmpty() == true)
                }
            }

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            }

        })

        requireView().findViewById<TitleTextEdit>(R.id.phone_number).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                actionsViewModel.getCurrentAction()?.let { action ->
                    action.phoneNumber = editable.toString()
                    callToActions[action.id]?.let {
                        it.phoneNumber = editable.toString()
                    }
                    setCheckmarkActive(callToActions[action.id]?.content?.isNotEmpty() == true)
                }
            }

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            }

        })

        requireView().findViewById<TitleTextEdit>(R.id.buy_link).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                actionsViewModel.getCurrentAction()?.let { action ->
                    action.buyLink = editable.toString()
                    callToActions[action.id]?.let {
                        it.buyLink = editable.toString()
                    }
                    setCheckmarkActive(callToActions[action.id]?.content?.isNotEmpty() == true)
                }
            }

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            }

        })

        // Start edits are ignored when the text does not parse (-1). Type 1 pins the window to the
        // whole video, type 0 keeps the typed start and runs to the end, and timed types end at
        // start plus durationMillis, clamped to duration. Example: the 5 s type, '0:10' and a
        // 12000 ms video give 10000 to 12000.
        startTimeWatcher = object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                actionsViewModel.getCurrentAction()?.let { action ->
                    val startTime = parseMinutesSeconds(editable)
                    if (startTime != -1) {
                        var end: Int = startTime + action.durationMillis

                        if (action.durationType == 1) {
                            action.startTime = 0
                            end = duration
                        } else if (action.durationType == 0) {
                            action.startTime = startTime
                            end = duration
                        } else {
                            action.startTime = startTime
                        }
                        end = if (end > duration) duration else end
                        action.endTime = end
                        // Writes the action back into the map and sets it as the current action
                        // again with the new timing.
                        callToActions[action.id] = action
                        actionsViewModel.setAction(action)
                    }
                }
            }

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {

            }
        }

        requireView().findViewById<TitleTextEdit>(R.id.start_time).addTextChangedListener(startTimeWatcher)

        // End edits clamp the end to duration first. Type 1 covers the whole video and type 0
        // keeps its start and runs to the end. For timed types the end is taken as typed and the
        // start moves to end minus durationMillis, floored at 0. Example: the 20 s type with
        // '0:30' in a 60000 ms video gives 10000 to 30000, and '0:15' gives 0 to 15000.
        endTimeWatcher = object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                actionsViewModel.getCurrentAction()?.let { action ->
                    var start = 0
                    var endTime = parseMinutesSeconds(editable)
                    if (endTime != -1) {
                        endTime = if (endTime > duration) duration else endTime
                        start = endTime - action.durationMillis
                        if (action.durationType == 1) {
                            action.endTime = duration
                            start = 0
                        } else if (action.durationType == 0) {
                            start = action.startTime
                            action.endTime = duration
                        } else {
                            action.endTime = endTime
                            // A custom end that reaches the video end switches the type: to 1 if
                            // the old start is 0, and to 0 otherwise. This check reads the start
                            // before it is reassigned below.
                            if (action.startTime == 0 && action.endTime == duration) {
                                action.durationType = 1
                            } else if (action.endTime == duration) {
                                action.durationType = 0
                            }
                        }
                        action.startTime = if (start < 0) 0 else start
                        callToActions[action.id] = action
                        actionsViewModel.setAction(action)
                    }
                }
            }

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {

            }

        }

        requireView().findViewById<TitleTextEdit>(R.id.end_time).addTextChangedListener(endTimeWatcher)

        // Captured after the watchers are attached. showFields restores it when end_time is
        // enabled again.
        background = requireView().findViewById<TitleTextEdit>(R.id.end_time).background
    }

    /**
     * Parses m:ss or mm:ss into ms and returns -1 for anything else. Only text of 4 or 5
     * characters with a colon not at position 0 is tried. '1:05' gives 65000 and '12:30' gives
     * 750000. '130', '1:5' and ':123' give -1, and '1:2:' fails toInt and stays -1.
     */
    private fun parseMinutesSeconds(s: Editable): Int {
        var millis = -1
        val text = s.toString()
        if (text.contains(":")) {
            if (text.length in 4..5) {
                var colonPosition = text.indexOf(":")
                if (colonPosition < text.length && colonPosition > 0) {
                    try {
                        // ++colonPosition steps past the colon before the seconds are read. The
                        // Long sum is narrowed to Int.
                        millis = (text.substring(0, colonPosition).toInt() * DateUtils.MINUTE_IN_MILLIS +
                                text.substring(++colonPosition).toInt() * DateUtils.SECOND_IN_MILLIS).toInt()
                    } catch (e: NumberFormatException) {
                        e.printStackTrace()
                    }

                }
            }
        }

        return millis
    }

    /**
     * Built only once metadata arrives, because DurationAdapter receives duration. A pick anchors
     * the action at the scrubber time and stores the type. When the current span differs from
     * durationMillis, the end is recomputed and clamped to duration: start 3000 with the 10 s type
     * gives 13000.
     */
    private fun initDuration() {
        requireView().findViewById<RecyclerView>(R.id.duration_adapter).layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(R.id.duration_adapter).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.duration_adapter).adapter = DurationAdapter(object : ItemClickListener.OnOneClickListener<Int> {
            override fun onItemClicked(data: Int): Boolean {
                actionsViewModel.getCurrentAction()?.let { action ->
                    action.startTime = requireView().findViewById<ScrubView>(R.id.scrubberView).time
                    action.durationType = data
                    if (action.endTime - action.startTime > action.durationMillis || action.endTime - action.startTime < action.durationMillis) {
                        val endTime = action.startTime + action.durationMillis
                        action.endTime = if (endTime > duration) duration else endTime
                    }
                    callToActions[action.id] = action
                    actionsViewModel.setAction(action)
                    storyAdapter?.setData(callToActions.values.toList())
                    return true
                }
                return true
            }

        }, duration)
    }

    /**
     * IDLE or null shows the action picker and the story list. Any other state opens the detail
     * panel titled for that state, shows only the fields for its type, and fills them from the
     * current action.
     */
    private fun showFields(actionState: ActionState?) {
        actionState?.let { state ->
            if (state == ActionState.IDLE) {
                showCallToActions(false)
            } else {
                showCallToActions(true)
                requireView().findViewById<ColoredText>(R.id.call_to_action_title).text = LocalizationManager.translate(getString(ActionState.getStateTitleId(state)))
                // These states take a URL. They share the url_link field, but only WEB gets the
                // asset add button.
                val url = (state == ActionState.WEB ||
                        state == ActionState.FACEBOOK ||
                        state == ActionState.INSTAGRAM ||
                        state == ActionState.TWITTER ||
                        state == ActionState.LINKEDIN)
                // States that use neither link field reset both link paddings and hide both
                // thumbnails. This undoes the wider padding set when an asset thumbnail was shown.
                if (!url && state != ActionState.BUY) {
                    requireView().findViewById<ImageView>(R.id.buy_thumbnail).visibility = View.GONE
                    requireView().findViewById<ImageView>(R.id.url_thumbnail).visibility = View.GONE
                    requireView().findViewById<TitleTextEdit>(R.id.buy_link).setPaddingRelative(resources.getDimensionPixelSize(R.dimen.padding_default_half), requireView().findViewById<TitleTextEdit>(R.id.buy_link).paddingTop, resources.getDimensionPixelSize(R.dimen.padding_default_double), requireView().findViewById<TitleTextEdit>(R.id.buy_link).paddingBottom)
                    requireView().findViewById<TitleTextEdit>(R.id.url_link).setPaddingRelative(resources.getDimensionPixelSize(R.dimen.padding_default_half), requireView().findViewById<TitleTextEdit>(R.id.url_link).paddingTop, resources.getDimensionPixelSize(R.dimen.padding_default_double), requireView().findViewById<TitleTextEdit>(R.id.url_link).paddingBottom)
                }
                requireView().findViewById<ColoredText>(R.id.url_title).visibility = if (url) View.VISIBLE else View.GONE
                requireView().findViewById<TitleTextEdit>(R.id.url_link).visibility = if (url) View.VISIBLE else View.GONE
                requireView().findViewById<PaintedImageView>(R.id.url_add).visibility = if (state == ActionState.WEB) View.VISIBLE else View.GONE

                requireView().findViewById<ColoredText>(R.id.email_title).visibility = if (state == ActionState.EMAIL) View.VISIBLE else View.GONE
                requireView().findViewById<TitleTextEdit>(R.id.email_address).visibility = if (state == ActionState.EMAIL) View.VISIBLE else View.GONE
                requireView().findViewById<ColoredText>(R.id.phone_title).visibility = if (state == ActionState.PHONE) View.VISIBLE else View.GONE
                requireView().findViewById<TitleTextEdit>(R.id.phone_number).visibility = if (state == ActionState.PHONE) View.VISIBLE else View.GONE

                requireView().findViewById<ColoredText>(R.id.buy_title).visibility = if (state == ActionState.BUY) View.VISIBLE else View.GONE
                requireView().findViewById<TitleTextEdit>(R.id.buy_link).visibility = if (state == ActionState.BUY) View.VISIBLE else View.GONE
                requireView().findViewById<PaintedImageView>(R.id.buy_add).visibility = if (state == ActionState.BUY) {
                    // The buy add button shows only when the 'Buy' asset query returns at least
                    // one asset.
                    if (App.dataManager.getAssetsGeneric("all", Int.MAX_VALUE, "Buy").isEmpty()) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                } else {
                    View.GONE
                }


                actionsViewModel.getCurrentAction()?.let { action ->
                    requireView().findViewById<TitleTextEdit>(R.id.phone_number).setText(action.phoneNumber)
                    requireView().findViewById<TitleTextEdit>(R.id.url_link).setText(action.url)
                    // A link that came from an attached asset stays read-only.
                    if (action.url.isNotEmpty() && action.assetId != null) {
                        requireView().findViewById<TitleTextEdit>(R.id.url_link).inputType = InputType.TYPE_NULL
                    }
                    requireView().findViewById<TitleTextEdit>(R.id.buy_link).setText(action.buyLink)
                    if (action.buyLink.isNotEmpty() && action.assetId != null) {
                        requireView().findViewById<TitleTextEdit>(R.id.buy_link).inputType = InputType.TYPE_NULL
                    }
                    requireView().findViewById<TitleTextEdit>(R.id.email_address).setText(action.email)
                    (requireView().findViewById<RecyclerView>(R.id.duration_adapter).adapter as? DurationAdapter)?.setDuration(action.durationType)
                    // A durationMillis of -1 covers type 1 and any unknown type, and the window
                    // becomes the whole video. A value of -2 is type 0: the start is kept and the
                    // end moves to duration.
                    if (action.durationMillis == -1) {
                        action.startTime = 0
                        action.endTime = duration
                        callToActions[action.id] = action
                    } else if (action.durationMillis == -2) {
                        action.startTime = action.startTime
                        action.endTime = duration
                        callToActions[action.id] = action
                    }

                    // The watchers are off while the times are written. Otherwise each setText
                    // would run the watcher logic and rewrite the action in the middle of the
                    // update.
                    setWatchers(false)
                    requireView().findViewById<TitleTextEdit>(R.id.start_time).setText(LocalizationUtils.getFormattedTimeMinutesSeconds(action.startTime))
                    requireView().findViewById<TitleTextEdit>(R.id.end_time).setText(LocalizationUtils.getFormattedTimeMinutesSeconds(action.endTime))
                    setWatchers(true)

                    // The remainder (0) and whole-video (1) types have a fixed end, so end_time is
                    // disabled and loses its background. The whole-video type also fixes the
                    // start.
                    val enabled: Boolean = action.durationType != 0 && action.durationType != 1
                    requireView().findViewById<TitleTextEdit>(R.id.end_time).isEnabled = enabled
                    requireView().findViewById<TitleTextEdit>(R.id.end_time).background = if (enabled) background else null
                    requireView().findViewById<TitleTextEdit>(R.id.start_time).isEnabled = action.durationType != 1
                    requireView().findViewById<TapMaterialButton>(R.id.delete_call_action).setOnClickListener(ActionsFragmentShowFieldsDeleteClickListener(action, this, state))
                }
            }
        } ?: kotlin.run { showCallToActions(false) }
    }

    /**
     * Shows or hides the divider and the whole story section together.
     */
    internal fun showStoriesTitle(visibility: Boolean = false) {
        requireView().findViewById<View>(R.id.divider_actions).visibility = if (visibility) View.VISIBLE else View.GONE
        requireView().findViewById<ColoredText>(R.id.story_title).visibility = if (visibility) View.VISIBLE else View.GONE
        requireView().findViewById<ColoredText>(R.id.story_description).visibility = if (visibility) View.VISIBLE else View.GONE
        requireView().findViewById<RecyclerView>(R.id.story).visibility = if (visibility) View.VISIBLE else View.GONE
    }

    /**
     * Called in pairs around the setText calls in showFields: detach first, then reattach.
     */
    private fun setWatchers(enable: Boolean) {
        if (enable) {
            startTimeWatcher?.let {
                requireView().findViewById<TitleTextEdit>(R.id.start_time).addTextChangedListener(startTimeWatcher)
            }
            endTimeWatcher?.let {
                requireView().findViewById<TitleTextEdit>(R.id.end_time).addTextChangedListener(endTimeWatcher)
            }

        } else {
            requireView().findViewById<TitleTextEdit>(R.id.end_time).removeTextChangedListener(endTimeWatcher)
            requireView().findViewById<TitleTextEdit>(R.id.start_time).removeTextChangedListener(startTimeWatcher)
        }
    }

    /**
     * true swaps the picker and story list for the detail panel, sets the checkmark from the
     * current action's content and disables Next. false does the reverse and refreshes the story
     * list. The story parts also stay hidden while no action exists.
     */
    private fun showCallToActions(show: Boolean) {
        requireView().findViewById<ColoredText>(R.id.actions_title).visibility = if (show) View.GONE else View.VISIBLE
        requireView().findViewById<ColoredText>(R.id.actions_description).visibility = if (show) View.GONE else View.VISIBLE
        requireView().findViewById<RecyclerView>(R.id.actions).visibility = if (show) View.GONE else View.VISIBLE
        requireView().findViewById<View>(R.id.divider_actions).visibility = if (show || callToActions.isEmpty()) View.GONE else View.VISIBLE
        requireView().findViewById<RecyclerView>(R.id.story).visibility = if (show || callToActions.isEmpty()) View.GONE else View.VISIBLE
        requireView().findViewById<ColoredText>(R.id.story_title).visibility = if (show || callToActions.isEmpty()) View.GONE else View.VISIBLE
        requireView().findViewById<ColoredText>(R.id.story_description).visibility = if (show || callToActions.isEmpty()) View.GONE else View.VISIBLE
        requireView().findViewById<ConstraintLayout>(R.id.action_details).visibility = if (show) View.VISIBLE else View.GONE
        if (!show) {
            storyAdapter?.setData(callToActions.values.toList())
        } else {
            val action = actionsViewModel.getCurrentAction()
            val content = action?.content
            setCheckmarkActive(!content.isNullOrEmpty())
            actionSaveButton?.isEnabled = false
        }
    }

    /**
     * Reads length, rotation and size on the io thread. On success, the main thread shows the
     * total time and builds the duration list. Missing metadata makes !! throw, which reaches
     * onError and dismisses the loading dialog. The retriever is released in every case.
     */
    private fun initTimeline(filePath: String) {
        disposable?.add(Single.create(SingleOnSubscribe<Boolean> {
            val mediaMetadataRetriever = MediaMetadataRetriever()
            try {
                if (arguments?.getBoolean(URL) == true) {
                    // Remote sources use the string overload with an empty header map. Local
                    // sources are resolved through the Uri and the context.
                    mediaMetadataRetriever.setDataSource(filePath, HashMap<String, String>())
                } else {
                    mediaMetadataRetriever.setDataSource(context, Uri.parse(filePath))
                }
                duration = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toInt()
                orientation = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)!!.toInt()
                videoWidth = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)!!.toInt()
                videoHeight = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)!!.toInt()

                // Rotated video: 1920×1080 at 90 degrees becomes width 1080 and height 1920, so
                // the size describes the upright picture.
                if (orientation == 90 || orientation == 270) {
                    val temp = videoWidth
                    videoWidth = videoHeight
                    videoHeight = temp
                }
                it.onSuccess(true)
            } catch (e: Exception) {
                if (!it.isDisposed) {
                    it.onError(e)
                } else {
                    e.printStackTrace()
                }
            } finally {
                mediaMetadataRetriever.release()
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<Boolean>() {
                    override fun onSuccess(response: Boolean) {
                        requireView().findViewById<ColoredText>(R.id.end).text = LocalizationUtils.getFormattedTimeMinutesSeconds(duration)
                        initDuration()
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        hideLoadingView()
                    }

                }))
    }

    /**
     * Sets up the horizontal type picker and the vertical story list. Picking a type places, draws
     * and selects a new action and marks the view model as having actions.
     */
    private fun initActionsAdapter() {
        requireView().findViewById<RecyclerView>(R.id.actions).layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(R.id.actions).setHasFixedSize(true)

        // The adapter's flag is true when SAFE_MARKET_COUNTRIES, lowercased and split on commas,
        // contains exactly 'us'. 'GB,US' gives true, but 'GB, US' does not because of the space.
        requireView().findViewById<RecyclerView>(R.id.actions).adapter = ActionsAdapter(object : ItemClickListener.OnOneClickListener<Int> {
            override fun onItemClicked(data: Int): Boolean {
                val callToAction = addView(data)
                drawView(callToAction)
                showStoriesTitle(callToActions.isNotEmpty())
                storyAdapter?.setData(callToActions.values.toList())
                actionsViewModel.hasActions = true
                actionsViewModel.setAction(callToAction)
                return true
            }
        }, AppConfigManager.SAFE_MARKET_COUNTRIES()?.lowercase(Locale.getDefault())?.split(",")?.contains("us") == true)


        requireView().findViewById<RecyclerView>(R.id.story).layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.story).setHasFixedSize(true)

        // Tapping a story row only makes that action the current action.
        storyAdapter = StoryAdapter(object : ItemClickListener.OnOneClickListener<CallToAction> {
            override fun onItemClicked(data: CallToAction): Boolean {
                actionsViewModel.setAction(data)
                return true
            }

        })
        showStoriesTitle(callToActions.isNotEmpty())
        storyAdapter?.setData(callToActions.values.toList())
        requireView().findViewById<RecyclerView>(R.id.story).adapter = storyAdapter

        // Tapping the panel background closes it, but only once the action has content. Closing
        // deselects the action, hides the keyboard and resets the buttons.
        requireView().findViewById<ConstraintLayout>(R.id.action_details).setOnClickListener {
            actionsViewModel.getCurrentAction()?.let {
                if (it.content.isNotEmpty()) {
                    actionsViewModel.setAction(null)
                    hideKeyboard()
                    resetState()
                }
            }
        }
    }

    // Places the new action at the bottom-right corner, shifting it until it no longer overlaps existing ones
    private fun addView(data: Int): CallToAction {
        // Positions are in video pixels, and scaleVertical converts preview pixels to video
        // pixels: a 1920 px video height over a 960 px preview gives 2. With a 540 px wide
        // preview, imageSize 100 and padding 20, the start point is (940, 1780) and minDistance is
        // 220.
        val scaleVertical = videoHeight.toFloat() / requireView().findViewById<VideoView>(R.id.preview_video).height
        var x = (requireView().findViewById<VideoView>(R.id.preview_video).width - imageSize / 2 - padding) * scaleVertical
        var y = (requireView().findViewById<VideoView>(R.id.preview_video).height - imageSize / 2 - padding) * scaleVertical
        val minDistance = imageSize * scaleVertical + padding
        // Each existing action is checked once, in map order. While the candidate lies within
        // minDistance - 3 of it, the candidate moves up by minDistance, jumps to the left column
        // near the top, then moves down that column. Past the bottom of the left column it resets
        // to the corner and moves on to the next action.
        for (callToAction in callToActions.entries) {
            var stop = false
            do {
                if (calculateDistanceBetweenPoints(x, y, callToAction.value.x, callToAction.value.y) < minDistance - 3) {
                    when {
                        x == padding + minDistance / 2 && y + minDistance > videoHeight -> {
                            x = (requireView().findViewById<VideoView>(R.id.preview_video).width - imageSize / 2 - padding) * scaleVertical
                            y = (requireView().findViewById<VideoView>(R.id.preview_video).height - imageSize / 2 - padding) * scaleVertical
                            break
                        }
                        x == padding + minDistance / 2 -> y += minDistance
                        y - minDistance / 2 < minDistance -> x = padding + minDistance / 2
                        else -> y -= minDistance
                    }
                } else {
                    stop = true
                    break
                }
            } while (!stop)
        }

        // The new action starts at the scrubber time, lasts 5000 ms and has no interaction id. It
        // takes the next id from the counter and is stored in callToActions before it is returned.
        return CallToAction(CallToAction.id, data,
                x,
                y,
                requireView().findViewById<ScrubView>(R.id.scrubberView).time,
                requireView().findViewById<ScrubView>(R.id.scrubberView).time + 5000,
                "")
                .also { callToAction ->
                    callToActions[callToAction.id] = callToAction
                }
    }

    /**
     * Euclidean distance: (0,0) to (3,4) is 5.
     */
    fun calculateDistanceBetweenPoints(x1: Float, y1: Float, x2: Float, y2: Float): Float {
        return sqrt((x2 - x1) * (x2 - x1) + (y2 - y1) * (y2 - y1))
    }

    /**
     * Converts the action's centre from video pixels to frame margins. x 940 with videoWidth 1080
     * in a 540 px frame gives 470; subtracting half of a 100 px icon gives leftMargin 420. Zero
     * sizes fall back to the frame's own size.
     */
    fun drawView(action: CallToAction, vidWidth: Int = 0, vidHeight: Int = 0) {
        val width = if (vidWidth == 0) requireView().findViewById<FrameLayout>(R.id.frame).width else vidWidth
        val height = if (vidHeight == 0) requireView().findViewById<FrameLayout>(R.id.frame).height else vidHeight

        val layoutParams = FrameLayout.LayoutParams(imageSize, imageSize)
        val imageView = ImageView(context)

        layoutParams.leftMargin = (action.x * (width.toFloat() / videoWidth) - imageSize / 2).toInt()
        layoutParams.rightMargin = 0
        layoutParams.topMargin = (action.y * (height.toFloat() / videoHeight) - imageSize / 2).toInt()
        layoutParams.bottomMargin = 0
        imageView.layoutParams = layoutParams
        imageView.setImageResource(getCallToActionImage(action.type))
        imageView.setBackgroundResource(getCallToActionBackground())
        imageView.setColorFilter(Color.parseColor(ThemeManager.ACCENT_COLOR()))
        imageView.id = action.id
        gestureDetector = GestureDetector(context, SingleTapConfirm())
        // Every event goes to gestureDetector first. If it reports the event as handled, the
        // action is selected; otherwise the event moves the icon. The listener always returns
        // true, so the icon keeps receiving the whole gesture.
        imageView.setOnTouchListener { view, event ->

            if (gestureDetector?.onTouchEvent(event) == true) {
                actionsViewModel.setAction(action)
            } else {

                val X = event.rawX.toInt()
                val Y = event.rawY.toInt()
                when (event.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_DOWN -> {
                        // Stops the scroll view from treating the drag as a scroll.
                        requireView().findViewById<NestedScrollView>(R.id.nested).requestDisallowInterceptTouchEvent(true)
                        val lParams = view?.layoutParams as FrameLayout.LayoutParams?
                        _xDelta = X - (lParams?.leftMargin ?: 0)
                        _yDelta = Y - (lParams?.topMargin ?: 0)
                    }
                    MotionEvent.ACTION_UP -> {

                    }
                    MotionEvent.ACTION_MOVE -> {
                        val params = view?.layoutParams as FrameLayout.LayoutParams?
                        if (params != null) {
                            // The new margins are clamped so the icon stays inside the frame: left
                            // stays between 0 and the frame width minus imageSize, and top the
                            // same against the height.
                            var left = X - _xDelta
                            left = if (left > requireView().findViewById<FrameLayout>(R.id.frame).width - imageSize) requireView().findViewById<FrameLayout>(R.id.frame).width - imageSize else left
                            left = if (left < 0) 0 else left
                            params.leftMargin = left

                            var top = Y - _yDelta
                            top = if (top > requireView().findViewById<FrameLayout>(R.id.frame).height - imageSize) requireView().findViewById<FrameLayout>(R.id.frame).height - imageSize else top
                            top = if (top < 0) 0 else top
                            params.topMargin = top

                            params.rightMargin = -250
                            params.bottomMargin = -250

                            // The icon centre is mapped back to video pixels: left 420 in a 540 px
                            // frame of a 1080 px video gives (420 + 50) × 2 = 940.
                            action.x = (left + imageSize / 2).toFloat() * (videoWidth.toFloat() / requireView().findViewById<FrameLayout>(R.id.frame).width)
                            action.y = (top + imageSize / 2).toFloat() * (videoHeight.toFloat() / requireView().findViewById<FrameLayout>(R.id.frame).height)

                            view?.layoutParams = params
                        }
                    }
                }
                requireView().findViewById<FrameLayout>(R.id.frame).invalidate()
            }
            true
        }
        requireView().findViewById<FrameLayout>(R.id.frame).addView(imageView)
    }

    /**
     * Clears the menu first so only this fragment's items show. The Next title is coloured with
     * the accent colour through a span.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
        inflater.inflate(R.menu.menu_add_tool_actions, menu)
        val text = SpannableString(LocalizationManager.translate(getString(R.string.step_next)))
        text.setSpan(ForegroundColorSpan(Color.parseColor(ThemeManager.M_ACCENT_COLOR())), 0, text.length, 0)
        menu.findItem(R.id.action_save)?.title = text
        actionSaveButton = menu.findItem(R.id.action_save)
    }

    /**
     * Save hands the video size, duration and all actions to actionsViewModel, then asks
     * trimViewModel for the next page. getBoolean returns false for a missing key, so factories
     * without an explicit flag take the local branch. The last branch is reached only when
     * arguments is null.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_save -> {
                actionsViewModel.video = VideoAttributes(videoWidth, videoHeight, duration)
                actionsViewModel.actions = callToActions.values.toList()

                if (arguments?.getBoolean(URL) == true) {
                    trimViewModel.setInfoPageFragmentUrl(arguments?.getString(FILE_PATH))
                } else if (arguments?.getBoolean(URL) == false) {
                    trimViewModel.setInfoPageFragmentLocal(arguments?.getString(FILE_PATH))

                } else {
                    trimViewModel.setInfoPageFragment(arguments?.getString(FILE_PATH))
                }

                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * One placed action. x and y are its centre in video pixels, startTime and endTime are its
     * window in ms, and the content fields hold its target, which setValue fills according to
     * type.
     */
    class CallToAction(
            val id: Int,
            val type: Int,
            var x: Float,
            var y: Float,
            var startTime: Int,
            var endTime: Int,
            var interactionId: String = "",
            var assetId: String? = null
    ) {
        /**
         * 0 runs from start to the video end, 1 covers the whole video, and 2, 3 and 4 last 20, 10
         * and 5 seconds, as durationMillis and getDurationText show.
         */
        var durationType: Int = 0
        var url: String = ""
        var phoneNumber: String = ""
        var email: String = ""
        var buyLink: String = ""

        /**
         * Builds an action from its string type: 'buy-now' becomes CART, and an unknown string
         * becomes WEBSITE.
         */
        constructor(
                id: Int,
                stringType: String,
                x: Float,
                y: Float,
                startTime: Int,
                endTime: Int,
                interactionId: String,
                assetId: String?
        ) : this(
                id,
                parseType(stringType),
                x,
                y,
                startTime,
                endTime,
                interactionId,
                assetId)

        companion object {
            // Shared by all actions. Assigning id resets it: after id = 10, the next read returns
            // 10 and leaves 11.
            private var counter = 0

            // Returns the next free id and advances the counter
            var id: Int
                @Synchronized get() {
                    return counter++
                }
                set(id) {
                    counter = id
                }

            // Inverse of getTypeTextForJson for the listed names. 'link' and any other string fall
            // to WEBSITE, which getTypeTextForJson writes as 'link', so a round trip keeps every
            // type.
            fun parseType(type: String): Int {
                when (type) {
                    "phone" -> return ActionsAdapter.PHONE
                    "email" -> return ActionsAdapter.EMAIL
                    "buy-now" -> return ActionsAdapter.CART
                    "facebook" -> return ActionsAdapter.FACEBOOK
                    "instagram" -> return ActionsAdapter.INSTAGRAM
                    "twitter" -> return ActionsAdapter.TWITTER
                    "linkedin" -> return ActionsAdapter.LINKEDIN
                    else -> return ActionsAdapter.WEBSITE
                }
            }

            // String resource naming the type. Unknown ints give asset_unknown.
            fun getTypeText(type: Int): Int {
                when (type) {
                    ActionsAdapter.PHONE -> return R.string.call
                    ActionsAdapter.CART -> return R.string.cart
                    ActionsAdapter.EMAIL -> return R.string.email
                    ActionsAdapter.FACEBOOK -> return R.string.facebook
                    ActionsAdapter.INSTAGRAM -> return R.string.instagram
                    ActionsAdapter.TWITTER -> return R.string.twitter
                    ActionsAdapter.LINKEDIN -> return R.string.linkedin
                    ActionsAdapter.WEBSITE -> return R.string.website
                }
                return R.string.asset_unknown
            }
        }

        /**
         * The action's target: the first non-empty of url, phoneNumber, email and buyLink, or an
         * empty string.
         */
        val content: String
            get() {
                when {
                    url.isNotEmpty() -> return url
                    phoneNumber.isNotEmpty() -> return phoneNumber
                    email.isNotEmpty() -> return email
                    buyLink.isNotEmpty() -> return buyLink
                }
                return ""
            }

        /**
         * Window length in ms for the timed types. The negative values are markers checked in
         * showFields: -2 for type 0, and -1 for type 1 or any other code.
         */
        val durationMillis: Int
            get() {
                return when (durationType) {
                    2 -> 20000
                    3 -> 10000
                    4 -> 5000
                    0 -> -2
                    else -> -1
                }
            }

        /**
         * Type name written to JSON. An unlisted type gives an empty string.
         */
        fun getTypeTextForJson(): String {
            return when (type) {
                ActionsAdapter.PHONE -> "phone"
                ActionsAdapter.WEBSITE -> "link"
                ActionsAdapter.EMAIL -> "email"
                ActionsAdapter.CART -> "buy-now"
                ActionsAdapter.FACEBOOK -> "facebook"
                ActionsAdapter.INSTAGRAM -> "instagram"
                ActionsAdapter.TWITTER -> "twitter"
                ActionsAdapter.LINKEDIN -> "linkedin"

                else -> ""
            }
        }

        /**
         * Label resource: remainder for type 0, all_video for type 1, and the seconds label for
         * the rest.
         */
        fun getDurationText(): Int {
            when (durationType) {
                0 -> return R.string.remainder
                1 -> return R.string.all_video
                else -> return R.string.seconds
            }
        }

        /**
         * The number shown with the seconds label. It is empty for types 0 and 1 and for unknown
         * types.
         */
        fun getDurationSecondsText(): String {
            when (durationType) {
                0 -> return ""
                2 -> return "20"
                3 -> return "10"
                4 -> return "5"
            }
            return ""
        }

        override fun toString(): String {
            return "CallToAction(id=$id, type=$type, x=$x, y=$y, startTime=$startTime, endTime=$endTime, url='$url', phoneNumber='$phoneNumber', email='$email', buyLink='$buyLink', durationType=$durationType)"
        }

        /**
         * Stores value in the field matching type, with the social types sharing url. A null value
         * or an unlisted type changes nothing.
         */
        fun setValue(value: String?) {
            if (value != null) {
                when (type) {
                    ActionsAdapter.PHONE -> {
                        phoneNumber = value
                    }
                    ActionsAdapter.EMAIL -> {
                        email = value
                    }
                    ActionsAdapter.CART -> {
                        buyLink = value
                    }
                    ActionsAdapter.WEBSITE -> {
                        url = value
                    }
                    ActionsAdapter.FACEBOOK, ActionsAdapter.INSTAGRAM, ActionsAdapter.TWITTER, ActionsAdapter.LINKEDIN -> {
                        url = value
                    }
                }
            }
        }
    }

    /**
     * Falls back to a new View when nothing has focus, so view is never null here. The keyboard is
     * toggled only while keyboardVisible says it is up, so the toggle closes it rather than
     * opening it.
     */
    override fun hideKeyboard() {
        val view: View? = activity?.currentFocus ?: View(context)
        if (view != null) {
            val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            if (keyboardVisible) {
                imm?.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
            }
        }
    }

    /**
     * Ends detail editing: restores the buy add icon and re-enables the Next item that
     * showCallToActions(true) disabled.
     */
    internal fun resetState() {
        requireView().findViewById<PaintedImageView>(R.id.buy_add).setImageResource(R.drawable.ic_add_black_24dp)
        actionSaveButton?.isEnabled = true
    }

    /**
     * Hides the keyboard before unregistering the listener, then disposes the poller and any
     * pending metadata read so neither touches the destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        hideKeyboard()
        setKeyboardListener(null)
        disposable?.dispose()
        gestureDetector = null
    }

    /**
     * Saved on Next: width and height after the rotation swap, and duration in ms.
     */
    class VideoAttributes(val width: Int, val height: Int, val duration: Int)
}
