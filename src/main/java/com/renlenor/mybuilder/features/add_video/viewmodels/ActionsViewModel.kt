/*
 * Holds the state behind choosing a call-to-action for a video: it finds an Asset by key, loads
 * that asset's call-to-action list either from the video being uploaded or from a remote
 * metadata.json, and tracks which action is selected. Each getter creates its MutableLiveData on
 * the first call and returns that same instance afterwards, and the setters write only into
 * LiveData their getter has already created. Lookups run on the io scheduler, results arrive on
 * the main thread, and every subscription is held in one CompositeDisposable that onCleared or
 * clear disposes.
 */
package com.renlenor.mybuilder.features.add_video.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renlenor.mybuilder.App
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.data.managers.AppConfigManager
import com.renlenor.mybuilder.data.remote.Asset
import com.renlenor.mybuilder.features.add_video.ActionsFragment
import com.renlenor.mybuilder.features.add_video.adapters.ActionsAdapter
import com.renlenor.mybuilder.features.add_video.models.CreateVideoManager
import com.renlenor.mybuilder.features.add_video.models.MetadataJson
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

class ActionsViewModel : ViewModel() {

    //VIDEO METADATA
    var video: ActionsFragment.VideoAttributes? = null
    /**
     * Set only when the remote metadata.json loads; the local-upload branch of getActions reads
     * its metadata into a local value and leaves this field as it is.
     */
    var metadata: MetadataJson? = null
    var actions: List<ActionsFragment.CallToAction> = mutableListOf()
    /**
     * True once a loaded call-to-action list is non-empty; on the remote path it is set
     * asynchronously, so it is only meaningful after getActions has delivered a value, and clear
     * resets it to false.
     */
    var hasActions: Boolean = false

    //INTERACTION STATE
    private var interaction: MutableLiveData<ActionState>? = null

    //CURRENT SELECTED STATE
    private var action: ActionsFragment.CallToAction? = null

    //ASSET HOLDER
    private var assetLive: MutableLiveData<Asset>? = null

    //ADD ACTIONS LIVE
    private var callToActions: MutableLiveData<List<ActionsFragment.CallToAction>>? = null

    //CLOSE KEYBOARD EVENT
    private var closeKeyboard : MutableLiveData<Boolean>? = null
    /**
     * Replaced with a fresh instance in clear, because a disposed CompositeDisposable immediately
     * disposes anything added to it later.
     */
    private var disposable = CompositeDisposable()

    /**
     * Created on the first call and seeded with IDLE; until then setAction still records the
     * action but emits no state.
     */
    fun getActionState(): LiveData<ActionState> {
        if (interaction == null) {
            interaction = MutableLiveData()
            interaction?.value = ActionState.IDLE
        }
        return interaction!!
    }

    /**
     * Only the first call since construction or clear loads anything, and later calls return the
     * cached LiveData even for a different asset. The local branch fills the value synchronously,
     * while the remote branch leaves it empty until the request succeeds.
     */
    fun getActions(asset: Asset): LiveData<List<ActionsFragment.CallToAction>> {
        if (callToActions == null) {
            callToActions = MutableLiveData()
            if (asset.isLocalNfusz) {
                val uploadingVideo: CreateVideoManager = CreateVideoManager.getUploadingVideo()
                val metadata: MetadataJson = uploadingVideo.metadata
                callToActions?.value = metadata.getCallToActions()
                hasActions = metadata.getCallToActions().isNotEmpty()
            } else {
                loadCallToActions(asset)
            }
        }
        return callToActions!!
    }

    /**
     * Builds the URL by putting the asset's nfuszId in place of the {uuid} placeholder and
     * appending metadata.json, so base a/{uuid}/ with nfuszId 42 gives a/42/metadata.json. A null
     * nfuszId puts in an empty string, which gives a//metadata.json.
     */
    private fun loadCallToActions(asset: Asset) {
        // Without a configured base URL there is nothing to load
        AppConfigManager.getInstance().nfuszData?.baseUrl?.let { baseUrl ->
            disposable.add(
                App.apiManager.apiService.getMetadata(
                    baseUrl.replace(
                        "{uuid}", asset.nfuszId ?: ""
                    ) + "metadata.json"
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : DisposableSingleObserver<MetadataJson>() {
                        // Runs on the main thread because of observeOn, which setting
                        // LiveData.value directly requires.
                        override fun onSuccess(metadataJson: MetadataJson) {
                            this@ActionsViewModel.metadata = metadataJson
                            this@ActionsViewModel.callToActions?.value = metadataJson.getCallToActions()
                            this@ActionsViewModel.hasActions =
                                metadataJson.getCallToActions().isNotEmpty()
                        }

                        // A failed request is only logged, so the LiveData keeps no value and
                        // hasActions keeps its previous value.
                        override fun onError(e: Throwable) {
                            e.printStackTrace()
                        }
                    })
            )
        }
    }

    fun getCurrentAction() = action

    /**
     * Every call also asks the view to close the keyboard, but that event reaches observers only
     * if closeKeyboard() has been called before.
     */
    fun setAction(action: ActionsFragment.CallToAction?) {
        this.action = action
        this.interaction?.value = ActionState.newState(action)
        setCloseKeyboard(true)
    }

    /**
     * Disposing here stops any pending lookup from writing into this ViewModel after it is
     * cleared.
     */
    override fun onCleared() {
        super.onCleared()
        disposable.dispose()
    }

    /**
     * Keys containing nfusz_ are looked up as given, and any other key gets the video_ prefix, so
     * 123 becomes video_123. As with getActions, only the first call since construction or clear
     * loads anything, and the argument is ignored after that.
     */
    fun getAsset(asset: String): LiveData<Asset> {
        if (assetLive == null) {
            assetLive = MutableLiveData()
            if (asset.contains("nfusz_")) {
                loadNfuszAsset(asset)
            } else {
                loadAsset(asset)
            }
        }
        return assetLive!!
    }

    private fun loadNfuszAsset(asset: String?) {
        disposable.add(
            Single.create<Asset> {
                // Runs on the io thread; a missing item is turned into a NullPointerException, so
                // the observer only logs it and assetLive stays empty.
                try {
                    val assetVideo = App.dataManager.getItem(
                        Asset::class.java,
                        "key",
                        asset
                    )
                    if (assetVideo != null)
                        it.onSuccess(assetVideo)
                    else
                        it.onError(NullPointerException())
                } catch (e: Exception) {
                    // The error is emitted only while a subscriber is still attached; after
                    // disposal it is just printed instead of going to RxJava's global error
                    // handler.
                    if (!it.isDisposed) {
                        it.onError(e)
                    } else {
                        e.printStackTrace()
                    }
                }
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<Asset>() {
                    override fun onSuccess(t: Asset) {
                        assetLive?.value = t
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                    }
                })
        )
    }

    /**
     * Follows the same flow as loadNfuszAsset, except that the lookup key gets the video_ prefix.
     */
    private fun loadAsset(asset: String?) {
        disposable.add(
            Single.create<Asset> {
                try {
                    val assetVideo = App.dataManager.getItem(
                        Asset::class.java,
                        "key",
                        "video_$asset"
                    )
                    if (assetVideo != null)
                        it.onSuccess(assetVideo)
                    else
                        it.onError(NullPointerException())
                } catch (e: Exception) {
                    if (!it.isDisposed) {
                        it.onError(e)
                    } else {
                        e.printStackTrace()
                    }
                }
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<Asset>() {
                    override fun onSuccess(t: Asset) {
                        assetLive?.value = t
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                    }
                })
        )
    }

    /**
     * Resets the state so the next getter calls start fresh loads: pending work is disposed and
     * the LiveData holders are dropped, so observers of the old instances receive nothing more.
     * metadata and the closeKeyboard LiveData are left untouched.
     */
    fun clear() {
        video = null
        actions = mutableListOf()
        hasActions = false
        disposable.dispose()
        disposable = CompositeDisposable()
        callToActions = null
        interaction = null
        action = null
        assetLive = null
    }

    /**
     * Unlike getActionState, this LiveData starts with no value, so observers get nothing until
     * setCloseKeyboard runs.
     */
    fun closeKeyboard(): LiveData<Boolean> {
        if (closeKeyboard == null) {
            closeKeyboard = MutableLiveData()
        }

        return closeKeyboard!!
    }

    fun setCloseKeyboard(show: Boolean) {
        closeKeyboard?.value = show
    }

    enum class ActionState {
        IDLE,
        WEB,
        PHONE,
        FACEBOOK,
        BUY,
        INSTAGRAM,
        EMAIL,
        TWITTER,
        LINKEDIN;

        companion object {
            /**
             * IDLE has no title of its own and falls through to R.string.error.
             */
            fun getStateTitleId(state: ActionState): Int {
                return when (state) {
                    WEB -> R.string.website
                    PHONE -> R.string.call
                    FACEBOOK -> R.string.facebook
                    BUY -> R.string.cart
                    INSTAGRAM -> R.string.instagram
                    EMAIL -> R.string.email
                    TWITTER -> R.string.twitter
                    LINKEDIN -> R.string.linkedin
                    else -> R.string.error
                }
            }

            /**
             * Compares the action's type against ActionsAdapter's constants; a null action or an
             * unmatched type yields IDLE.
             */
            fun newState(action: ActionsFragment.CallToAction?): ActionState {
                return when (action?.type) {
                    ActionsAdapter.WEBSITE -> WEB
                    ActionsAdapter.PHONE -> PHONE
                    ActionsAdapter.EMAIL -> EMAIL
                    ActionsAdapter.CART -> BUY
                    ActionsAdapter.FACEBOOK -> FACEBOOK
                    ActionsAdapter.INSTAGRAM -> INSTAGRAM
                    ActionsAdapter.TWITTER -> TWITTER
                    ActionsAdapter.LINKEDIN -> LINKEDIN
                    else -> IDLE
                }
            }
        }
    }
}
