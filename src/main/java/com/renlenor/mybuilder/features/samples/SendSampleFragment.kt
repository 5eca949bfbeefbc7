/*
 * Shows the screen for sending one sample to a list of recipients, with its price, the charges and
 * the return address. All five view models are scoped to the host activity, so contacts picked and
 * addresses entered on other screens reach this fragment through LiveData observers set up in
 * onViewCreated. Two flags, recipientsAdded (from the charges) and returnAddressAdded (from the
 * return address), drive both the colour of the review button and which dialog clickReviewButton
 * shows. Every move to another screen is handed to the host activity through the
 * OnOneClickListener<Fragment> captured in onAttach.
 */
package com.renlenor.mybuilder.features.samples

import android.app.ProgressDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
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
import com.renlenor.mybuilder.data.managers.ThemeManager
import com.renlenor.mybuilder.data.managers.UserManager
import com.renlenor.mybuilder.features.people_feed.ContactsFragment
import com.renlenor.mybuilder.features.samples.adapters.RecipientsAdapter
import com.renlenor.mybuilder.features.samples.adapters.RecipientsAdapter.State
import com.renlenor.mybuilder.features.samples.data.AssociatedDrips
import com.renlenor.mybuilder.features.samples.data.Sample
import com.renlenor.mybuilder.features.samples.viewmodels.ContactViewModel
import com.renlenor.mybuilder.features.samples.viewmodels.ContactsFilterViewModel
import com.renlenor.mybuilder.features.samples.viewmodels.ContactsPickerViewModel
import com.renlenor.mybuilder.features.samples.viewmodels.ContactsPickerViewModel.Recipient
import com.renlenor.mybuilder.features.samples.viewmodels.ReturnAddressViewModel
import com.renlenor.mybuilder.features.samples.viewmodels.SendSampleViewModel
import com.renlenor.mybuilder.features.samples.viewmodels.SendSampleViewModel.Charges
import com.renlenor.mybuilder.interfaces.ItemClickListener.OnOneClickListener
import com.renlenor.mybuilder.ui.ConfirmationDialog
import com.renlenor.mybuilder.ui.widgets.TapButton
import com.renlenor.mybuilder.ui.widgets.TranslatedText
import com.squareup.picasso.Picasso

import java.text.NumberFormat
import java.util.Locale

/**
 * Also acts as the click listener for the recipients adapter: a null item stands for the request
 * to add a recipient, and a non-null item for an existing recipient.
 */
class SendSampleFragment : BaseFragment(), OnOneClickListener<Recipient> {

    /**
     * Created anew on each showProgress(true) and dismissed by showProgress(false).
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * Stays null until initRecycler runs; callers use ?. so earlier calls do nothing.
     */
    private var adapter: RecipientsAdapter? = null

    private lateinit var model: SendSampleViewModel
    private lateinit var pickContactsModel: ContactsPickerViewModel
    private lateinit var contactModel: ContactViewModel
    private lateinit var filterModel: ContactsFilterViewModel
    private lateinit var returnAddressModel: ReturnAddressViewModel

    /**
     * Set from the charges sample count, not from the recipients list itself.
     */
    private var recipientsAdded: Boolean = false
    /**
     * True only when the observed return address reports hasEverything().
     */
    private var returnAddressAdded: Boolean = false
    /**
     * Both are set from the "detail_contact_id" argument; contact is later passed to
     * ContactFragment when a recipient is tapped, and stays null if the fragment was opened
     * without a contact id.
     */
    private var initialWithContact = false
    private var contact: String? = null
    /**
     * Keeps the missing-credits dialog to a single showing per fragment instance, even when the
     * LiveData emits true again.
     */
    private var shownBefore = false
    /**
     * Null when the activity does not implement the listener, so every navigation call in this
     * fragment silently does nothing.
     */
    private var onItemClick: OnOneClickListener<Fragment>? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The generic type is erased at runtime, so the check can only confirm the raw interface;
        // the cast to OnOneClickListener<Fragment> is unchecked.
        if (activity is OnOneClickListener<*>) {
            @Suppress("UNCHECKED_CAST")
            onItemClick = activity as OnOneClickListener<Fragment>
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Drops the reference so the fragment does not hold on to an activity it is no longer
        // attached to.
        onItemClick = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping to the activity rather than the fragment makes these the same instances that
        // other fragments of this activity use, and lets them outlive this fragment's view.
        model = ViewModelProviders.of(activity as FragmentActivity).get(SendSampleViewModel::class.java)
        returnAddressModel = ViewModelProviders.of(activity as FragmentActivity).get(ReturnAddressViewModel::class.java)
        pickContactsModel = ViewModelProviders.of(activity as FragmentActivity).get(ContactsPickerViewModel::class.java)
        contactModel = ViewModelProviders.of(activity as FragmentActivity).get(ContactViewModel::class.java)
        filterModel = ViewModelProviders.of(activity as FragmentActivity).get(ContactsFilterViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_send_sample, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initRecycler must run first: initReviewButton calls adapter?.setMode, which would be a
        // no-op while adapter is still null.
        initRecycler()
        initReturnAddress()
        initSample()
        initCharges()
        initReviewButton()

        // LiveData hands its last value to each new observer, so the pick is cleared after being
        // added; otherwise a recreated view would add the same recipient again.
        pickContactsModel.getPickedContact().observe(viewLifecycleOwner, object : Observer<Recipient?> {
            override fun onChanged(recipient: Recipient?) {
                recipient?.let {
                    model.addRecipient(it)
                    pickContactsModel.resetContact()
                }
            }
        })

        // The missing credits dialog is shown only once per fragment
        model.showCreditsZero().observe(viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(show: Boolean) {
                if (show != null && show && !shownBefore) {
                    shownBefore = true
                    ConfirmationDialog.showMissingCredits(context).show()
                }
            }
        })

        // Runs after initReviewButton has set the mode to INITIAL, and overrides it. Because the
        // argument is removed but the fields keep their values, a recreated view gets
        // INITIAL_WITH_CONTACT from initReviewButton without selecting the contact a second time.
        arguments?.let {
            it.getString("detail_contact_id")?.let { id ->
                adapter?.setMode(State.INITIAL_WITH_CONTACT)
                pickContactsModel.selectContact(id)
                this.contact = id
                this.initialWithContact = true
                // Consume the contact id so the contact is not picked again
                arguments?.remove("detail_contact_id")
            }
        }
    }

    /**
     * Hides the tax and total rows, sets the translated title and the menu with a clear icon, and
     * wires the review button. The mode chosen here depends on initialWithContact, which is false
     * the first time the view is built.
     */
    private fun initReviewButton() {
        var text = LocalizationManager.translate(getString(R.string.send_sample))
        adapter?.setMode(if (initialWithContact) State.INITIAL_WITH_CONTACT else State.INITIAL)
        requireView().findViewById<TranslatedText>(R.id.tax_tv).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tax_count).visibility = View.GONE
        requireView().findViewById<View>(R.id.tax_divider).visibility = View.GONE

        requireView().findViewById<TranslatedText>(R.id.total).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.total_count).visibility = View.GONE
        requireView().findViewById<View>(R.id.total_divider).visibility = View.GONE

        requireView().findViewById<TextView>(R.id.title).text = text
        updateMenu(requireView(), text, R.drawable.ic_clear_black_24dp)

        requireView().findViewById<TapButton>(R.id.review_button).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                clickReviewButton()
            }
        })
        setReviewButton()
    }

    /**
     * The checks run in order, so when both pieces are missing one combined dialog appears instead
     * of two. The review screen opens only when both flags are true.
     */
    private fun clickReviewButton() {
        if (!recipientsAdded && !returnAddressAdded) {
            ConfirmationDialog.missingRecipientAndReturnAddress(context).show()
        } else if (!recipientsAdded) {
            ConfirmationDialog.missingRecipient(context).show()
        } else if (!returnAddressAdded) {
            ConfirmationDialog.missingReturnAddress(context).show()
        } else {
            onItemClick?.onItemClicked(ReviewSampleFragment.newInstance())
        }
    }

    /**
     * Fills the quantity, credits and subtotal rows each time the charges change, and re-derives
     * recipientsAdded from the sample count.
     */
    private fun initCharges() {
        model.charges.observe(viewLifecycleOwner, object : Observer<Charges> {
            override fun onChanged(charges: Charges) {
                requireView().findViewById<TextView>(R.id.quantity_count).text = charges?.samples.toString()
                requireView().findViewById<TextView>(R.id.credits_count).text = charges?.credits.toString()
                // money is in hundredths: 1250 becomes 12.5 and, with a US default locale, is
                // shown as "$12.50". A null charges object gives 0.
                var price = charges?.money ?: 0
                var format = NumberFormat.getCurrencyInstance().format(price / 100.0)
                requireView().findViewById<TextView>(R.id.subtotal_count).text = format

                recipientsAdded = (charges?.samples ?: 0) > 0
                setReviewButton()
            }
        })
    }

    /**
     * Uses the theme accent colour only when both the recipients and the return address are
     * present; otherwise the button is shown in a fixed grey.
     */
    private fun setReviewButton() {
        if (recipientsAdded && returnAddressAdded) {
            requireView().findViewById<TapButton>(R.id.review_button).setColor(ThemeManager.ACCENT_COLOR())
        } else {
            requireView().findViewById<TapButton>(R.id.review_button).setColor("#888888")
        }
    }

    /**
     * Sets the preview link to open DripPreviewFragment for the given drips; it is called again
     * each time a sample with drips is emitted.
     */
    private fun initDrip(drip: AssociatedDrips) {
        requireView().findViewById<TranslatedText>(R.id.drip_preview).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onItemClick?.onItemClicked(DripPreviewFragment.newInstance(drip))
            }
        })
    }

    /**
     * Loads the sample whose key was passed as "sample_extra", then fills the image, title and
     * cost, sets up the drip preview, and passes the sample id on to the filter model and the
     * credit counter.
     */
    private fun initSample() {
        this@SendSampleFragment.model.getSample(arguments?.getString("sample_extra"))
                .observe(viewLifecycleOwner, object : Observer<Sample> {
                    override fun onChanged(sample: Sample) {
                        if (sample != null) {
                            var url = sample.imageUrl
                            if (url != null) {
                                Picasso.get().load(url).fit().centerCrop().placeholder(R.drawable.ic_credits_placeholder).into(requireView().findViewById<ImageView>(R.id.sample_image))
                            }
                            requireView().findViewById<TextView>(R.id.sample_name).text = sample.title

                            var price: String? = null;
                            // Formats the price to two decimals in the device locale, e.g. "12.5"
                            // becomes "12.50", and a null price is treated as "0" and becomes
                            // "0.00". Text that cannot be parsed leaves price null.
                            try {
                                price = String.format(Locale.getDefault(), "%.2f", java.lang.Double.parseDouble(sample.price
                                        ?: "0"))
                            } catch (e: NumberFormatException) {
                            }

                            var cost: String? = ""
                            // Shows only the money price, and hides the credits row, when the user
                            // setting turns off sample credits and the credit count is zero or
                            // below. Otherwise the cost reads as the translated one-credit text
                            // with CREDIT_COUNT replaced by "1", then the translated "or", then
                            // the dollar price.
                            if (!UserManager.isShowSampleCredits() && App.dataManager.creditsCount <= 0) {
                                cost = "$$price"
                                requireView().findViewById<TranslatedText>(R.id.credits).visibility = View.GONE
                                requireView().findViewById<TextView>(R.id.credits_count).visibility = View.GONE
                                requireView().findViewById<View>(R.id.credits_divider).visibility = View.GONE
                            } else {
                                cost = LocalizationManager.translate(getString(R.string.one_credit)).replace("CREDIT_COUNT", "1")
                                cost += " ${LocalizationManager.translate(getString(R.string.or))} $$price"
                                requireView().findViewById<TranslatedText>(R.id.credits).visibility = View.VISIBLE
                                requireView().findViewById<TextView>(R.id.credits_count).visibility = View.VISIBLE
                                requireView().findViewById<View>(R.id.credits_divider).visibility = View.VISIBLE
                            }
                            requireView().findViewById<TextView>(R.id.sample_cost).text = cost

                            sample.drips?.let {
                                initDrip(it)
                            }

                            // A null id is treated as 0; an id that is not numeric makes toInt
                            // throw NumberFormatException.
                            filterModel.setSampleId(((sample.id ?: "0").toInt()))
                            initCreditCounter(sample.id)
                        }
                    }
                })
    }

    /**
     * Both the title and the address text open ReturnAddressFragment, and the address observer
     * keeps returnAddressAdded and the button colour in step.
     */
    private fun initReturnAddress() {
        requireView().findViewById<TranslatedText>(R.id.return_address_title).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onItemClick?.onItemClicked(ReturnAddressFragment.newInstance())
            }
        })

        requireView().findViewById<TranslatedText>(R.id.return_address).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onItemClick?.onItemClicked(ReturnAddressFragment.newInstance())
            }
        })

        returnAddressModel.getReturnAddress().observe(viewLifecycleOwner, object : Observer<ReturnAddressFragment.Address> {
            override fun onChanged(returnAddress: ReturnAddressFragment.Address) {
                // A null address counts as incomplete, the same as one whose hasEverything()
                // returns false.
                val hasEverything = returnAddress?.hasEverything() ?: false
                setReturnAddress(hasEverything, returnAddress)
                returnAddressAdded = hasEverything
                setReviewButton()
            }
        })
    }

    /**
     * A complete address is shown as the user's display name on one line and the formatted address
     * on the next, in normal black text. Otherwise a translated prompt followed by an asterisk is
     * shown in grey italic at half opacity.
     */
    private fun setReturnAddress(allOk: Boolean, returnAddress: ReturnAddressFragment.Address?) {
        if (allOk) {
            requireView().findViewById<TranslatedText>(R.id.return_address).text = StringBuilder()
                    .append(UserManager.getDisplayName()).append("\n")
                    .append(returnAddress?.formattedAddress)
                    .toString()
            requireView().findViewById<TranslatedText>(R.id.return_address).alpha = 1.0f
            requireView().findViewById<TranslatedText>(R.id.return_address).setTextColor(Color.BLACK)
            requireView().findViewById<TranslatedText>(R.id.return_address).setTypeface(Typeface.DEFAULT)
        } else {
            requireView().findViewById<TranslatedText>(R.id.return_address).text = LocalizationManager.translate(getString(R.string.add_address)) + " " + LocalizationManager.translate(getString(R.string.share_setup_asterisk))
            requireView().findViewById<TranslatedText>(R.id.return_address).alpha = 0.5f
            requireView().findViewById<TranslatedText>(R.id.return_address).setTypeface(null, Typeface.ITALIC)
            requireView().findViewById<TranslatedText>(R.id.return_address).setTextColor(Color.GRAY)
        }
    }

    private fun initCreditCounter(id: String?) {
        // Registered against the view's lifecycle, with the fragment and the sample id handed to
        // CreditCounterObserver.
        model.getCreditCounter(id).observe(viewLifecycleOwner, CreditCounterObserver(this, id))
    }

    /**
     * Sets up a vertical list with a fixed size. Each change to the recipients goes both to the
     * adapter and to the picker model, so the two stay in step.
     */
    private fun initRecycler() {
        requireView().findViewById<RecyclerView>(R.id.recipients_recyclerview).layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.recipients_recyclerview).setHasFixedSize(true)

        adapter = RecipientsAdapter(this)
        requireView().findViewById<RecyclerView>(R.id.recipients_recyclerview).adapter = adapter

        model.recipients.observe(viewLifecycleOwner, object : Observer<List<Recipient>> {
            override fun onChanged(recipients: List<Recipient>) {
                adapter?.setRecipients(recipients)
                pickContactsModel.setRecipients(recipients)
            }
        })
    }

    /**
     * A null item opens the contacts screen in picker mode. A non-null item is first selected in
     * contactModel, and ContactFragment opens with the contact field on every change of that
     * LiveData. The observer uses the fragment as its lifecycle owner, so each tap adds another
     * one. Always returns true.
     */
    override fun onItemClicked(item: Recipient?): Boolean {
        if (item == null) {
            onItemClick?.onItemClicked(ContactsFragment.newPickerInstance())
        } else {
            contactModel.selectRecipient(item).observe(this, object : Observer<Boolean> {
                override fun onChanged(t: Boolean) {
                    onItemClick?.onItemClicked(ContactFragment.newInstance(contact))
                }
            })
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only REQUEST_PERMISSIONS produces feedback, a short translated toast; every other
        // request code is ignored after the super call.
        when (requestCode) {
            REQUEST_PERMISSIONS -> {
                Toast.makeText(context, LocalizationManager.translate(getString(R.string.okay)), Toast.LENGTH_SHORT).show()
            }
        }
    }

    fun showError(message: String?) {
        // The message is appended after the translated error word; a null message appears as the
        // text "null" in the string template.
        Toast.makeText(context, "${LocalizationManager.translate(getString(R.string.error))} $message", Toast.LENGTH_SHORT).show()
    }

    /**
     * The dialog is cancelable, so it can be dismissed by the user before showProgress(false) is
     * called. Calling with true twice replaces the reference, and only the newer dialog can then
     * be dismissed here.
     */
    fun showProgress(show: Boolean) {
        when {
            show -> {
                progressDialog = ProgressDialog(context)
                progressDialog?.setMessage(LocalizationManager.translate(getString(R.string.payment_progress)))
                progressDialog?.setCancelable(true)
                progressDialog?.show()
            }
            !show -> {
                if (progressDialog != null) {
                    progressDialog?.dismiss()
                }
            }
        }
    }

    fun showEmpty() {
        Toast.makeText(context, LocalizationManager.translate(getString(R.string.empty)), Toast.LENGTH_SHORT).show()
    }

    companion object {
        /**
         * The request code that onActivityResult matches.
         */
        const val REQUEST_PERMISSIONS = 56

        @JvmStatic
        fun newInstance(sampleKey: String, contactId: String? = null): SendSampleFragment {
            return SendSampleFragment().apply {
                arguments = Bundle().apply {
                    putString("sample_extra", sampleKey)
                    putString("detail_contact_id", contactId)
                }
            }
        }
    }
}
