/*
 * Drives the add-video flow from trimming to saving or removing. Setters push strings, parsed to a
 * Uri for the trim stream, into lazily created LiveData that the screen observes, and createVideo
 * and removeVideo report their outcome through the edited, saved and removed flags.
 * setActionsFragment must run first, since it sets mUuid, which listenForUploadFinish and
 * createVideo read. listenForUploadFinish fills assetId from an RxBus event matching mUuid, and
 * that id decides whether createVideo edits an asset already on the server or stores a local one.
 * Observers must subscribe through the getters before the setters run, because each setter writes
 * through a safe call that is dropped while its stream is null.
 */
package com.renlenor.mybuilder.features.add_video.viewmodels

import android.content.Context
import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.renlenor.mybuilder.App
import com.renlenor.mybuilder.data.managers.AppConfigManager
import com.renlenor.mybuilder.data.remote.Asset
import com.renlenor.mybuilder.features.add_video.ActionsFragment
import com.renlenor.mybuilder.features.add_video.models.CreateVideoInfo
import com.renlenor.mybuilder.features.add_video.models.CreateVideoManager
import com.renlenor.mybuilder.features.add_video.models.MetadataJson
import com.renlenor.mybuilder.features.launch_steps.data.launch_step.RequestStatus
import com.renlenor.mybuilder.utils.LocalizationUtils
import com.renlenor.mybuilder.utils.bus.RxBus
import com.renlenor.mybuilder.utils.bus.RxEvent

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import io.realm.RealmList

class TrimViewModel : ViewModel() {
    private val disposable = CompositeDisposable()
    private var interaction: MutableLiveData<Uri>? = null
    private var edited: MutableLiveData<Boolean>? = null
    private var saved: MutableLiveData<Boolean>? = null
    private var removed: MutableLiveData<Boolean>? = null
    private var previewVideo: MutableLiveData<String>? = null
    private var previewVideoUrl: MutableLiveData<String>? = null
    private var previewVideoLocal: MutableLiveData<String>? = null
    private var actionsFragment: MutableLiveData<String>? = null
    /**
     * Filled by listenForUploadFinish; an id containing "nfusz_" is handled as a video not yet on
     * the server, and any other non-null id as one that is.
     */
    var assetId: String? = null
    /**
     * Upload id of the current video, set by setActionsFragment; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mUuid: String

    /**
     * Function which returns the status of the current removal of a video.
     */
    fun isVideoRemoved(): LiveData<Boolean> {
        if (removed == null) removed = MutableLiveData()
        return removed!!
    }

    /**
     * Function which returns the status of the saving of the actions.
     */
    fun isVideoSaved(): LiveData<Boolean> {
        if (saved == null) saved = MutableLiveData()
        return saved!!
    }

    /**
     * Function which returns the status of the editing of the video without adding actions.
     */
    fun isVideoEdited(): LiveData<Boolean> {
        if (edited == null) edited = MutableLiveData()
        return edited!!
    }

    /**
     * Function which starts the trim-fragment.
     */
    fun startTrimFragment(): LiveData<Uri> {
        if (interaction == null) interaction = MutableLiveData()
        return interaction!!
    }

    /**
     * Function which initiate the preview screen.
     */
    fun startInfoPageFragment(): LiveData<String> {
        if (previewVideo == null) previewVideo = MutableLiveData()
        return previewVideo!!
    }

    /**
     * Function which initiate the preview screen.
     */
    fun startInfoPageFragmentUrl(): LiveData<String> {
        if (previewVideoUrl == null) previewVideoUrl = MutableLiveData()
        return previewVideoUrl!!
    }

    /**
     * Function which initiate the preview screen.
     */
    fun startInfoPageFragmentLocal(): LiveData<String> {
        if (previewVideoLocal == null) previewVideoLocal = MutableLiveData()
        return previewVideoLocal!!
    }

    /**
     * Method which starts the trim fragment.
     */
    fun setStartTrimFragment(it: String?) {
        // A null path is ignored, so the trim stream keeps its previous value.
        if (it != null) {
            interaction?.value = Uri.parse(it)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // clear disposes the pending edit, remove and RxBus subscriptions but leaves the container
        // usable.
        this.disposable.clear()
    }

    /**
     * Function which starts the actions fragment.
     */
    fun startActionsFragment(): LiveData<String> {
        if (actionsFragment == null) actionsFragment = MutableLiveData()
        return actionsFragment!!
    }

    /**
     * Function which sets the info page fragment.
     */
    fun setInfoPageFragment(it: String?) {
        if (it != null) {
            previewVideo?.value = it
        }
    }

    /**
     * Function which sets the info page fragment.
     */
    fun setInfoPageFragmentUrl(it: String?) {
        if (it != null) {
            previewVideoUrl?.value = it
        }
    }

    /**
     * Function which sets the info page fragment.
     */
    fun setInfoPageFragmentLocal(it: String?) {
        if (it != null) {
            previewVideoLocal?.value = it
        }
    }

    /**
     * Function which sets the actions fragment from trimming.
     */
    fun setActionsFragment(it: String?, uiid: String) {
        if (it != null) {
            // mUuid changes only when a non-null path is given, so a null call keeps the earlier
            // id.
            mUuid = uiid
            actionsFragment?.value = it
        }
    }

    //region Actions Fragment

    /**
     * Main function which listens for the video transcoded and uploaded on the server.
     */
    fun listenForUploadFinish() {
        // Events for other uploads are skipped, and a later matching event overwrites assetId; the
        // subscription lasts until the view model is cleared.
        disposable.add(RxBus.listen(RxEvent.EventVideoAddFinish::class.java)
                .subscribe { (uuid, assetId) ->
                    if (mUuid == uuid) {
                        this.assetId = assetId
                    }
                })
    }

    /**
     * Function which creates the video if exists a local file path or if the video is already
     * transcoded inside our system.
     */
    fun createVideo(ctx: Context, title: String, description: String, language: String, marketId: String, actions: List<ActionsFragment.CallToAction>,
                    videoAttrs: ActionsFragment.VideoAttributes?) {
        // The metadata is prepared before branching so that uploadMetadata below receives it in
        // both cases.
        val metadata = MetadataJson()
        metadata.createData(mUuid, title, description, actions, videoAttrs)
        metadata.createMetadataFile(ctx)

        // true when the asset already exists on the server (its id has no "nfusz_" prefix)
        val existsOnServer = assetId?.contains("nfusz_") == false

        // A null assetId also yields false above, so a video whose upload has not reported back is
        // treated as local. For a server asset, a fresh manager built from mUuid and assetId and
        // flagged as edited is stored and used in place of the looked-up one.
        var manager = App.dataManager.getItem(CreateVideoManager::class.java, "id", mUuid)
        if (existsOnServer) {
            manager = CreateVideoManager(mUuid, assetId)
            manager.assetId = assetId
            manager.hasEditedVideo = true
            App.dataManager.addObject(manager)
        }

        // Safe call: if no manager is stored for mUuid and the asset is not on the server, no
        // metadata upload starts.
        manager?.uploadMetadata(metadata, ctx, existsOnServer)

        val markets = RealmList<String>()
        markets.add(marketId)
        val categories = RealmList<String>()
        categories.add("My Tools")
        // Every video is filed under "My Tools"; "Brightool" is added only when the metadata holds
        // interactions.
        if (metadata.interactions.isNotEmpty()) {
            categories.add("Brightool")
        }
        // Without videoAttrs, the duration is formatted from 0.
        val duration = LocalizationUtils.getFormattedTimeMinutesSeconds(videoAttrs?.duration
                ?: 0)

        if (existsOnServer) {
            // The request runs on the io scheduler, and results come back on the main thread,
            // where LiveData.value must be set.
            disposable.add(App.apiManager.apiService.editVideo(assetId!!, title, description, language, categories, markets)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : DisposableObserver<RequestStatus>() {
                        override fun onNext(t: RequestStatus) {
                            edited?.value = true
                            // Stored managers are cleared on both success and failure, so none
                            // remains after the request ends.
                            App.dataManager.clear(CreateVideoManager::class.java)
                            AppConfigManager.getInstance().refreshMedia = true
                            AppConfigManager.RESET_DATA(true)
                        }

                        override fun onError(e: Throwable) {
                            App.dataManager.clear(CreateVideoManager::class.java)
                            e.printStackTrace()
                            edited?.value = false
                        }

                        override fun onComplete() {
                        }
                    }))
        } else {
            // On the local path, the video info is attached to the manager and the manager is
            // stored again before an Asset is built from it.
            manager?.addVideo(CreateVideoInfo(title, description, language, duration, markets, categories))
            App.dataManager.addObject(manager)

            // Both branches store the same Asset and differ only in what is reset: an "nfusz_" id
            // resets all data, while any other id, including null, resets only My Tools data.
            when {
                assetId?.contains("nfusz_") == true -> {
                    val asset = Asset(manager!!, manager.videoInfo)
                    App.dataManager.addObject(asset)
                    AppConfigManager.RESET_DATA(true)
                }
                else -> {
                    val asset = Asset(manager!!, manager.videoInfo)
                    App.dataManager.addObject(asset)
                    AppConfigManager.RESET_MY_TOOLS_DATA(true)
                }
            }

            // saved is set synchronously, right after the local Asset is stored.
            saved?.value = true
        }
    }
    //endregion

    /**
     * Function which removes the current file.
     */
    fun removeVideo() {
        // An "nfusz_" id has no server copy to delete, so local work is cancelled through
        // cancelEverything and the removal is reported at once.
        if (assetId?.contains("nfusz_") == true) {
            CreateVideoManager.cancelEverything(App.instance!!)
            AppConfigManager.RESET_DATA(true)
            removed?.value = true
            return
        }

        val id = assetId
        // With a null assetId nothing happens, and removed gets no value.
        if (id != null) {
            disposable.add(App.apiManager.apiService.removeVideo(id)
                    .subscribeOn(Schedulers.io())
                    .switchMap {
                        val asset = App.dataManager.getItem(Asset::class.java, "key", assetId)
                        if (asset != null) {
                            asset.removed = 1
                            App.dataManager.addObject(asset)
                        }
                        return@switchMap Observable.just(true)
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : DisposableObserver<Boolean>() {
                        override fun onNext(t: Boolean) {
                            AppConfigManager.getInstance().refreshMedia = true
                            removed?.value = true
                        }

                        // An API error skips the local removed flag and reports false.
                        override fun onError(e: Throwable) {
                            e.printStackTrace()
                            removed?.value = false
                        }

                        override fun onComplete() {
                        }
                    }))
        }
    }
}
