/*
 * Hosts a four-page tutorial pager that advances on its own and closes when the user taps the
 * got-it button. onCreate sets up the toolbar and pager before initSwiping, whose background
 * sequence moves the pager to each page in turn on the main thread. All subscriptions sit in one
 * CompositeDisposable. It is disposed when the user starts dragging or the activity is destroyed,
 * so swiping by hand ends the automatic tour. Back presses go to the fragment in R.id.fragment
 * when one is present.
 */
package com.renlenor.mybuilder.features.asset_detail

import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import androidx.appcompat.widget.Toolbar

import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.base.BaseActivity
import com.renlenor.mybuilder.base.BaseFragment
import com.renlenor.mybuilder.data.managers.ThemeManager
import com.renlenor.mybuilder.features.terms_conditions.adapters.PolicyAdapter
import com.renlenor.mybuilder.ui.widgets.AccentedText
import com.viewpagerindicator.CirclePageIndicator

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

class SocialComposeTutorialActivity : BaseActivity() {

    /**
     * Holds the auto-swipe subscription. Once disposed it stays disposed, so the tour cannot
     * restart within this activity instance.
     */
    private lateinit var disposable: CompositeDisposable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_social_compose_tutorial)
        disposable = CompositeDisposable()

        initToolbar()
        initPager()

        findViewById<AccentedText>(R.id.got_it_button).setOnClickListener {
            finish()
        }

        initSwiping()
    }

    /**
     * Emits 0, 1, 2, 3 with a 2.5 s pause before each, so page 0 is selected again after 2.5 s and
     * page 3 is reached after 10 s. The sleeping runs on the io scheduler and the page changes run
     * on the main thread.
     */
    private fun initSwiping() {
        disposable.add(
            Observable.create(ObservableOnSubscribe<Int> {
                try {
                    for (i in 0..3) {
                        Thread.sleep(2500)
                        it.onNext(i)
                    }
                    it.onComplete()
                } catch (e: Exception) {
                    if (!it.isDisposed) {
                        it.onError(e)
                    } else {
                        e.printStackTrace()
                    }
                }
            })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<Int>() {
                    override fun onNext(position: Int) {
                        findViewById<ViewPager>(R.id.viewpager).setCurrentItem(position, true)
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                    }

                    override fun onComplete() {

                    }
                })
        )
    }

    /**
     * Hands the press to the fragment's own back handling when one is present; the cast expects a
     * BaseFragment.
     */
    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.fragment)
        if (fragment != null) {
            (fragment as BaseFragment).onBackPressed()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Tints the navigation icon in the accent colour before installing the toolbar as the action
     * bar.
     */
    private fun initToolbar() {
        val icon = findViewById<Toolbar>(R.id.main_toolbar).navigationIcon
        icon?.setColorFilter(
            Color.parseColor(ThemeManager.ACCENT_COLOR()),
            PorterDuff.Mode.SRC_ATOP
        )
        setSupportActionBar(findViewById(R.id.main_toolbar))
    }

    /**
     * Page indexes 0 to 3 match the positions emitted by initSwiping.
     */
    private fun initPager() {
        val adapter = PolicyAdapter(supportFragmentManager)

        adapter.addFragment(
            SocialComposeTutorialFragment.newInstance(
                SocialComposeTutorialFragment.FIRST
            )
        )
        adapter.addFragment(
            SocialComposeTutorialFragment.newInstance(
                SocialComposeTutorialFragment.SECOND
            )
        )
        adapter.addFragment(
            SocialComposeTutorialFragment.newInstance(
                SocialComposeTutorialFragment.THIRD
            )
        )
        adapter.addFragment(
            SocialComposeTutorialFragment.newInstance(
                SocialComposeTutorialFragment.FOURTH
            )
        )
        findViewById<ViewPager>(R.id.viewpager).adapter = adapter

        // Keeps all four pages alive so that auto-swiping never has to rebuild one.
        findViewById<ViewPager>(R.id.viewpager).offscreenPageLimit = adapter.count

        findViewById<ViewPager>(R.id.viewpager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                // Any user drag stops the automatic tour for the rest of this activity's life.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    disposable.dispose()
                }
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {

            }
        })
        findViewById<CirclePageIndicator>(R.id.indicator).setViewPager(findViewById(R.id.viewpager))
        findViewById<CirclePageIndicator>(R.id.indicator).apply {
            setFillColor(Color.parseColor(ThemeManager.ACCENT_COLOR()))
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        disposable.dispose()
    }
}
