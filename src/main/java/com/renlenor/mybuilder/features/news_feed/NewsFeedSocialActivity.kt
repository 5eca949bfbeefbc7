/*
 * Shows the social news feed in a swipe-to-refresh list that slides up from the bottom when it
 * opens and back down when it finishes. A SocialFeedLoader, held through the FeedLoader reference,
 * owns the list data and provides loadPageObservable. loadPage subscribes to it off the main
 * thread and updates the loading and empty views when it reports. Pages are requested in three
 * places: page 1 from initList, later pages from PageScrollListener as the user scrolls, and page
 * 1 again from onRefresh after the loader is reset. A lifecycle-bound SoundUtil plays sounds for
 * the pull and for a finished refresh, and every subscription shares mDisposable.
 */
package com.renlenor.mybuilder.features.news_feed

import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.base.BaseActivity
import com.renlenor.mybuilder.data.managers.LocalizationManager
import com.renlenor.mybuilder.data.managers.ThemeManager
import com.renlenor.mybuilder.extensions.gone
import com.renlenor.mybuilder.extensions.show
import com.renlenor.mybuilder.utils.SoundUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_news_feed_social.*

class NewsFeedSocialActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener {

    private var mSocialFeedLoader: SocialFeedLoader? = null
    // This is the same object as mSocialFeedLoader; all later calls go through this FeedLoader
    // reference.
    private var mFeedLoader: FeedLoader? = null
    // Created in onCreate and disposed in onDestroy; after that, any disposable still added to it
    // is disposed immediately.
    private var mDisposable: CompositeDisposable? = null

    private var soundUtil: SoundUtil? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called during onCreate so this screen slides up from the bottom while the previous
        // screen stays still.
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay)

        setContentView(R.layout.activity_news_feed_social)

        initToolbar()

        mSocialFeedLoader = SocialFeedLoader(this)
        mDisposable = CompositeDisposable()
        mFeedLoader = mSocialFeedLoader
        mFeedLoader?.initList(news_feed_recycler_view)

        // SoundUtil is registered as an observer of this activity's lifecycle, so it receives the
        // activity's lifecycle events.
        soundUtil = SoundUtil(this).apply {
            lifecycle.addObserver(this)
        }

        // A swipe gesture calls onRefresh on this activity.
        news_feed_swipe_refresh_layout.setOnRefreshListener(this)
        initList()
    }

    fun initToolbar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.main_toolbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.title = LocalizationManager.translate(getString(R.string.news_tab_social))
        // set up toolbar, background, navigation icons color programmatically
        findViewById<Toolbar>(R.id.main_toolbar).setBackgroundColor(Color.parseColor(ThemeManager.HEADER_BACKGROUND()))
        findViewById<Toolbar>(R.id.main_toolbar).navigationIcon?.setColorFilter(Color.parseColor(ThemeManager.ACCENT_COLOR()), PorterDuff.Mode.SRC_ATOP)
    }

    override fun onPause() {
        super.onPause()

        // The slide-out animation is set only when the activity is really closing, not when it is
        // merely covered by another screen.
        if (isFinishing) {
            overridePendingTransition(R.anim.stay, R.anim.slide_out_bottom)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mDisposable?.dispose()
    }

    override fun onRefresh() {
        // The !! calls rely on onCreate having created soundUtil and the loader before any swipe
        // can happen.
        soundUtil!!.playSoundAndVibrate(R.raw.pull)
        // Setting this flag marks the load as a refresh, so onNext knows to play the refresh
        // sound.
        news_feed_swipe_refresh_layout.isRefreshing = true
        mFeedLoader!!.reset()
        loadPage(1)
    }


    // Shows the loading state and then requests pageNum from the loader. isSuccess is never
    // checked, so every emission ends the loading state in the same way.
    fun loadPage(pageNum: Int) {

        // The empty panel stays visible only while the loader holds nothing. In that state it
        // doubles as the loading message, with its texts switched to the loading strings below.
        if (!mFeedLoader!!.isEmpty)
            news_feed_empty.gone()
        else
            news_feed_empty.show()

        news_feed_loading.show()
        empty_title.text = LocalizationManager.translate(getString(R.string.loading))
        empty_subtitle.text = LocalizationManager.translate(getString(R.string.news_loading_description))
        mDisposable?.add(mFeedLoader!!.loadPageObservable(pageNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<Boolean>() {
                    override fun onNext(isSuccess: Boolean) {
                        // The refresh sound plays only when the spinner is on, meaning the load
                        // came from onRefresh rather than from scrolling or the first load.
                        if (news_feed_swipe_refresh_layout.isRefreshing) {
                            news_feed_swipe_refresh_layout.isRefreshing = false
                            soundUtil!!.playSoundAndVibrate(R.raw.refresh)
                        }
                        hideProgress()
                    }

                    // Errors end the loading state just as success does, but without the refresh
                    // sound.
                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        hideProgress()

                        if (news_feed_swipe_refresh_layout.isRefreshing) {
                            news_feed_swipe_refresh_layout.isRefreshing = false
                        }
                    }

                    override fun onComplete() {
                    }

                }))
    }

    // Attaches a PageScrollListener that passes page numbers to loadPage as the list scrolls, then
    // loads the first page.
    private fun initList() {

        val linearLayoutManager = LinearLayoutManager(this)

        news_feed_recycler_view.apply {
            layoutManager = linearLayoutManager
            addOnScrollListener(PageScrollListener(object : PageScrollListener.ScrollCallback {
                override fun onLoadMore(page: Int) {
                    loadPage(page)
                }
            }, linearLayoutManager))
        }

        mFeedLoader!!.initList(news_feed_recycler_view)
        loadPage(1)
    }

    // Decides the final state from the loader's contents. If it is still empty, the panel that
    // showed the loading texts now shows the no-posts texts; otherwise the panel is hidden.
    private fun hideProgress() {
        news_feed_loading.gone()
        if (mFeedLoader!!.isEmpty) {
            news_feed_empty.show()
            empty_title.text = LocalizationManager.translate(getString(R.string.news_no_posts))
            empty_subtitle.text = LocalizationManager.translate(getString(R.string.news_later))
        } else
            news_feed_empty.gone()
    }
}
