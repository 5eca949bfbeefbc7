/*
 * Keeps a buy flow's state in lazily created LiveData streams: the asset chosen to buy, the asset
 * opened on its website, and which buy screen shows. Each getter must run before setAction, whose
 * safe-call writes do nothing while a stream is still null.
 */
package com.renlenor.mybuilder.features.add_video.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.renlenor.mybuilder.App
import com.renlenor.mybuilder.data.local.AssetGeneric
import com.renlenor.mybuilder.data.remote.Asset

import io.reactivex.disposables.CompositeDisposable

class BuyViewModel : ViewModel() {
    private val disposable = CompositeDisposable()
    private var asset: MutableLiveData<AssetGeneric>? = null
    private var assetWebsite: MutableLiveData<AssetGeneric>? = null
    private var buyView: MutableLiveData<Buy>? = null

    enum class Buy {
        IDLE, WEBSITE, BUY, BACK
    }

    fun getBuyLink(): LiveData<AssetGeneric> {
        if (asset == null) {
            asset = MutableLiveData()
        }

        return asset!!
    }

    fun getWebsiteLink(): LiveData<AssetGeneric> {
        if (assetWebsite == null) {
            assetWebsite = MutableLiveData()
        }

        return assetWebsite!!
    }

    /**
     * Seeds IDLE only when the stream is first created; later calls return it with whatever value
     * it holds.
     */
    fun startViewAll(): LiveData<Buy> {
        if (buyView == null) {
            buyView = MutableLiveData()
            buyView?.value = Buy.IDLE
        }

        return buyView!!
    }

    /**
     * Replaces the asset's url with the previewUrl of the stored Asset that has the same key,
     * posts it to the buy stream or, when buy is false, the website stream, then sets BACK; a null
     * asset changes nothing.
     */
    fun setAction(it: AssetGeneric?, buy: Boolean = true) {
        if (it != null) {
            val asset = App.dataManager.getItem(Asset::class.java, "key", it.key)
            if (asset != null) {
                it.url = asset.previewUrl
            }

            if (buy) {
                this.asset?.value = it
            } else {
                this.assetWebsite?.value = it
            }

            this.buyView?.value = Buy.BACK
        }
    }

    /**
     * Creates the stream if needed and then overwrites its value, unlike startViewAll, which only
     * seeds IDLE.
     */
    fun initBuyView(openViewAll: Buy) {
        if (buyView == null) {
            buyView = MutableLiveData()
        }

        buyView?.value = openViewAll
    }

    override fun onCleared() {
        super.onCleared()
        disposable.dispose()
    }
}
