/*
 * Shows the credit allowances passed in through the hosting activity's intent as a list, with a
 * total count and a header that is either a sample image or a universal subtitle. The presenter
 * reads the intent and calls back through the View contract methods. The presenter and adapter are
 * both set in onViewCreated, so no callback may arrive before that.
 */
package com.renlenor.mybuilder.features.samples

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.base.BaseFragment
import com.renlenor.mybuilder.data.managers.LocalizationManager
import com.renlenor.mybuilder.features.samples.adapters.CreditsAdapter
import com.renlenor.mybuilder.features.samples.contracts.CreditsDetailsContract
import com.renlenor.mybuilder.features.samples.data.Credits.Allowance
import com.renlenor.mybuilder.features.samples.presenters.CreditsDetailsPresenter
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.fragment_details_credits.*

class CreditsDetailsFragment : BaseFragment(), CreditsDetailsContract.View {
    lateinit var presenter: CreditsDetailsPresenter
    lateinit var adapter: CreditsAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_details_credits, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        var menuTitle = LocalizationManager.translate(getString(R.string.credits_expire))
        updateMenu(view, menuTitle)

        // The presenter is attached before initRecycler and before the request, so any callback it
        // makes can already reach this view. The context!! call throws if the fragment is not
        // attached.
        presenter = CreditsDetailsPresenter(context!!)
        presenter.attachView(this)
        initRecycler()

        // The intent comes from the hosting activity and is null when the fragment has no
        // activity. The presenter is left to handle that case.
        presenter.getCredits(activity?.intent)
    }

    override fun showProgress() {}
    override fun showEmpty() {}

    // This must run before showCredits, because the lateinit adapter throws if it is read while
    // still unset.
    private fun initRecycler() {
        recycler_view.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recycler_view.setHasFixedSize(true)
        adapter = CreditsAdapter()
        recycler_view.adapter = adapter
    }

    // Swaps the header to text only by hiding the image view entirely (GONE), so it takes no
    // space.
    override fun showUniversal() {
        credits_subtitle.visibility = View.VISIBLE
        credit_image.visibility = View.GONE
    }

    // The placeholder shows while the image loads. fit() waits until credit_image has been
    // measured, and centerCrop then fills those bounds.
    override fun showSampleImage(imageUrl: String) {
        Picasso
                .get()
                .load(imageUrl)
                .placeholder(R.drawable.ic_credits_placeholder)
                .fit()
                .centerCrop()
                .into(credit_image)
    }

    override fun showSampleTitle(title: String) {
        credits_title.text = title
    }

    override fun showError(message: String?) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    // A null list gives a count of 0 and is still passed to the adapter; three allowances show
    // "3".
    override fun showCredits(credits: ArrayList<Allowance>?) {
        val count: Int = credits?.size?: 0
        credits_total.text = count.toString()
        adapter.setCredits(credits)
    }
}
