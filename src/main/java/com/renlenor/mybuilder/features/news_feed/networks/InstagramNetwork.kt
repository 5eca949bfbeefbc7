/*
 * Loads Instagram posts for the news feed. It fetches the configured profile page, cuts the
 * embedded window._sharedData JSON out of the HTML, parses it with Gson into InstagramBase and
 * turns each timeline edge into a DefaultSocialFeedItem. loadPage makes a blocking OkHttp call, so
 * it holds up the calling thread until the response arrives.
 */
package com.renlenor.mybuilder.features.news_feed.networks

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.data.managers.AppConfigManager
import com.renlenor.mybuilder.features.news_feed.data.instagram_http.InstagramBase
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

class InstagramNetwork(ctx: Context, client: OkHttpClient) : SocialNetwork(ctx, client) {

    @SuppressLint("UseSparseArrays")
    private val mPagesIds = HashMap<Int, String?>()

    @Throws(IOException::class)
    override fun loadPage(page: Int, countPerPage: Int): List<SocialFeedItem> {
        if (AppConfigManager.INSTAGRAM_URL() == null) {
            Log.w(TAG, "No data for Instagram Feed")
            return emptyList()

        }

        val instaURL = AppConfigManager.INSTAGRAM_URL()
        val nickname = instaURL.split("/".toRegex())
            .dropLastWhile { it.isEmpty() }
            .toTypedArray()
            .getOrElse(3) { "sampleteam" }

        val okRequest = Request.Builder()
            .url(instaURL)
            .get()
            .addHeader("content-type", "application/json")
            .build()
        val response = mOkHttpClient.newCall(okRequest).execute()
        val jsonObj = response.body()

        if (response.isSuccessful) {
            val gson = Gson()
            if (jsonObj != null) {
                val str = jsonObj.string()
                // The profile data is embedded in the page HTML as the window._sharedData script
                val startStr = "<script type=\"text/javascript\">window._sharedData = "
                var startPos = str.indexOf(startStr)
                val endPos = str.indexOf(";</script>", startPos)
                if (startPos != -1 && endPos != -1) {
                    // Skip past the marker so the substring starts at the JSON object itself.
                    startPos += startStr.length
                    val objStr = str.substring(startPos, endPos)

                    try {
                        val obj = gson.fromJson(objStr, InstagramBase::class.java)

                        // Only the first profile page is read; a null anywhere in this chain
                        // leaves posts null, and the method then returns an empty list.
                        val posts = obj.entryData?.profilePage?.get(0)?.graphql?.user?.edgeOwnerToTimelineMedia?.edges
                        val ret = arrayListOf<SocialFeedItem>()
                        posts?.let { data ->
                            data.forEach { postObj ->
                                val node = postObj.node
                                // The first caption edge becomes the text; a post with no caption
                                // gets null text.
                                val msg = node?.edgeMediaToCaption?.edges?.getOrNull(0)?.node?.text
                                val link = String.format("https://www.instagram.com/p/%s/?taken-by=%s",
                                    node?.shortcode,
                                    nickname)
                                ret.add(DefaultSocialFeedItem(title = nickname,
                                    iconResId = R.drawable.ic_instagram_circle_gray,
                                    text = msg,
                                    link = link,
                                    thumbnailURL = node?.thumbnailSrc,
                                    time = (node?.takenAtTimestamp
                                        ?: (System.currentTimeMillis().div(1000))) * 1000))
                            }

                            if (data.isNotEmpty()) {
                                // Store the last post's id under the next page number; this is
                                // skipped when there are no posts.
                                mPagesIds[page + 1] = data[data.size - 1].node?.id
                            }
                        }
                        return ret
                    } catch (e: JsonSyntaxException) {
                        // Malformed embedded JSON is only printed, and control falls through to
                        // the empty result.
                        e.printStackTrace()
                    }
                }
            }
        } else {
            jsonObj?.close()
            Log.e(TAG, "Response isn't successful")
        }

        // Reached on a failed response, an empty body, missing script markers or a parse error.
        return emptyList()
    }

    companion object {
        private val TAG = InstagramNetwork::class.java.simpleName
    }
}
