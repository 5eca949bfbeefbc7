/*
 * Shows the screen that confirms a sent sample: the recipient list in review mode, the sample's
 * image and title, the return address and a breakdown of charges. Both view models come from the
 * hosting activity, so this fragment shares their state with other fragments of that activity.
 * onViewCreated builds the recycler and its adapter first, because the recipients, order-id and
 * charges observers all push data into that adapter. Every amount arrives as an integer number of
 * cents and is formatted by getFormattedPrice. Opening the screen also plays a notification sound
 * and vibrates.
 */
package com.renlenor.mybuilder.features.samples

import android.app.ProgressDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.renlenor.mybuilder.App
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.base.BaseFragment
import com.renlenor.mybuilder.data.managers.LocalizationManager
import com.renlenor.mybuilder.data.managers.UserManager
import com.renlenor.mybuilder.features.samples.adapters.RecipientsAdapter
import com.renlenor.mybuilder.features.samples.data.Cost
import com.renlenor.mybuilder.features.samples.viewmodels.ReturnAddressViewModel
import com.renlenor.mybuilder.features.samples.viewmodels.SendSampleViewModel
import com.renlenor.mybuilder.ui.widgets.TranslatedText
import com.renlenor.mybuilder.utils.SoundUtil
import com.squareup.picasso.Picasso

import java.text.NumberFormat
import java.util.HashMap

import kotlin.jvm.JvmStatic

class SuccessSampleFragment : BaseFragment() {

    private lateinit var model: SendSampleViewModel
    private lateinit var returnAddressModel: ReturnAddressViewModel
    /**
     * Created in initRecycler; observers reach it with ?. so a null adapter just drops their
     * updates.
     */
    private var adapter: RecipientsAdapter? = null
    /**
     * Kept so that showProgress(false) can dismiss the dialog that an earlier showProgress(true)
     * opened.
     */
    private var progressDialog: ProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoping by activity needs the fragment to be attached; activity!! throws if it is not.
        model = ViewModelProviders.of(activity!!).get(SendSampleViewModel::class.java)
        returnAddressModel = ViewModelProviders.of(activity!!).get(ReturnAddressViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_success_sample, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before the observers below, since they feed the adapter this call creates.
        initRecycler()
        initReturnAddress()
        initSample()
        initDetailedCharges()

        val title = LocalizationManager.translate(getString(R.string.success))
        updateMenu(view, title, R.drawable.ic_clear_black_24dp)
        view.findViewById<TextView>(R.id.title).text = title

        // Removing the listener makes the return address read-only on this screen.
        view.findViewById<TranslatedText>(R.id.return_address).setOnClickListener(null)

        adapter?.setMode(RecipientsAdapter.State.REVIEW)

        // A null order list is ignored, so the adapter keeps its previous order ids.
        model.paymentOrders.observe(this, Observer { orders ->
            adapter?.let { if (orders != null) it.setOrderIds(orders) }
        })

        val soundUtil = SoundUtil(context)

        // Registered with the fragment's lifecycle before playing, so the helper can react to
        // lifecycle changes.
        lifecycle.addObserver(soundUtil)

        soundUtil.playSoundAndVibrate(R.raw.notification)
    }

    private fun initDetailedCharges() {
        model.detailedCharges.observe(this@SuccessSampleFragment, Observer { detailedCharges ->
            if (detailedCharges == null || detailedCharges.total == null) {

                view!!.findViewById<TranslatedText>(R.id.tax_tv).visibility = View.GONE
                view!!.findViewById<TextView>(R.id.tax_count).visibility = View.GONE
                view!!.findViewById<View>(R.id.tax_divider).visibility = View.GONE
                view!!.findViewById<TranslatedText>(R.id.total).visibility = View.GONE
                view!!.findViewById<TextView>(R.id.total_count).visibility = View.GONE
                view!!.findViewById<View>(R.id.total_divider).visibility = View.GONE

                showError(detailedCharges?.error?.messageAndId)

                return@Observer
            }

            // Costs are indexed by id for the adapter; a cost with a null id is left out, and with
            // duplicate ids the last one wins.
            val costsMap: MutableMap<String, Cost> = HashMap()

            detailedCharges.costs.forEach { cost ->
                cost.id?.let { id -> costsMap[id] = cost }
            }

            adapter?.setDetailedCharges(costsMap)

            // Counts every cost, including any that were left out of the map for lacking an id.
            view!!.findViewById<TextView>(R.id.quantity_count).text = detailedCharges.costs.size.toString()

            // The credits row shows if the user flag is set or the user holds credits; a missing
            // allowance is shown as "0".
            if (UserManager.isShowSampleCredits() || App.dataManager.creditsCount > 0) {
                view!!.findViewById<TextView>(R.id.credits_count).text =
                        detailedCharges.total?.allowances?.toString() ?: "0"
                view!!.findViewById<TranslatedText>(R.id.credits).visibility = View.VISIBLE
                view!!.findViewById<TextView>(R.id.credits_count).visibility = View.VISIBLE
                view!!.findViewById<View>(R.id.credits_divider).visibility = View.VISIBLE
            } else {
                view!!.findViewById<TranslatedText>(R.id.credits).visibility = View.GONE
                view!!.findViewById<TextView>(R.id.credits_count).visibility = View.GONE
                view!!.findViewById<View>(R.id.credits_divider).visibility = View.GONE
            }

            // A zero total hides the subtotal and tax rows. A null total cannot reach this point,
            // because the check above already returned.
            if (detailedCharges.total?.total == 0) {
                view!!.findViewById<TranslatedText>(R.id.subtotal_tv).visibility = View.GONE
                view!!.findViewById<TextView>(R.id.subtotal_count).visibility = View.GONE
                view!!.findViewById<TranslatedText>(R.id.tax_tv).visibility = View.GONE
                view!!.findViewById<TextView>(R.id.tax_count).visibility = View.GONE
                view!!.findViewById<View>(R.id.tax_divider).visibility = View.GONE
            } else {
                view!!.findViewById<TranslatedText>(R.id.subtotal_tv).visibility = View.VISIBLE
                view!!.findViewById<TextView>(R.id.subtotal_count).visibility = View.VISIBLE
                view!!.findViewById<TranslatedText>(R.id.tax_tv).visibility = View.VISIBLE
                view!!.findViewById<TextView>(R.id.tax_count).visibility = View.VISIBLE
                view!!.findViewById<View>(R.id.tax_divider).visibility = View.VISIBLE
                // The subtotal is product plus shipping, with null treated as 0; for example 1500
                // + 250 = 1750 cents, which is shown as 17.50 in the local currency.
                view!!.findViewById<TextView>(R.id.subtotal_count).text =
                        getFormattedPrice((detailedCharges.total?.product ?: 0) + (detailedCharges.total?.shipping
                                ?: 0))
                view!!.findViewById<TextView>(R.id.tax_count).text =
                        getFormattedPrice(detailedCharges.total?.tax)
            }

            // Always set, whichever of the branches above ran.
            view!!.findViewById<TextView>(R.id.total_count).text =
                    getFormattedPrice(detailedCharges.total?.total)
        })
    }

    private fun initSample() {
        // The sample key comes from the "sample_extra" argument and is null when the fragment has
        // no arguments.
        model.getSample(arguments?.getString("sample_extra"))
                .observe(this, Observer { sample ->
                    sample?.let {
                        // An image is loaded only when a URL is present; the placeholder shows
                        // until Picasso finishes, and the image is cropped to fill the view.
                        it.imageUrl?.let { imageUrl ->
                            Picasso.get()
                                    .load(imageUrl)
                                    .fit()
                                    .centerCrop()
                                    .placeholder(R.drawable.ic_credits_placeholder)
                                    .into(view!!.findViewById<ImageView>(R.id.placed_image))
                        }
                        view!!.findViewById<TextView>(R.id.placed_subtitle).text = it.title
                    }
                })
    }

    private fun initReturnAddress() {
        returnAddressModel.getReturnAddress().observe(this, Observer { address ->
            val addressText = UserManager.getDisplayName() + "\n" + address?.formattedAddress

            view!!.findViewById<TranslatedText>(R.id.return_address)?.let {
                it.text = addressText
                // The opacity, colour and typeface are reset so the filled-in address looks like
                // plain text.
                it.alpha = 1f
                it.setTextColor(Color.BLACK)
                it.typeface = Typeface.DEFAULT
            }
        })
    }

    private fun initRecycler() {
        view!!.findViewById<RecyclerView>(R.id.recipients_recyclerview)!!.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // The list's size does not depend on its contents, which lets RecyclerView skip
        // re-measuring it.
        view!!.findViewById<RecyclerView>(R.id.recipients_recyclerview)!!.setHasFixedSize(true)
        adapter = RecipientsAdapter(null)
        view!!.findViewById<RecyclerView>(R.id.recipients_recyclerview)!!.adapter = adapter

        model.recipients.observe(this@SuccessSampleFragment, Observer { list ->
            adapter?.setRecipients(list)
        })
    }

    fun showError(message: String?) {
        // The translated "error" label comes before the message, separated by a space.
        Toast.makeText(context,
                "${LocalizationManager.translate(getString(R.string.error))} $message",
                Toast.LENGTH_SHORT)
                .show()
    }

    fun showProgress(show: Boolean) {
        if (show) {
            // Each call with true creates a new dialog and replaces the stored reference.
            progressDialog = ProgressDialog(context)

            progressDialog?.setMessage(LocalizationManager.translate(getString(R.string.payment_progress)))
            // The user can close the dialog with back or by tapping outside it.
            progressDialog?.setCancelable(true)
            progressDialog?.show()
        } else if (!show) {
            progressDialog?.dismiss()
        }
    }

    fun showEmpty() {
        Toast.makeText(context, LocalizationManager.translate(getString(R.string.empty)), Toast.LENGTH_SHORT).show()
    }

    companion object {

        // Formats an amount given in cents as local currency
        fun getFormattedPrice(price: Int?): String {
            // The cents are divided by 100 and formatted with the default locale's currency; for
            // example 1999 gives 19.99, and null is treated as 0.
            return NumberFormat.getCurrencyInstance().format((price ?: 0).div(100.toDouble()))
        }

        /**
         * Exposed as a static method so Java callers can use it without going through Companion.
         */
        @JvmStatic
        fun newInstance(): SuccessSampleFragment {
            return SuccessSampleFragment()
        }
    }
}
