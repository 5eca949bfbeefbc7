/*
 * Hosts one fragment container and switches screens in response to LiveData events from the trim,
 * actions and buy view models. The first screen is an edit screen when an asset arrives in the
 * intent, and the capture screen otherwise. The trim view model's events move the flow through
 * trimming, the info page and actions. They also end the activity with a result code. The buy view
 * model's events open asset listings or go back. Back presses at the root screen ask for
 * confirmation and may cancel the pending video work first.
 */
package com.renlenor.mybuilder.features.add_video

import android.content.Context
import android.content.DialogInterface
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.amazonaws.mobile.client.AWSMobileClient
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.base.BaseActivity
import com.renlenor.mybuilder.data.managers.LocalizationManager
import com.renlenor.mybuilder.data.remote.Asset
import com.renlenor.mybuilder.data.remote.AssetSection
import com.renlenor.mybuilder.features.add_video.models.CreateVideoManager
import com.renlenor.mybuilder.features.add_video.viewmodels.ActionsViewModel
import com.renlenor.mybuilder.features.add_video.viewmodels.BuyViewModel
import com.renlenor.mybuilder.features.add_video.viewmodels.TrimViewModel
import com.renlenor.mybuilder.features.view_all.ViewAllAssetsFragment
import com.renlenor.mybuilder.ui.ConfirmationDialog

/**
 * Camera activity
 */
class CaptureActivity : BaseActivity() {

    private lateinit var viewModel: TrimViewModel
    private lateinit var actionsViewModel: ActionsViewModel
    private lateinit var buyViewModel : BuyViewModel
    var isTrimScreenSelected = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.capture_activity)

        // Fragments are only added on first creation, because after recreation the fragment
        // manager restores the container's existing fragment.
        if (savedInstanceState == null) {
            // An Asset extra means an existing video is being edited, and EXTRA_IS_LOCAL picks the
            // local or remote edit screen. Without the extra, the capture screen opens.
            intent?.getParcelableExtra<Asset>(ASSET_EXTRA)?.let { asset ->
                if (intent.getBooleanExtra(EXTRA_IS_LOCAL, false)) {
                    supportFragmentManager.beginTransaction()
                            .replace(R.id.container, ActionsFragment.newInstanceEditLocal(asset.videoUrl, asset))
                            .commit()
                } else {
                    supportFragmentManager.beginTransaction()
                            .replace(R.id.container, ActionsFragment.newInstanceEdit(asset.videoUrl, asset))
                            .commit()
                }
            } ?: supportFragmentManager.beginTransaction()
                    .replace(R.id.container, VideoFragment.newInstance(2))
                    .commit()
        }

        // The view model is scoped to this activity, so it survives configuration changes and is
        // shared with any fragment that requests it through the activity.
        viewModel = ViewModelProviders.of(this)[TrimViewModel::class.java]
        viewModel.startTrimFragment().observe(this, Observer { videoUri ->
            videoUri?.let { uri ->
                val metaRetriever = MediaMetadataRetriever()
                // The finally block releases the retriever even when setDataSource or extraction
                // throws, and the exception still propagates.
                val videoDuration = try {
                    metaRetriever.setDataSource(this, uri)
                    val duration = metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                    // A missing or non-numeric duration becomes 0, which falls under the threshold
                    // below and shows the too-short dialog.
                    duration?.toIntOrNull() ?: 0
                } finally {
                    metaRetriever.release()
                }
                // The duration is in milliseconds, so the minimum is five seconds. For example,
                // 4999 shows the dialog and 5000 opens the trim screen.
                if (videoDuration < 5000) {
                    ConfirmationDialog.showVideoTooShort(this).show()
                } else {
                    // While this flag is set, onBackPressed skips the discard confirmation and
                    // performs a plain back navigation.
                    isTrimScreenSelected = true
                    supportFragmentManager
                            .beginTransaction()
                            .addToBackStack(null)
                            .replace(R.id.container, TrimFragment.newInstance(uri))
                            .commit()
                }
            }
        })

        viewModel.listenForUploadFinish()
        actionsViewModel = ViewModelProviders.of(this)[ActionsViewModel::class.java]
        // Each info-page observer clears the trim flag and pushes onto the back stack, so back
        // returns to the previous screen.
        viewModel.startInfoPageFragment().observe(this, Observer { uploadingVideoId ->
            uploadingVideoId?.let {
                isTrimScreenSelected = false
                supportFragmentManager
                        .beginTransaction()
                        .addToBackStack(null)
                        .replace(R.id.container, InfoPageFragment.newInstance(it))
                        .commit()
            }
        })
        viewModel.startInfoPageFragmentLocal().observe(this, Observer { filePath ->
            filePath?.let {
                isTrimScreenSelected = false
                supportFragmentManager
                        .beginTransaction()
                        .addToBackStack(null)
                        .replace(R.id.container, InfoPageFragment.newInstanceLocal(
                                videoUri = it,
                                assetId = viewModel.assetId ?: "")
                        )
                        .commit()
            }
        })
        viewModel.startInfoPageFragmentUrl().observe(this, Observer { filePath ->
            filePath?.let {
                isTrimScreenSelected = false
                supportFragmentManager
                        .beginTransaction()
                        .addToBackStack(null)
                        .replace(R.id.container, InfoPageFragment.newInstanceUrl(
                                videoUri = it,
                                assetId = viewModel.assetId ?: "")
                        )
                        .commit()
            }
        })
        // The actions screen replaces the container without a back stack entry, and the shared
        // actions state is cleared first so the new fragment starts fresh.
        viewModel.startActionsFragment().observe(this, Observer { uploadingVideoId ->
            uploadingVideoId?.let {
                isTrimScreenSelected = false
                actionsViewModel.clear()
                supportFragmentManager
                        .beginTransaction()
                        .replace(R.id.container, ActionsFragment.newInstance(it))
                        .commit()
            }
        })
        // Any value other than true, including null, shows a translated error toast and keeps the
        // activity open. True returns REMOVED to the caller and finishes.
        viewModel.isVideoRemoved().observe(this, Observer {
            if (it != true) {
                Toast.makeText(this, LocalizationManager.translate(getString(R.string.error)), Toast.LENGTH_LONG).show()
                return@Observer
            }
            setResult(REMOVED)
            finish()
        })
        viewModel.isVideoEdited().observe(this, Observer {
            if (it != true) {
                Toast.makeText(this, LocalizationManager.translate(getString(R.string.error)), Toast.LENGTH_LONG).show()
                return@Observer
            }
            setResult(EDITED)
            finish()
        })
        // This finishes on any emitted value, with no result code set.
        viewModel.isVideoSaved().observe(this, Observer {
            finish()
        })

        actionsViewModel = ViewModelProviders.of(this)[ActionsViewModel::class.java]
        buyViewModel = ViewModelProviders.of(this)[BuyViewModel::class.java]
        // WEBSITE and BUY each push an asset listing, built from a different section and factory
        // method. BACK pops the back stack immediately.
        buyViewModel.startViewAll().observe(this, Observer<BuyViewModel.Buy> { buy: BuyViewModel.Buy? ->
            buy?.let { buyAsset ->
                when(buyAsset){
                    BuyViewModel.Buy.WEBSITE -> {
                        val section = AssetSection.createFrom("panel", null)
                        val params = Bundle()
                        params.putString("category_type", null)
                        supportFragmentManager
                                .beginTransaction()
                                .addToBackStack(null)
                                .replace(
                                        R.id.container,
                                        ViewAllAssetsFragment.newInstanceViewModel(
                                                section, params
                                        )
                                )
                                .commit()
                    }
                    BuyViewModel.Buy.BUY -> {
                        val section = AssetSection.createFrom("all", "Buy")
                        val params = Bundle()
                        params.putString("category_type", null)
                        supportFragmentManager
                                .beginTransaction()
                                .addToBackStack(null)
                                .replace(
                                        R.id.container,
                                        ViewAllAssetsFragment.newInstanceViewModelBuy(
                                                section, params
                                        )
                                )
                                .commit()
                    }
                    BuyViewModel.Buy.BACK -> supportFragmentManager.popBackStackImmediate()
                    else -> {}
                }
            }
        })
        // The AWS mobile client is initialized on every onCreate, including recreations.
        AWSMobileClient.getInstance().initialize(this).execute()
    }

    /**
     * This only hides the keyboard when some view has focus, because its window token is needed.
     */
    private fun hideKeyboard() {
        val view = currentFocus
        if (view != null) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    override fun onBackPressed() {
        // The confirmation only appears at the root screen and outside trimming. That root is 0
        // back stack entries when an asset id exists and 1 otherwise. For example, with no asset
        // id, one entry and no trim, the dialog shows; with two entries, back pops normally.
        if (supportFragmentManager.backStackEntryCount == (if (viewModel.assetId != null) 0 else 1) && !isTrimScreenSelected) {
            ConfirmationDialog.confirmDiscardAddTool(this, DialogInterface.OnClickListener { _, which ->
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    hideKeyboard()
                    // Cleanup is skipped for asset ids containing the marker. Otherwise,
                    // CreateVideoManager.cancelEverything runs when there is no asset id, or when
                    // the id matches the video currently uploading.
                    if ((viewModel.assetId == null || !viewModel.assetId!!.contains("nfusz_"))) {
                        if ((viewModel.assetId != null && viewModel.assetId == CreateVideoManager.getUploadingVideo()?.id)) {
                            CreateVideoManager.cancelEverything(this)
                        } else if (viewModel.assetId == null){
                            CreateVideoManager.cancelEverything(this)
                        }

                    }
                    // Navigation only happens on the positive button; any other button just
                    // dismisses the dialog.
                    super.onBackPressed()
                }
            }).show()
        } else {
            super.onBackPressed()
        }
    }

    companion object {

        /**
         * Intent keys read in onCreate: the Asset parcelable, and the flag selecting local
         * editing.
         */
        const val ASSET_EXTRA = "brightool_extra"
        /**
         * Result codes passed to setResult just before finishing, after a successful edit or
         * removal.
         */
        const val EDITED = 332211
        const val REMOVED = 112233
        const val EXTRA_IS_LOCAL = "is_local"
        const val REQUEST_VIDEO_CAPTURE = 1
    }


}
