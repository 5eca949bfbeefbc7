/*
 * Shows a swipeable quick-tip tutorial about adding tools. A boolean intent extra picks the
 * variant: four pages by default, or three for the brightool set. The companion's start methods
 * choose the variant, and onCreate reads the extra, builds the pager's fragments through
 * PolicyAdapter, then starts a background timer that steps the pager forward. The shared
 * CompositeDisposable holds that timer and is disposed as soon as the user drags a page and again
 * in onDestroy, so automatic paging never resumes once the user takes over. The got-it button just
 * finishes the activity.
 */
package com.renlenor.mybuilder.features.asset_detail

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.base.BaseActivity
import com.renlenor.mybuilder.base.BaseFragment
import com.renlenor.mybuilder.data.managers.ThemeManager
import com.renlenor.mybuilder.features.terms_conditions.adapters.PolicyAdapter
import com.renlenor.mybuilder.ui.widgets.AccentedText
import com.viewpagerindicator.CirclePageIndicator
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_add_tools_tutorial.*
import kotlin.jvm.JvmStatic

class AddToolsTutorialActivity : BaseActivity() {

    companion object {
        /**
         * Intent key; true selects the three-page brightool variant, while absent or false gives
         * the four-page one.
         */
        const val BRIGHTOOL_EXTRA = "brightool_extra"

        @JvmStatic
        fun startAddToolsQuickTip(context: Context) {
            context.startActivity(Intent(context, AddToolsTutorialActivity::class.java))
        }

        /**
         * Same as startAddToolsQuickTip, but marks the intent so initPager builds the three-page
         * variant.
         */
        @JvmStatic
        fun startBrightoolsQuickTip(context: Context) {
            val intent =Intent(context, AddToolsTutorialActivity::class.java)
            intent.putExtra(BRIGHTOOL_EXTRA, true)
            context.startActivity(intent)
        }
    }

    /**
     * Created in onCreate before initSwiping adds the timer, so the page listener and onDestroy
     * always find it initialised.
     */
    private lateinit var disposable: CompositeDisposable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_tools_tutorial)
        disposable = CompositeDisposable()

        initToolbar()
        // getBooleanExtra falls back to false, so launches through startAddToolsQuickTip, or
        // without the extra, get four pages.
        initPager(intent.getBooleanExtra(BRIGHTOOL_EXTRA, false))

        got_it_button.setOnClickListener { finish() }
        // Started after initPager so the pager already has its adapter when the first value
        // arrives.
        initSwiping()
    }

    // Advances the pager automatically every 2.5 seconds until the user drags it
    private fun initSwiping() {
        // Emits 0, 1, 2 and 3 at 2.5 s, 5 s, 7.5 s and 10 s; the first value selects page 0, which
        // is already showing, so the first visible move happens at 5 s.
        disposable.add(Observable.create({ emitter: ObservableEmitter<Int> ->
            try {
                for (i in 0 until 4) {
                    Thread.sleep(2500)
                    emitter.onNext(i)
                }
                emitter.onComplete()
            } catch (e: Exception) {
                // Disposing the subscription interrupts the sleeping io thread, and the emitter is
                // then already disposed, so the resulting exception is only printed instead of
                // being delivered as an error.
                if (!emitter.isDisposed) {
                    emitter.onError(e)
                } else {
                    e.printStackTrace()
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<Int>() {
                    override fun onComplete() {

                    }

                    // Runs on the main thread because of observeOn, as view access requires, and
                    // passing true animates each step.
                    override fun onNext(position: Int) {
                        viewpager.setCurrentItem(position, true)
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                    }
                }))
    }

    override fun onBackPressed() {
        // If a fragment sits in the container with id fragment, back handling is delegated to it
        // and the activity's default back behaviour is skipped.
        val fragment = supportFragmentManager.findFragmentById(R.id.fragment)
        if (fragment != null) {
            (fragment as BaseFragment).onBackPressed()
        } else {
            super.onBackPressed()
        }
    }

    private fun initToolbar() {
        // The navigation icon is tinted with the theme accent before the toolbar becomes the
        // action bar.
        main_toolbar.navigationIcon?.setColorFilter(Color.parseColor(ThemeManager.ACCENT_COLOR()), PorterDuff.Mode.SRC_ATOP)
        setSupportActionBar(findViewById<Toolbar>(R.id.main_toolbar))
    }

    private fun initPager(brightools: Boolean = false) {
        val adapter = PolicyAdapter(supportFragmentManager)
        if (brightools) {
            adapter.addFragment(AddToolsTutorialFragment.newInstance(AddToolsTutorialFragment.FIRST, true))
            adapter.addFragment(AddToolsTutorialFragment.newInstance(AddToolsTutorialFragment.SECOND, true))
            adapter.addFragment(AddToolsTutorialFragment.newInstance(AddToolsTutorialFragment.THIRD, true))
        } else if (!brightools) {
            adapter.addFragment(AddToolsTutorialFragment.newInstance(AddToolsTutorialFragment.FIRST))
            adapter.addFragment(AddToolsTutorialFragment.newInstance(AddToolsTutorialFragment.SECOND))
            adapter.addFragment(AddToolsTutorialFragment.newInstance(AddToolsTutorialFragment.THIRD))
            adapter.addFragment(AddToolsTutorialFragment.newInstance(AddToolsTutorialFragment.FOURTH))
        }
        viewpager.adapter = adapter
        // Keeping every page alive stops fragments being destroyed and recreated while the timer
        // flips through them.
        viewpager.offscreenPageLimit = adapter.count

        viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                // Stop the automatic swiping once the user starts dragging
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    // Disposing the whole composite, not just the timer, leaves it disposed for
                    // good, so anything added later is disposed at once, and the later dispose
                    // call in onDestroy has no further effect.
                    disposable.dispose()
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {

            }

        })

        // Bound only after the adapter is set, since the indicator needs the pager to already have
        // an adapter to count pages.
        indicator.setViewPager(viewpager)
        indicator.setFillColor(Color.parseColor(ThemeManager.ACCENT_COLOR()))
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable.dispose()
    }
}
