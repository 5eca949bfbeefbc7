/*
 * Shows a swipeable pager of what's-new screens and leaves out those whose keys appear in the
 * comma-separated list of completed news from AppConfigManager. The bottom button reads "done" on
 * the last page and "skip" elsewhere. onCreate sets the label for a single page, and the page
 * listener keeps it current after that. Pressing the button records every screen key as completed,
 * both locally and through the API, then closes the activity. The back key is ignored, so the
 * button is the only way out.
 */
package com.renlenor.mybuilder.features.tutorial

import android.os.Bundle
import android.widget.TextView

import com.renlenor.mybuilder.App
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.base.BaseActivity
import com.renlenor.mybuilder.data.managers.AppConfigManager
import com.renlenor.mybuilder.data.managers.LocalizationManager
import com.renlenor.mybuilder.features.asset_detail.WhatsNewFragment
import com.renlenor.mybuilder.features.launch_steps.data.launch_step.RequestStatus
import com.renlenor.mybuilder.features.terms_conditions.adapters.PolicyAdapter

import androidx.viewpager.widget.ViewPager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_whatsnew.*

class WhatsNewActivity : BaseActivity() {

    companion object {
        const val NEWS_WELCOME = "welcome"
        const val NEWS_TOOLS = "tools"
        const val NEWS_SAMPLES = "samples"
        const val NEWS_LEARN = "learn"
        const val NEWS_SHARE = "share"

        /**
         * Maps each news key to its title and text string resources. The map's iteration order
         * sets both the page order and the order of keys saved on completion.
         */
        val SCREENS = mapOf(
            NEWS_WELCOME to Pair(R.string.whats_new_welcome_title, R.string.whats_new_welcome_text),
            NEWS_TOOLS to Pair(R.string.whats_new_tools_title, R.string.whats_new_tools_text),
            NEWS_SAMPLES to Pair(R.string.whats_new_samples_title, R.string.whats_new_samples_text),
            NEWS_LEARN to Pair(R.string.whats_new_learn_title, R.string.whats_new_learn_text),
            NEWS_SHARE to Pair(R.string.whats_new_share_title, R.string.whats_new_share_text)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_whatsnew)
        findViewById<TextView>(R.id.bSkip).setOnClickListener {
            saveUCFandSkip()
        }
        initWhatsNew()
        // onPageSelected does not fire for the initial page, so the single-page case must set the
        // done label here.
        if(viewpager.adapter?.count == 1) {
            bSkip.text = LocalizationManager.translate(getString(R.string.done))
        } else {
            bSkip.text = LocalizationManager.translate(getString(R.string.swipe_skip))
        }
    }

    fun initWhatsNew() {
        val adapter = PolicyAdapter(supportFragmentManager)
        val appConfigManager = AppConfigManager.getInstance(this)
        // split(",") on an empty stored value yields one empty entry, which matches no key, so
        // every screen is shown.
        val completedNewsList = appConfigManager.userCompletedNews.split(",")
        // A linked map keeps the SCREENS order for the pages added below.
        val filteredScreens = linkedMapOf<String, Pair<Int, Int>>()
        SCREENS.forEach {
            if (!completedNewsList.contains(it.key)) {
                filteredScreens[it.key] = it.value
            }
        }
        filteredScreens.forEach {
            adapter.addFragment(WhatsNewFragment.newInstance(it.key))
        }
        viewpager.setAdapter(adapter)
        // Keeps every page alive, so no fragment is rebuilt while the user swipes.
        viewpager.offscreenPageLimit = adapter.count

        viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // position is zero-based, so position + 1 equal to the page count means the last
                // page is showing.
                if (viewpager.adapter?.count == position + 1) {
                    bSkip.text = LocalizationManager.translate(getString(R.string.done))
                } else {
                    bSkip.text = LocalizationManager.translate(getString(R.string.swipe_skip))
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        indicator.setViewPager(viewpager)
    }

    // Joins all SCREENS keys, not only the ones shown, giving "welcome,tools,samples,learn,share";
    // trim removes the trailing comma the loop leaves.
    private fun getCurrentWhatsNew(): String {
        var result = ""
        SCREENS.forEach {
            result += "${it.key},"
        }
        return result.trim(',')
    }

    // Saves the value locally first, then starts the API call asynchronously on the io scheduler.
    // finish runs at once without waiting for the call, and errors are only printed.
    fun saveUCFandSkip() {
        val ucfValue = getCurrentWhatsNew()
        val ucfKey = "what_is_new_completed"

        AppConfigManager.set(ucfKey, ucfValue)

        App.apiManager.apiService.addCustomField(ucfKey, ucfValue)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<RequestStatus>() {
                override fun onComplete() {

                }

                override fun onNext(requestStatus: RequestStatus) {

                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }
            })

        finish()
    }

        // The body is empty and does not call super, so the back key does nothing on this screen.
        override fun onBackPressed() {

        }
    }
