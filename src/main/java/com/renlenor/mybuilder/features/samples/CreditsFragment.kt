/*
 * Lists samples together with the user's credit allowances, with pull-to-refresh. When a sample is
 * clicked, it opens a details screen. The presenter loads credits and samples separately and
 * pushes them back through showCredits and showSamples. Both feed the same SamplesAdapter, and
 * showCredits also sets the count and the description text. onViewCreated and onRefresh both fire
 * the same two requests. showProgress drives the progress view and the swipe indicator together.
 * The view is detached in onDestroyView, so callbacks stop after the layout is gone.
 */
package com.renlenor.mybuilder.features.samples

import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.recyclerview.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.base.BaseFragment
import com.renlenor.mybuilder.data.managers.LocalizationManager
import com.renlenor.mybuilder.data.managers.ThemeManager
import com.renlenor.mybuilder.features.samples.adapters.SamplesAdapter
import com.renlenor.mybuilder.features.samples.contracts.CreditsContract
import com.renlenor.mybuilder.features.samples.data.Credits.Allowance
import com.renlenor.mybuilder.features.samples.data.Sample
import com.renlenor.mybuilder.features.samples.presenters.CreditsPresenter
import com.renlenor.mybuilder.interfaces.ItemClickListener
import kotlinx.android.synthetic.main.fragment_credits.*

class CreditsFragment : BaseFragment(), CreditsContract.View, ItemClickListener.OnTwoClickListener<String, ArrayList<Allowance>>, SwipeRefreshLayout.OnRefreshListener {

    companion object {
        /**
         * The same key is used to read a preselected sample from the incoming intent and to send
         * the clicked item to the details screen.
         */
        const val EXTRA = "extra_sample"
    }

    lateinit var presenter: CreditsPresenter
    lateinit var adapter: SamplesAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_credits, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        var menuTitle = LocalizationManager.translate(getString(R.string.credits))
        updateMenu(view, menuTitle)

        // Attach comes before initRecycler and the two loads, so results can be delivered as soon
        // as they arrive.
        presenter = CreditsPresenter(context!!)
        presenter.attachView(this)
        initRecycler()
        presenter.getCredits()
        presenter.getSamples()
        swipe_refresh.setOnRefreshListener(this)
        // Shows "0" until showCredits replaces it with the real count.
        credits_total.text = 0.toString()
    }

    override fun onRefresh() {
        // The indicator is turned on explicitly, and it is cleared only when the presenter calls
        // showProgress(false).
        swipe_refresh.isRefreshing = true
        presenter.getCredits()
        presenter.getSamples()
    }

    private fun initRecycler() {
        recycler_view.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recycler_view.setHasFixedSize(true)
        adapter = SamplesAdapter(this)
        // This has an effect only if the launching intent carries EXTRA. Otherwise no sample is
        // preselected.
        activity?.intent?.getStringExtra(EXTRA)?.let { adapter.setSelectedSample(it) }
        recycler_view.adapter = adapter
    }

    // The accent tint is applied only when showing. Hiding just sets the progress view to GONE and
    // stops the swipe indicator.
    override fun showProgress(show: Boolean) {
        if (show) {
            progress_bar.indeterminateDrawable.setColorFilter(Color.parseColor(ThemeManager.ACCENT_COLOR()), PorterDuff.Mode.SRC_ATOP)
        }
        progress.visibility = if (show) View.VISIBLE else View.GONE
        swipe_refresh.isRefreshing = show
    }

    override fun showError(message: String?) {}

    override fun showSamples(samples: List<Sample>) {
        adapter.setData(samples)
    }

    override fun showCredits(credits: List<Allowance>) {
        credits_total.text = credits.size.toString()
        adapter.setCredits(credits)

        // An empty list hides the samples title and shows the no_credits text. Two allowances
        // instead show "2", a visible title and the credits_description text.
        if (credits.isEmpty()) {
            samples_title.visibility = View.GONE
            credits_description.text = LocalizationManager.translate(getString(R.string.no_credits))
        } else {
            samples_title.visibility = View.VISIBLE
            credits_description.text = LocalizationManager.translate(getString(R.string.credits_description))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching here stops presenter callbacks from touching views that no longer exist.
        presenter.detachView()
    }

    // The extras are the allowance list under "credits_details" and the clicked item under EXTRA,
    // and the details screen reads them from its intent. Returning true reports that the click was
    // handled.
    override fun onItemClicked(item: String?, credits: ArrayList<Allowance>?): Boolean {
        val intent = Intent(context, CreditsDetailsActivity::class.java)
        intent.putParcelableArrayListExtra("credits_details", credits)
        intent.putExtra(EXTRA, item)
        startActivity(intent)
        return true
    }
}
