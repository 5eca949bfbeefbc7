/*
 * Shows rank-advancement progress for one widget: a spinner of rank titles, a percentage progress
 * bar and a list of qualification responses. The first data comes from four intent extras, and all
 * four must be present. When the user picks another rank, the tile detail for that rank is fetched
 * on an io thread, and initRanks rebuilds everything on the main thread. The spinner listener and
 * the API callback share firstDropdownLaunch, so the selection event that repopulating the spinner
 * fires does not start another fetch. All subscriptions go into one CompositeDisposable, which
 * onDestroy disposes.
 */
package com.renlenor.mybuilder.features.downline_reporting.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renlenor.mybuilder.App
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.base.BaseFragment
import com.renlenor.mybuilder.data.managers.AppConfigManager
import com.renlenor.mybuilder.data.managers.LocalizationManager
import com.renlenor.mybuilder.features.downline_reporting.adapters.RankAdvancementAdapter
import com.renlenor.mybuilder.features.downline_reporting.adapters.RankAdvancementDropdownAdapter
import com.renlenor.mybuilder.features.downline_reporting.adapters.RankQualificationResponseAdapter
import com.renlenor.mybuilder.features.downline_reporting.models.TileContainerApiReturn
import com.renlenor.mybuilder.features.downline_reporting.models.Widget
import com.renlenor.mybuilder.features.downline_reporting.models.rankadvance.QualificationResponse
import com.renlenor.mybuilder.features.downline_reporting.models.rankadvance.RankAdvancement
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_rank_qualification_responses_view_all.view.*
import kotlin.math.roundToInt

class RankAdvancementViewAllFragment : BaseFragment() {

    companion object {
        fun newInstance(): RankAdvancementViewAllFragment {
            return RankAdvancementViewAllFragment()
        }

        /**
         * Keys for the four extras; onViewCreated sets up nothing unless all four are present in
         * the intent.
         */
        const val EXTRA_WIDGET = "widget"
        const val EXTRA_SUB_TITLE = "sub_title"
        const val EXTRA_QUALIFICATION_RESPONSES = "qualification_responses"
        const val EXTRA_RANK_ADVANCEMENT = "rank_advancement"
    }

    // Skips the selection callback fired when the spinner is (re)populated
    private var firstDropdownLaunch = true
    /**
     * One list instance shared with every RankQualificationResponseAdapter created; initRanks
     * clears and refills it on each call before wrapping it in a new adapter.
     */
    private var qualificationResponses = ArrayList<QualificationResponse>()
    /**
     * Kept across rebuilds, because initRanks only receives a widget and a rank advancement and
     * reads the sub title from here.
     */
    private var subTitle = ""
    private var disposable = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_rank_qualification_responses_view_all, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val title = LocalizationManager.translate(getString(R.string.downline_label_rank_advancement))
        updateMenu(view, title)

        if (activity != null) {
            val intent = activity!!.intent

            if (intent != null && intent.hasExtra(EXTRA_WIDGET) && intent.hasExtra(EXTRA_QUALIFICATION_RESPONSES)
                    && intent.hasExtra(EXTRA_SUB_TITLE) && intent.hasExtra(EXTRA_RANK_ADVANCEMENT)) {
                val widget = intent.getParcelableExtra<Widget>(EXTRA_WIDGET)!!

                qualificationResponses.clear()
                val arrayList = intent.getParcelableArrayListExtra<QualificationResponse>(EXTRA_QUALIFICATION_RESPONSES)!!
                qualificationResponses.addAll(arrayList)

                subTitle = intent.getStringExtra(EXTRA_SUB_TITLE)!!

                // May be null; initRanks then skips the spinner and progress setup and shows an
                // empty response list.
                val rankAdvancement = intent.getParcelableExtra<RankAdvancement>(EXTRA_RANK_ADVANCEMENT)

                initRanks(widget, rankAdvancement)
            }
        }
    }

    override fun onDestroy() {
        // Disposing stops pending tile requests, so their callbacks are no longer delivered to
        // this fragment.
        disposable.dispose()

        super.onDestroy()
    }

    private val mApi = App.apiManager.apiService

    /**
     * The spinner position indexes ranks directly, because initRanks built the spinner list from
     * ranks in the same order. The request sends that rank's id along with the configured media
     * language and market ids.
     */
    private fun getRankAdvancementTileDetail(rankAdvancement: RankAdvancement, widgetId: String, position: Int) {

        val mediaLanguageID = AppConfigManager.MEDIA_LANGUAGE_ID()
        val marketID = AppConfigManager.MARKET_ID()
        val rankVasayo = rankAdvancement.getRanks()!![position]!!
        val rankVasayoId: String? = rankVasayo.id.toString()

        disposable.add(mApi.getRankAdvancementTileDetail(widgetId, mediaLanguageID, marketID, rankVasayoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<TileContainerApiReturn>() {

                    override fun onNext(tileContainerApiReturn: TileContainerApiReturn) {

                        val tileContainer = tileContainerApiReturn.tileContainer

                        tileContainer.correctWidget()

                        // The flag is set again before initRanks installs a new spinner adapter,
                        // so the selection event from the repopulated spinner is swallowed instead
                        // of fetching again.
                        firstDropdownLaunch = true

                        // The returned container is passed as the widget, so later picks use its
                        // id; only the first rank advancement in the reply is shown.
                        initRanks(tileContainer, tileContainer.rankAdvancement?.first())
                    }

                    override fun onError(e: Throwable) {
                        // The spinner goes back to the rank that is still shown; the flag swallows
                        // the selection event that this fires.
                        e.printStackTrace()
                        val spinner = view?.spinnerRank
                        val shownIndex = rankAdvancement.getRanks()!!.indexOfLast { it?.id == rankAdvancement.getRankID() }.coerceAtLeast(0)
                        if (spinner != null && shownIndex != position) {
                            firstDropdownLaunch = true
                            spinner.setSelection(shownIndex)
                        }
                    }

                    override fun onComplete() {
                    }

                }))
    }

    /**
     * Fills the spinner, the sub title and the progress bar when ranks exist, then always rebuilds
     * the qualification response list from the nested legs.
     */
    private fun initRanks(widget: Widget, rankAdvancement: RankAdvancement?) {
        if (rankAdvancement?.getRanks() != null) {
            val list = ArrayList<String>()
            // -1 means no rank id matches rankID, and the spinner keeps its default selection; if
            // several ranks match, the last one wins.
            var currentRankIndex = -1

            for (i in 0 until rankAdvancement.getRanks()!!.size) {
                if (rankAdvancement.getRankID() == rankAdvancement.getRanks()?.get(i)?.id) {
                    currentRankIndex = i
                }

                // A null title becomes an empty string, so the list stays aligned index-for-index
                // with ranks.
                list.add(rankAdvancement.getRanks()?.get(i)?.title ?: "")
            }

            val adapter = RankAdvancementAdapter(view?.context, list)
            val dropdownAdapter = RankAdvancementDropdownAdapter(view?.context!!, list)

            requireView().spinnerRank.adapter = adapter
            requireView().spinnerRank.setDropdownAdapter(dropdownAdapter)

            if (currentRankIndex >= 0) {
                requireView().spinnerRank.setSelection(currentRankIndex)
            }

            requireView().tvSubTitle.setText(subTitle)

            requireView().spinnerRank.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {}

                override fun onItemSelected(parent: AdapterView<*>?, selectedView: View?, position: Int, id: Long) {
                    // Example: the first load selects index 3, the spinner reports position 3
                    // once, and that event only clears the flag; a later pick of 5 fetches the
                    // detail for ranks[5].
                    if (firstDropdownLaunch) {
                        firstDropdownLaunch = false
                    } else {
                        getRankAdvancementTileDetail(rankAdvancement, widget.id, position)
                    }
                }
            })

            try {
                // For example, a score of "67.5" becomes 67.5f, rounds to 68, and the text reads
                // "68% " plus the translated step-complete label. A null score shows 0, and a
                // non-numeric score is caught below, leaving the bar as it was.
                val score = rankAdvancement.getScore()?.toFloat()?.roundToInt() ?: 0

                requireView().progress_bar.setProgressValue(score)
                requireView().progress_bar.setText("$score% ${LocalizationManager.translate(view?.context?.resources?.getString(R.string.step_complete))}")
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }
        }

        // This runs even when rankAdvancement or its ranks are null, which leaves the response
        // list empty.
        qualificationResponses.clear()

        // Flattens every leg's responses into one list, keeping the order of legs and of responses
        // within each leg.
        rankAdvancement?.getPayeeQualificationLegs()?.arrayOfQualificationResponse?.forEach {
            it.qualificationResponse?.forEach {
                qualificationResponses.add(it)
            }
        }

        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL
        requireView().rvItems.layoutManager = layoutManager
        requireView().rvItems.isNestedScrollingEnabled = false
        // A new adapter is made on every rebuild, so the response list always matches the rank
        // that is currently shown.
        requireView().rvItems.adapter = RankQualificationResponseAdapter(widget, rankAdvancement, subTitle, qualificationResponses)
    }

}
