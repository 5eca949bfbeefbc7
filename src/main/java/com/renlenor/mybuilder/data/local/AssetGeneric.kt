/*
 * Gathers remote assets, samples and RSS items into one parcelable record, so other code can
 * handle any of them the same way. Each secondary constructor passes its source's fields by
 * position into the primary constructor. The RSS factory instead fills a default instance field by
 * field and marks its type as "feed".
 */
package com.renlenor.mybuilder.data.local

import android.os.Parcelable
import com.renlenor.mybuilder.data.remote.Asset
import com.renlenor.mybuilder.features.samples.data.Letter
import com.renlenor.mybuilder.features.samples.data.Sample
import com.renlenor.mybuilder.utils.network.RSSItem
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AssetGeneric(
  var title: String? = null,
  var type: String? = null,
  var id: String? = null,
  var key: String? = null,
  var url: String? = null,
  var downloadedPath: String? = null,
  var thumbnailUrl: String? = null,
  var description: String? = null,
  var realmTags: List<StringRealm>? = ArrayList(),
  var realmMarketIds: List<StringRealm>? = ArrayList(),
  var tagDate: Long = 0,
  var listOrder: Int = 0,
  var createdDate: String? = ""
) : Parcelable {

    /**
     * Maps assetUrl to url, imageUrl to thumbnailUrl, timeTagged to tagDate and created to
     * createdDate.
     */
    constructor(asset: Asset): this(asset.title, asset.type, asset.id,
            asset.key, asset.assetUrl, asset.downloadedPath, asset.imageUrl,
            asset.description, asset.realmTags, asset.realmMarketIds, asset.timeTagged, asset.list_order,
            asset.created)

    constructor(asset: Sample): this(asset.title, asset.type, asset.id, asset.key,
            asset.filenameUrl, asset.downloadedPath, asset.imageUrl, asset.description,
            asset.realmTags, asset.realmMarketIds, asset.timeTagged, asset.listOrder,
            asset.created)

    /**
     * Uses the letter's preview URL as url and passes a null downloadedPath, so the record never
     * carries a local file path.
     */
    constructor(asset: Sample, letter: Letter): this(asset.title, asset.type, asset.id, asset.key,
            letter.previewUrl, null, asset.imageUrl, asset.description,
            asset.realmTags, asset.realmMarketIds, asset.timeTagged, asset.listOrder,
            asset.created)

    // listOrder and createdDate are left out of the string form
    override fun toString(): String {
        return "AssetGeneric(title=$title, type=$type, id=$id, key=$key, url=$url, " +
                "downloadedPath=$downloadedPath, thumbnailUrl=$thumbnailUrl, description=$description, " +
                "realmTags=$realmTags, realmMarketIds=$realmMarketIds, tagDate=$tagDate)"
    }

    companion object {
        const val EXTRA = "extra_asset_generic"

        @JvmStatic
        fun getGenericFromRss(rssItem: RSSItem): AssetGeneric {
            val generic = AssetGeneric()
            generic.id = rssItem.id
            // Keeps only what follows the last "?" and the two characters after it
            generic.id?.run {
                // Example: id "a?v=xyz" has its last "?" at index 1 and length 7, which is greater
                // than 4, so the id becomes substring(4), "xyz". If nothing follows those two
                // characters, the id is kept whole.
                if (lastIndexOf("?") != -1 && length > lastIndexOf("?") + 3) {
                    generic.id = substring(lastIndexOf("?") + 3, length)
                }
            }
            // Built after the trim, so the key uses the shortened id. A null id gives
            // "podcast_null".
            generic.key = "podcast_${generic.id}"
            generic.title = rssItem.title
            generic.description = rssItem.description
            generic.thumbnailUrl = rssItem.imageUrl
            generic.url = rssItem.link
            generic.type = "feed"
            return generic
        }
    }
}
