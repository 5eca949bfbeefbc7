/*
 * Shows the detail screen for one rank subtile. It reads a parcelled subtile from the host
 * activity's intent. From that subtile's tile container it fills a row of half-pie graphs, a
 * vertical table list, a title and a row of call-to-action buttons. onViewCreated must run first,
 * because initWidget, showGraphs and showCtaButtons all look up their views through requireView().
 * The graph and button rows are cleared and rebuilt on each call, and take the gone() path when
 * their list is empty.
 */
package com.renlenor.mybuilder.features.downline_reporting.fragments

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayout
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.data.managers.ThemeManager
import com.renlenor.mybuilder.extensions.gone
import com.renlenor.mybuilder.extensions.show
import com.renlenor.mybuilder.extensions.toStringDefaultEmpty
import com.renlenor.mybuilder.features.downline_reporting.adapters.StandardGraphTableDynamicAdapter
import com.renlenor.mybuilder.features.downline_reporting.models.standard.general.Cta
import com.renlenor.mybuilder.features.downline_reporting.models.standard.general.Graph
import com.renlenor.mybuilder.features.downline_reporting.models.standard.graph.extend.StandardCtaSubtileExtended
import com.renlenor.mybuilder.features.downline_reporting.models.standard.graph.extend.StandardTileContainerExtended
import com.renlenor.mybuilder.base.BaseFragment
import com.renlenor.mybuilder.features.webview.WebsiteActivity
import com.renlenor.mybuilder.ui.widgets.HalfPieChart
import com.renlenor.mybuilder.ui.widgets.TranslatedText
import io.realm.RealmList

class ViewRankGraphOvDetailFragment : BaseFragment() {

    companion object {
        /**
         * Intent extra key under which the host activity passes a parcelled
         * StandardCtaSubtileExtended; without it nothing below is filled in.
         */
        const val EXTRA_SUBTILE = "subtile"

        fun newInstance() = ViewRankGraphOvDetailFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_view_ov_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The subtile comes from the hosting activity's intent, not from fragment arguments, which
        // is why newInstance takes no parameters.
        activity?.let { activity ->
            activity.intent?.let { intent ->
                if (intent.hasExtra(EXTRA_SUBTILE)) {
                    // The !! relies on the hasExtra check above and throws if the value stored
                    // under the key is null.
                    val subtile = intent.getParcelableExtra<StandardCtaSubtileExtended>(EXTRA_SUBTILE)!!
                    val title = subtile.label ?: ""
                    updateMenu(view, title)
                    initWidget(subtile.tileContainer)
                }
            }
        }
    }

    private fun initWidget(tileContainerExtended: StandardTileContainerExtended?) {
        // With no tile container the method returns at once, so the graph row, table, title and
        // buttons stay as the layout inflated them.
        if (tileContainerExtended == null) return

        showGraphs(tileContainerExtended.graphs)

        // Recyclerview
        val mLayoutManager = LinearLayoutManager(context)
        mLayoutManager.orientation = RecyclerView.VERTICAL

        // Set the layout manager and adapter on the RecyclerView
        requireView().findViewById<RecyclerView>(R.id.recyclerview).apply {
            layoutManager = mLayoutManager
            // Turning nested scrolling off stops the list from running nested scrolls with an
            // enclosing scroll parent.
            isNestedScrollingEnabled = false
            adapter = StandardGraphTableDynamicAdapter(tileContainerExtended.tableContent)
        }

        // Title
        requireView().findViewById<TranslatedText>(R.id.tvTitle).apply {
            text = tileContainerExtended.content.toStringDefaultEmpty()
        }

        // CTAs
        showCtaButtons(tileContainerExtended.cta)
    }

    private fun showGraphs(graphs: RealmList<Graph>) {
        if (graphs.isEmpty()) {
            requireView().findViewById<FlexboxLayout>(R.id.graph_flexbox).gone()
            return
        } else {
            activity.let {
                val inflater = LayoutInflater.from(context)

                requireView().findViewById<FlexboxLayout>(R.id.graph_flexbox).apply {
                    show()
                    // Clearing first keeps a repeated call from stacking a second set of graph
                    // views onto the row.
                    removeAllViews()
                }

                val params = FlexboxLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    // Each graph gets an equal share of the row: with 4 graphs the basis is 1.0 /
                    // 4 = 0.25, so all four fit on one line. The list is non-empty on this branch,
                    // so the division never sees zero.
                    flexBasisPercent = 1.0f / graphs.size
                }

                graphs.forEach { graph ->

                    val view = inflater.inflate(
                        R.layout.list_item_widget_graph,
                        requireView().findViewById(R.id.graph_flexbox),
                        false
                    )

                    view.layoutParams = params

                    requireView().findViewById<FlexboxLayout>(R.id.graph_flexbox).addView(view)

                    view.findViewById<TranslatedText>(R.id.tv_title).apply {
                        text = graph.title.toStringDefaultEmpty()
                    }

                    val progress = graph.progress
                    view.findViewById<HalfPieChart>(R.id.pc1).setProgress(progress)
                    // A progress of 100 or more counts as complete and shows a checkmark tinted
                    // with the theme accent colour. Anything lower, e.g. 99, shows the stop icon
                    // and sets no tint.
                    if (progress >= 100) {
                        view.findViewById<ImageView>(R.id.iv_note)
                            .setImageResource(R.drawable.ic_round_checkmark_filled)
                        view.findViewById<ImageView>(R.id.iv_note).backgroundTintList =
                            ColorStateList.valueOf(Color.parseColor(ThemeManager.ACCENT_COLOR()))
                    } else {
                        view.findViewById<ImageView>(R.id.iv_note)
                            .setImageResource(R.drawable.ic_round_stop)
                    }
                }
            }
        }

    }

    private fun showCtaButtons(cta: RealmList<Cta>) {
        if (cta.isEmpty()) {
            requireView().findViewById<FlexboxLayout>(R.id.cta_flexbox).gone()
            return
        } else {
            activity.let {
                val inflater = LayoutInflater.from(context)
                requireView().findViewById<FlexboxLayout>(R.id.cta_flexbox).apply {
                    show()
                    removeAllViews()
                }
                cta.forEach { cta ->
                    // Add textview
                    val view = inflater.inflate(
                        R.layout.cta_button_standard_overview,
                        requireView().findViewById(R.id.cta_flexbox),
                        false
                    )
                    // The cast requires the root of cta_button_standard_overview to be a TextView;
                    // any other root throws ClassCastException here.
                    val tv = view as TextView

                    requireView().findViewById<FlexboxLayout>(R.id.cta_flexbox).addView(tv)
                    tv.text = cta.label.toStringDefaultEmpty()
                    // Each listener captures its own cta, so a tap opens that entry's url through
                    // WebsiteActivity.
                    tv.setOnClickListener {
                        WebsiteActivity.openWebsite(context, cta.url)
                    }
                }
            }
        }
    }

}
