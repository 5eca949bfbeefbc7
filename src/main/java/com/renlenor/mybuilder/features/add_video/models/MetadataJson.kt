/*
 * Builds, saves and reads back the metadata for a video and its call-to-action interactions.
 * createData fills the fields from the given values and the app config, signs the id, and turns
 * millisecond times into seconds. createMetadataFile then writes the object as JSON to a private
 * file. getCallToActions turns the stored interactions back into CallToAction items with
 * millisecond times. video_id is the Realm primary key.
 */
package com.renlenor.mybuilder.features.add_video.models

import android.content.Context
import android.util.Log

import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.renlenor.mybuilder.data.managers.AppConfigManager
import com.renlenor.mybuilder.features.add_video.ActionsFragment
import com.renlenor.mybuilder.utils.Utils

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import java.io.FileNotFoundException
import java.io.IOException

open class MetadataJson(
        @Expose @SerializedName("title") var title: String? = null,
        @Expose @SerializedName("description") var description: String? = null,
        @Expose @SerializedName("thumbnail_url") var thumbnail_url: String? = null,
        @Expose @SerializedName("schema_version") var schema_version: Int = 0,
        @Expose @SerializedName("video_duration") var video_duration: Int = 0,
        @Expose @SerializedName("video_width") var video_width: Int = 0,
        @Expose @SerializedName("video_height") var video_height: Int = 0,
        @Expose @SerializedName("video_signature") var video_signature: String? = null,
        @Expose @SerializedName("video_id") @PrimaryKey var video_id: String? = null,
        @Expose @SerializedName("interactions") var interactions: RealmList<Interaction> = RealmList()) : RealmObject() {

    /**
     * Call this before createMetadataFile so the JSON has its fields filled. uuid becomes both the
     * primary key and part of the thumbnail path.
     */
    fun createData(uuid: String, videoTitle: String, videoDescription: String, actions: List<ActionsFragment.CallToAction>, videoAttr: ActionsFragment.VideoAttributes?) {
        title = videoTitle
        description = videoDescription
        video_id = uuid

        val config = AppConfigManager.getInstance()
        val nfuszData = config.getNfuszData()

        // The video id is signed with the shared secret
        video_signature = Utils.encodeHMAC(nfuszData?.getSharedSecret(), video_id)
        schema_version = 1
        // Without attributes, width, height and duration keep their current values, which are 0 on
        // a new object.
        if (videoAttr != null) {
            video_width = videoAttr.width
            video_height = videoAttr.height
            // Integer division truncates, so 5,999 ms gives 5 seconds.
            video_duration = (videoAttr.duration / 1_000).toInt()
        }

        // Replaces the {uuid} placeholder in the configured base URL with uuid, matching case
        // exactly, then appends the thumbnail file name.
        thumbnail_url = AppConfigManager.getInstance().getNfuszData()?.getBaseUrl()
                ?.replace("{uuid}", uuid, false) + "video.001.jpg"
        // Interactions are appended, so calling this twice on one object leaves duplicates.
        for (action in actions) {
            val center_x = action.x
            val center_y = action.y
            val interaction_type = action.getTypeTextForJson()
            // An empty interactionId falls back to the action's id as text.
            val interaction_id = if (action.interactionId.length > 0)
                action.interactionId else action.id.toString()
            // Milliseconds to seconds
            val start = (action.startTime / 1_000).toInt()
            val end = (action.endTime / 1_000).toInt()

            val attribute = Attribute(action.content, action.assetId)
            val interaction = Interaction(center_x, center_y, interaction_type,
                    interaction_id, start, end, attribute
            )

            interactions.add(interaction)
        }

    }

    /**
     * Writes this object's Gson JSON to metadata.json in app-private storage and replaces any
     * earlier file. Returns false if opening or writing throws.
     */
    fun createMetadataFile(context: Context): Boolean {
        try {

            val outputStream = context.openFileOutput("metadata.json", Context.MODE_PRIVATE)
            try {
                val string = Gson().toJson(this).toString()

                Log.v("Upload", "metadata: $string")
                outputStream.write(string.toByteArray())
            } finally {
                outputStream.close()
            }
            return true
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * A start of 3 seconds becomes 3,000 ms, so any sub-second part dropped in createData stays
     * lost. A missing type or id becomes an empty string.
     */
    fun getCallToActions(): MutableList<ActionsFragment.CallToAction> {
        val list = ArrayList<ActionsFragment.CallToAction>()

        for (item in interactions) {
            val action = ActionsFragment.CallToAction(
                    ActionsFragment.CallToAction.id,
                    item.interaction_type ?: "",
                    item.center_x,
                    item.center_y,
                    (item.start * 1_000L).toInt(),
                    (item.end * 1_000L).toInt(),
                    item.interaction_id ?: "",
                    item.attributes?.asset_id
            )
            action.setValue(item.attributes?.value)

            list.add(action)
        }

        return list
    }
}
