/*
 * Shows the order review screen for sending a sample: the sample, its charges, the chosen payment
 * card and a place-order button, all fed by LiveData from view models shared with the host
 * activity. onCreate fetches the activity-scoped view models, then onViewCreated wires observers
 * for sample, charges, place order and payment, plus progress and card text. The initCustomer,
 * paymentToken and detailedCharges streams each get two observers: a helper observer class given
 * this fragment, and a local lambda. Card choice goes through a child activity started for result,
 * whose returned string is parsed as a Stripe Source or Card and handed to the model.
 */
package com.renlenor.mybuilder.features.samples

import android.app.Activity
import android.app.ProgressDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.renlenor.mybuilder.App
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.base.BaseFragment
import com.renlenor.mybuilder.data.managers.LocalizationManager
import com.renlenor.mybuilder.data.managers.ThemeManager
import com.renlenor.mybuilder.data.managers.UserManager
import com.renlenor.mybuilder.features.samples.adapters.RecipientsAdapter
import com.renlenor.mybuilder.features.samples.data.Sample
import com.renlenor.mybuilder.features.samples.viewmodels.ContactViewModel
import com.renlenor.mybuilder.features.samples.viewmodels.ContactsPickerViewModel
import com.renlenor.mybuilder.features.samples.viewmodels.ReturnAddressViewModel
import com.renlenor.mybuilder.features.samples.viewmodels.SendSampleViewModel
import com.renlenor.mybuilder.interfaces.ItemClickListener
import com.renlenor.mybuilder.ui.widgets.AccentedText
import com.renlenor.mybuilder.ui.widgets.TapButton
import com.renlenor.mybuilder.ui.widgets.TranslatedText
import com.squareup.picasso.Picasso
import com.stripe.android.model.Source
import com.stripe.android.model.SourceCardData

import java.text.NumberFormat
import java.util.Locale

class ReviewSampleFragment : BaseFragment() {

    /**
     * Obtained in onCreate from the activity's ViewModelProvider, so they hold the same instances
     * as other screens of that activity.
     */
    private lateinit var returnAddressModel: ReturnAddressViewModel
    private lateinit var contactModel: ContactViewModel
    private lateinit var pickContactsModel: ContactsPickerViewModel

    /**
     * Host activity callbacks, set in onAttach only when the activity implements the interface and
     * cleared in onDetach, so they stay null otherwise.
     */
    private var onItemClick: ItemClickListener.OnOneClickListener<Fragment>? = null
    private var onPlaced: ItemClickListener.OnSimpleClickListener? = null
    /**
     * The single payment dialog; showProgress replaces it and onDestroyView dismisses and drops
     * it.
     */
    private var progressDialog: ProgressDialog? = null

    internal lateinit var model: SendSampleViewModel
    /**
     * Calls on the adapter use ?. so they are skipped while it is null.
     */
    internal var adapter: RecipientsAdapter? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only the raw interface can be checked at runtime, so an activity implementing
        // OnOneClickListener with any type argument passes this test and the cast.
        if (activity is ItemClickListener.OnOneClickListener<*>) {
            this.onItemClick = activity as ItemClickListener.OnOneClickListener<Fragment>
        }
        if (activity is ItemClickListener.OnSimpleClickListener) {
            this.onPlaced = activity as ItemClickListener.OnSimpleClickListener
        }
    }

    override fun onDetach() {
        super.onDetach()
        this.onItemClick = null
        this.onPlaced = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping to the activity keeps these models alive across fragment recreation; activity!!
        // holds because onCreate runs after attach.
        model = ViewModelProviders.of(activity!!).get<SendSampleViewModel>(SendSampleViewModel::class.java)
        returnAddressModel = ViewModelProviders.of(activity!!).get<ReturnAddressViewModel>(ReturnAddressViewModel::class.java)
        pickContactsModel = ViewModelProviders.of(activity!!).get<ContactsPickerViewModel>(ContactsPickerViewModel::class.java)
        contactModel = ViewModelProviders.of(activity!!).get<ContactViewModel>(ContactViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_review_sample, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = LocalizationManager.translate(getString(R.string.review_order))
        this.view!!.findViewById<TextView>(R.id.title).text = title
        updateMenu(view, title, R.drawable.ic_arrow_back_black_24dp)
        // Order matters: initPlaceOrder greys the button before the token observer runs, and
        // initPayment starts model.initPayment only after its observers are registered.
        initSample()
        initCharges()
        initPlaceOrder()
        initPayment()
        // A null emission is treated as false, which dismisses any open dialog.
        model.isPaymentInProgress.observe(viewLifecycleOwner, Observer { isProgressing ->
            showProgress(isProgressing ?: false)
        })
        model.cardText.observe(viewLifecycleOwner, Observer {
            this.view!!.findViewById<TranslatedText>(R.id.card_selected).text = it
        })
    }

    /**
     * Null or false hides the Google Pay image; true shows it and makes a tap call
     * payWithGooglePay(true).
     */
    fun showGooglePay(show: Boolean?) {
        if (show == true) {
            view!!.findViewById<ImageView>(R.id.google_pay)?.visibility = View.VISIBLE
            view!!.findViewById<ImageView>(R.id.google_pay).setOnClickListener {
                model.payWithGooglePay(true)
            }
        } else {
            view!!.findViewById<ImageView>(R.id.google_pay)?.visibility = View.GONE
        }
    }

    private fun initPayment() {
        model.initCustomer.observe(viewLifecycleOwner, CardSelectObserver(this))
        // The click listener is attached only once initCustomer emits, so before that tapping the
        // card label does nothing.
        model.initCustomer.observe(viewLifecycleOwner, Observer {
            view!!.findViewById<TranslatedText>(R.id.card_selected).setOnClickListener { launchWithCustomer() }
        })
        model.initPayment()
    }

    fun launchWithCustomer() {
        startActivityForResult(Intent(context, CustomPaymentMethodsActivity::class.java), REQUEST_CODE_SELECT_SOURCE)
    }

    private fun initPlaceOrder() {
        adapter?.setMode(RecipientsAdapter.State.INITIAL)

        initDetailedCharges()

        // The button starts disabled; the lambda below enables it when paymentToken is non-null
        // and greys it again when the token becomes null.
        setPlaceOrderEnabled(false)

       model.paymentToken.observe(viewLifecycleOwner, PlaceOrderObserver(this))
       model.paymentToken.observe(viewLifecycleOwner, Observer { token ->
           setPlaceOrderEnabled(token != null)
       })
    }

    private fun initDetailedCharges() {
        model.detailedCharges.observe(viewLifecycleOwner, DetailedChargesObserver(this))
        model.detailedCharges.observe(viewLifecycleOwner, Observer {
            adapter?.notifyDataSetChanged()
        })
        // Loading is requested after both observers are registered so the first result reaches
        // both.
        model.loadDetailedCharges()
    }

    /**
     * Treats price as cents in the default locale's currency: 1250 becomes 12.5, shown as $12.50
     * in a US locale; null gives 0.0.
     */
    fun getFormattedPrice(price: Int?): String {
        return NumberFormat.getCurrencyInstance().format((price?.toDouble() ?: 0.0) / 100)
    }

    private fun initCharges() {
        model.charges.observe(viewLifecycleOwner,
                Observer<SendSampleViewModel.Charges> {
                    // With a null Charges value these fields read "null", because toString on a
                    // null receiver returns that text.
                    this.view!!.findViewById<TextView>(R.id.quantity_count).text = it?.samples.toString()
                    this.view!!.findViewById<TextView>(R.id.credits_count).text = it?.credits.toString()
                    val subtotal = getFormattedPrice(it?.money);
                    this@ReviewSampleFragment.view!!.findViewById<TextView>(R.id.subtotal_count).text = subtotal
                }
        )
    }

    fun setPlaceOrderEnabled(enabled: Boolean) {
        if (enabled) {
            this@ReviewSampleFragment.view!!.findViewById<TapButton>(R.id.place_order_button).setColor(ThemeManager.ACCENT_COLOR())
            this@ReviewSampleFragment.view!!.findViewById<TapButton>(R.id.place_order_button).setAlpha(1.0f)
        } else {
            this@ReviewSampleFragment.view!!.findViewById<TapButton>(R.id.place_order_button).setColor("#929292")
            this@ReviewSampleFragment.view!!.findViewById<TapButton>(R.id.place_order_button).setAlpha(0.25f)
        }
    }

    private fun initSample() {
        // The sample key comes from the "sample_extra" argument and may be null.
        model.getSample(arguments?.getString("sample_extra")).observe(viewLifecycleOwner, Observer<Sample> {
            if (it != null) {
                it.imageUrl?.let {
                    Picasso.get().load(it).fit().centerCrop().placeholder(R.drawable.ic_credits_placeholder).into(this@ReviewSampleFragment.view!!.findViewById<ImageView>(R.id.sample_image))
                }
                this@ReviewSampleFragment.view!!.findViewById<TextView>(R.id.sample_name).text = it.title
                var price: String? = null
                // Normalises the price to two decimals in the default locale: "5" becomes "5.00",
                // null becomes "0.00", and text that does not parse is shown as is.
                try {
                    price = String.format(Locale.getDefault(), "%.2f", (it.price ?: "0").toDouble())
                } catch (ex: NumberFormatException) { price = it.price }
                val cost: String
                // The credit option appears when the user setting is on or the account has
                // credits; the text becomes the translated one_credit string with CREDIT_COUNT
                // replaced by 1, then the translated "or" and the dollar price, e.g. "... or
                // $5.00".
                if (UserManager.isShowSampleCredits() || App.getDataManager().creditsCount > 0) {
                    cost = LocalizationManager.translate(getString(R.string.one_credit)).replace("CREDIT_COUNT", "1", false) + " " + LocalizationManager.translate(getString(R.string.or)) + " $" + price
                    this@ReviewSampleFragment.view!!.findViewById<TranslatedText>(R.id.credits).visibility = View.VISIBLE
                    this@ReviewSampleFragment.view!!.findViewById<TextView>(R.id.credits_count).visibility = View.VISIBLE
                    this@ReviewSampleFragment.view!!.findViewById<View>(R.id.credits_divider).visibility = View.VISIBLE
                } else {
                    cost = "$" + price
                    this@ReviewSampleFragment.view!!.findViewById<TranslatedText>(R.id.credits).visibility = View.GONE
                    this@ReviewSampleFragment.view!!.findViewById<TextView>(R.id.credits_count).visibility = View.GONE
                    this@ReviewSampleFragment.view!!.findViewById<View>(R.id.credits_divider).visibility = View.GONE
                }
                this@ReviewSampleFragment.view!!.findViewById<TextView>(R.id.sample_cost).text = cost
                initCreditCounter(null)
            }
        })
    }

    private fun initCreditCounter(key: String?) {
        model.getCreditCounter(key).observe(viewLifecycleOwner,
                Observer<Int> {
                    // Only -1 hides the credit frame; null shows it with 0 and any other value is
                    // shown as the count.
                    if (it == null || it != -1) {
                        this@ReviewSampleFragment.view!!.findViewById<FrameLayout>(R.id.credit_frame_layout).visibility = View.VISIBLE
                        this@ReviewSampleFragment.view!!.findViewById<FrameLayout>(R.id.credit_frame_layout).setOnClickListener {
                            val creditsIntent = Intent(context, CreditsActivity::class.java)
                            // The key given here is passed on to CreditsActivity, which is null in
                            // the call from initSample.
                            creditsIntent.putExtra("extra_sample", key)
                            startActivity(creditsIntent)
                            this@ReviewSampleFragment.activity?.overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay)
                        }
                        this@ReviewSampleFragment.view!!.findViewById<AccentedText>(R.id.credit_count).text = (it ?: 0).toString()
                    } else {
                        this@ReviewSampleFragment.view!!.findViewById<FrameLayout>(R.id.credit_frame_layout).visibility = View.GONE
                    }
                }
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQUEST_CODE_SELECT_SOURCE && resultCode == Activity.RESULT_OK) {
            // The same string is tried as both a Source and a Card; the source id is sent to the
            // model when it parses, otherwise the card id, or null if neither parses.
            val selectedPayment = data?.getStringExtra("selected_payment")

            val source = Source.fromString(selectedPayment)
            val card = com.stripe.android.model.Card.fromString(selectedPayment)
            model.addCard(source?.id ?: card?.id)

            // The label prefers a card-type Source and falls back to a parsed Card; in both cases
            // it reads brand, the ending_in text, then the last four digits.
            if (source != null && source.type == Source.CARD) {
                val card = source.sourceTypeModel as SourceCardData
                this@ReviewSampleFragment.view!!.findViewById<TranslatedText>(R.id.card_selected).text = buildCardString(card)
            } else if (card != null) {
                val cardString = card.brand + getString(R.string.ending_in) + card.last4
                this@ReviewSampleFragment.view!!.findViewById<TranslatedText>(R.id.card_selected).text = cardString
            }
        }
    }

    private fun buildCardString(card: SourceCardData): String {
        return card.brand + getString(R.string.ending_in) + card.last4
    }

    /**
     * The message follows the translated error word; a null message is appended as the text
     * "null".
     */
    fun showError(message: String?) {
        Toast.makeText(context, LocalizationManager.translate(getString(R.string.error)) + " " + message, Toast.LENGTH_SHORT).show()
    }

    fun showProgress(show: Boolean) {
        if (show) {
            // Any earlier dialog is dismissed before a new one is made, so repeated true emissions
            // leave only one on screen.
            progressDialog?.dismiss()
            progressDialog = ProgressDialog(context)
            progressDialog?.setMessage(LocalizationManager.translate(getString(R.string.payment_progress)))
            progressDialog?.setCancelable(true)
            progressDialog?.show()
        } else {
            progressDialog?.dismiss()
        }
    }

    fun showEmpty() {
        Toast.makeText(context, LocalizationManager.translate(getString(R.string.empty)), Toast.LENGTH_SHORT).show()
    }

    /**
     * Dismisses here so a showing dialog does not outlive the fragment's view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        progressDialog?.dismiss()
        progressDialog = null
    }

    fun initGooglePay() {
        // GooglePayObserver receives this fragment and reacts to each googlePayReady value for the
        // lifetime of the view.
        model.googlePayReady.observe(viewLifecycleOwner, GooglePayObserver(this))
    }

    companion object {
        /**
         * Matched in onActivityResult to recognise the payment method picker's result.
         */
        const val REQUEST_CODE_SELECT_SOURCE = 55
        @JvmStatic
        fun newInstance() = ReviewSampleFragment()
    }
}
