/*
 * Shows a four-page tutorial in a ViewPager and advances it automatically until the user takes
 * over. onCreate sets up the toolbar first, then the pager with four LearnTutorialFragment pages.
 * It then starts a background timer whose values are delivered on the main thread and used as page
 * indices. One CompositeDisposable links that timer to two stop points: the user starting a drag
 * and the activity being destroyed. The got-it button simply finishes the activity.
 */
package com.renlenor.mybuilder.features.asset_detail

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.base.BaseActivity
import com.renlenor.mybuilder.base.BaseFragment
import com.renlenor.mybuilder.data.managers.ThemeManager
import com.renlenor.mybuilder.features.terms_conditions.adapters.PolicyAdapter
import com.renlenor.mybuilder.ui.widgets.AccentedText
import com.viewpagerindicator.CirclePageIndicator
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

class LearnTutorialActivity : BaseActivity() {

    /**
     * Holds the auto-swipe subscription. It is created in onCreate before initPager and
     * initSwiping use it, and is disposed either by a user drag or in onDestroy.
     */
    private lateinit var disposable: CompositeDisposable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tutorial_learn)
        disposable = CompositeDisposable()
        initToolbar()
        initPager()
        findViewById<AccentedText>(R.id.got_it_button).setOnClickListener { finish() }
        initSwiping()
    }

    private fun initSwiping() {
        disposable.add(
            Observable
                .create<Int> {
                    try {
                        // Emits indices 0 to 3, one every 2.5 s, then completes. Page 0, which is
                        // already shown, is re-selected at 2.5 s, page 1 at 5 s, page 2 at 7.5 s
                        // and page 3 at 10 s.
                        for (i in 0..3) {
                            Thread.sleep(2500)
                            it.onNext(i)
                        }
                        it.onComplete()
                    } catch (e: Exception) {
                        // A failure after disposal, for example an interrupted sleep, is only
                        // printed instead of being signalled to an observer that no longer
                        // listens.
                        if (!it.isDisposed) {
                            it.onError(e)
                        } else {
                            e.printStackTrace()
                        }
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<Int>() {
                    override fun onNext(t: Int) {
                        // Runs on the main thread because of observeOn, so it can touch the
                        // ViewPager; the true flag animates the scroll.
                        findViewById<ViewPager>(R.id.viewpager).setCurrentItem(t, true)
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                    }

                    override fun onComplete() {

                    }
                })
        )
    }

    override fun onBackPressed() {
        // Back is handed to a fragment hosted in R.id.fragment, which must be a BaseFragment; only
        // when none is found does the default behaviour run.
        val fragment = supportFragmentManager.findFragmentById(R.id.fragment)
        if (fragment != null) {
            (fragment as BaseFragment).onBackPressed()
        } else {
            super.onBackPressed()
        }
    }


    private fun initToolbar() {
        // Tints the navigation icon with the theme accent colour before the toolbar becomes the
        // support action bar; if the toolbar has no icon, nothing is tinted.
        findViewById<Toolbar>(R.id.main_toolbar).navigationIcon?.setColorFilter(Color.parseColor(ThemeManager.ACCENT_COLOR()), PorterDuff.Mode.SRC_ATOP)
        setSupportActionBar(findViewById(R.id.main_toolbar))
    }

    private fun initPager() {
        val pagerAdapter = PolicyAdapter(supportFragmentManager)
        pagerAdapter.addFragment(LearnTutorialFragment.newInstance(LearnTutorialFragment.FIRST))
        pagerAdapter.addFragment(LearnTutorialFragment.newInstance(LearnTutorialFragment.SECOND))
        pagerAdapter.addFragment(LearnTutorialFragment.newInstance(LearnTutorialFragment.THIRD))
        pagerAdapter.addFragment(LearnTutorialFragment.newInstance(LearnTutorialFragment.FOURTH))
        findViewById<ViewPager>(R.id.viewpager).adapter = pagerAdapter
        // Keeps all four pages alive, so swiping back and forth does not recreate any of them.
        findViewById<ViewPager>(R.id.viewpager).offscreenPageLimit = pagerAdapter.count
        findViewById<ViewPager>(R.id.viewpager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                // The first manual drag cancels the auto-swipe for good. Programmatic
                // setCurrentItem calls do not enter the dragging state, so they do not stop it.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    disposable.dispose()
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
            }
        })
        // The indicator follows the same pager and is filled with the accent colour.
        findViewById<CirclePageIndicator>(R.id.indicator).setViewPager(findViewById(R.id.viewpager))
        findViewById<CirclePageIndicator>(R.id.indicator).fillColor = Color.parseColor(ThemeManager.ACCENT_COLOR())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the timer if it is still running, so it cannot reach the views of a destroyed
        // activity.
        disposable.dispose()
    }

    companion object {

        /**
         * Entry point for callers to open the tutorial; no extras are passed, because the pages
         * are fixed.
         */
        @JvmStatic
        fun startLearnQuickTip(context: Context) {
            context.startActivity(Intent(context, LearnTutorialActivity::class.java))
        }

    }

}
