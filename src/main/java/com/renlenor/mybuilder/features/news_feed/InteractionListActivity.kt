/*
 * Shows one feed message and the interactions recorded for it. onCreate reads a Message parcelled
 * under EXTRA_MESSAGE, fills the header views from it through initUI, then requests the
 * interactions for the message's target and contactId off the main thread. Each result hides the
 * empty container and passes the list to setData, which binds it to the RecyclerView. An error
 * shows the empty container instead. If the extra or the message is missing, nothing is filled or
 * loaded and the views keep their layout defaults.
 */
package com.renlenor.mybuilder.features.news_feed

import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView

import com.renlenor.mybuilder.App
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.base.BaseActivity
import com.renlenor.mybuilder.data.managers.LocalizationManager
import com.renlenor.mybuilder.data.managers.ThemeManager
import com.renlenor.mybuilder.extensions.gone
import com.renlenor.mybuilder.extensions.show
import com.renlenor.mybuilder.features.news_feed.adapters.FeedInteractionAdapter
import com.renlenor.mybuilder.features.news_feed.data.FeedInteractions
import com.renlenor.mybuilder.features.news_feed.data.Interaction
import com.renlenor.mybuilder.features.news_feed.data.Message
import com.renlenor.mybuilder.ui.widgets.TranslatedText
import com.renlenor.mybuilder.utils.Utils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

class InteractionListActivity : BaseActivity() {

    /**
     * Holds the interaction request so onDestroy can cancel it if it is still running when the
     * screen closes.
     */
    val cd = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_interaction_list)
        initToolbar()

        intent?.extras?.let {
            val message = it.getParcelable<Message>(EXTRA_MESSAGE)

            message?.let {

                initUI(message)

                // The request runs on the io scheduler, and its callbacks run on the main thread
                // because they change views.
                cd.add(App.apiManager.apiService
                        .getFeedInteractions(message.target, message.contactId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(object : DisposableObserver<FeedInteractions>() {
                            override fun onNext(value: FeedInteractions) {
                                findViewById<RelativeLayout>(R.id.rlEmptyContainer).gone()
                                setData(value.interactions)
                            }

                            // On failure only the empty container changes; the list keeps whatever
                            // adapter it already had.
                            override fun onError(e: Throwable) {
                                findViewById<RelativeLayout>(R.id.rlEmptyContainer).show()
                                e.printStackTrace()
                            }

                            override fun onComplete() {
                            }

                        }))
            }
        }

    }

    override fun onDestroy() {
        cd.clear()
        super.onDestroy()
    }

    fun initToolbar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.main_toolbar))
        // The !! relies on setSupportActionBar above having installed the toolbar as the action
        // bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.title = LocalizationManager.translate(getString(R.string.title_grouped_feed_interaction))
        // set up toolbar, background, navigation icons color programmatically
        findViewById<Toolbar>(R.id.main_toolbar).setBackgroundColor(Color.parseColor(ThemeManager.HEADER_BACKGROUND()))
        // The navigation icon can be null, hence the safe call; SRC_ATOP tints only its drawn
        // pixels with the accent colour, and parseColor throws if the theme string is not a valid
        // colour.
        findViewById<Toolbar>(R.id.main_toolbar).navigationIcon?.setColorFilter(Color.parseColor(ThemeManager.ACCENT_COLOR()), PorterDuff.Mode.SRC_ATOP)
    }

    private fun initUI(message: Message) {
        findViewById<TranslatedText>(R.id.tvDescription).apply {
            text = message.description
        }

        findViewById<TranslatedText>(R.id.tvDate).apply {
            text = Utils.getWeedayFormattedDate(message.createdIso)
        }

        findViewById<TranslatedText>(R.id.tvName).apply {
            text = message.mContactFirstName + " " + message.mContactLastName
        }

        val img = findViewById<ImageView>(R.id.ivAvatar)
        // The avatar is not loaded from a URL: a drawable is generated from the upper-cased
        // pictureUrl text.
        val imgDrawable = Utils.iconFromLetters((message.pictureUrl).toUpperCase())
        img.setImageDrawable(imgDrawable)
    }

    /**
     * Every call builds a new adapter and replaces the one bound before, so repeated emissions
     * show only the latest list.
     */
    fun setData(data: List<Interaction>) {
        val feedAdapter = FeedInteractionAdapter()
        // The adapter receives its own ArrayList copy, so later changes to the caller's list do
        // not reach it.
        feedAdapter.setData(ArrayList<Interaction>(data))

        findViewById<RecyclerView>(R.id.rvActions).apply {
            adapter = feedAdapter
        }
    }

    companion object {
        /**
         * Callers put the Message parcelable in the launching intent under this key.
         */
        const val EXTRA_MESSAGE = "extra::message"
    }
}
