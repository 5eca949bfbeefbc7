/*
 * Shows credit allowances as a list: one row per sample that has a matching product allowance, an
 * optional universal row first and a total row last. The two setData overloads store samples and
 * the allowance summary in either order, and each one rebuilds samplesToShow from the other's
 * current state. No rows appear until a summary is set. Clicking a row passes its key and
 * allowance to the listener, and setSelectedSample highlights the row whose sample id matches.
 * Expiry labels add up credits whose expiry date falls before one week from now.
 */
package com.renlenor.mybuilder.features.samples.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.data.managers.LocalizationManager
import com.renlenor.mybuilder.extensions.gone
import com.renlenor.mybuilder.extensions.show
import com.renlenor.mybuilder.features.samples.data.Credits.AllowanceSummaryRealm
import com.renlenor.mybuilder.features.samples.data.Credits.ProductAllowance
import com.renlenor.mybuilder.features.samples.data.Sample
import com.renlenor.mybuilder.features.samples.viewholders.SampleViewHolder
import com.renlenor.mybuilder.features.samples.viewholders.TotalViewHolder
import com.renlenor.mybuilder.features.samples.viewholders.UniversalViewHolder
import com.renlenor.mybuilder.interfaces.ItemClickListener
import com.squareup.picasso.Picasso

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The listener is nullable and is cleared in onDetachedFromRecyclerView, so clicks made after
 * detaching do nothing.
 */
class AllowanceSummaryAdapter(var listener: ItemClickListener.OnTwoClickListener<String, ProductAllowance?>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Compared against sample.id, with a null id turned into the string "null", so a key of "null"
     * highlights samples that have no id.
     */
    var selectedKey: String? = null

    companion object {
        /**
         * Key for the universal row: sent to the listener on click, and used by initExpiry to pick
         * anyProduct.
         */
        const val ALL = "all"
        const val SAMPLE = 0
        const val UNIVERSAL = 1
        const val TOTAL = 2
    }

    var mSummary: AllowanceSummaryRealm? = null
    var samples: List<Sample> = mutableListOf()
    var showGeneric: Boolean = false
    /**
     * Reassigned on every getItemCount call from samplesToShow.
     */
    var samplesCount: Int = 0
    var samplesToShow: List<Sample> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            UNIVERSAL -> {
                UniversalViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_universal, parent, false))
            }
            TOTAL -> {
                TotalViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_total, parent, false))
            }
            else -> {
                SampleViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_sample, parent, false))
            }
        }
    }

    /**
     * With a summary, anyProduct present and 3 samples to show, this gives 1 + 1 + 3 = 5 rows.
     */
    override fun getItemCount(): Int {
        if (mSummary == null) {
            return 0
        }

        samplesCount = samplesToShow.size

        // Total row, optional universal row and one row per sample
        return 1.plus(if (showGeneric) 1 else 0).plus(samplesCount)
    }

    /**
     * For 5 rows: position 0 is universal, 1 to 3 are samples and 4 is the total. With no samples
     * and no universal row, position 0 is the total.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == itemCount - 1) {
            return TOTAL
        }

        return if (showGeneric && position == 0) UNIVERSAL else SAMPLE
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SampleViewHolder -> {
                // Moves back one place when the universal row takes position 0, so position 1 maps
                // to samplesToShow[0].
                val currentSamplePosition = if (showGeneric) position.minus(1) else position
                val sample = samplesToShow[currentSamplePosition]
                holder.itemView.let {
                    it.findViewById<TextView>(R.id.sample_title).text = sample.title
                    it.findViewById<TextView>(R.id.sample_count).text = getCreditCount(sample).toString()

                    initExpiry(sample.id, it.findViewById(R.id.sample_expiration))

                    if (URLUtil.isValidUrl(sample.imageUrl)) {
                        Picasso.get().load(sample.imageUrl)
                                .placeholder(R.drawable.ic_credits_placeholder)
                                .fit().centerCrop()
                                .into(holder.itemView.findViewById<ImageView>(R.id.sample_image))
                    }

                }

                holder.itemView.setOnClickListener {
                    listener?.onItemClicked(sample.id, getProductAllowanceFromSample(sample.id))
                }

                // Both branches set the colours because recycled holders keep the colours from
                // their last bind.
                if (selectedKey == (sample.id ?: "null")) {
                    holder.itemView.findViewById<TextView>(R.id.sample_title).setTextColor(Color.BLACK)
                    holder.itemView.findViewById<TextView>(R.id.sample_count).setTextColor(Color.BLACK)
                    holder.itemView.findViewById<ImageView>(R.id.sample_count_image).setColorFilter(Color.BLACK)
                } else {
                    holder.itemView.findViewById<TextView>(R.id.sample_title).setTextColor(Color.GRAY)
                    holder.itemView.findViewById<TextView>(R.id.sample_count).setTextColor(Color.GRAY)
                    holder.itemView.findViewById<ImageView>(R.id.sample_count_image).setColorFilter(Color.GRAY)
                }
            }
            is TotalViewHolder -> {
                holder.itemView.findViewById<TextView>(R.id.all_sample_count).text = mSummary?.total.toString()
            }
            else -> {
                holder.itemView.findViewById<TextView>(R.id.univ_sample_count).text = mSummary?.anyProduct?.total.toString()
                holder.itemView.findViewById<TextView>(R.id.univ_sample_expiration).let {
                    initExpiry(ALL, it)
                }
                holder.itemView.setOnClickListener {
                    listener?.onItemClicked(ALL, mSummary?.anyProduct)
                }
            }
        }
    }

    /**
     * Picks anyProduct for ALL, otherwise the first product-specific allowance with the same id.
     * productSpecific must be non-null here, because the !! throws otherwise.
     */
    private fun initExpiry(id: String?, view: TextView) {
        val productAllowance = if (id == ALL) {
            val pa = mSummary?.anyProduct
            pa
        } else {
            mSummary?.productSpecific!!.firstOrNull { pa ->
                pa.id == id
            }
        }

        val expiringCount = getExpiringCount(productAllowance)
        // Also hides the label when no matching allowance is found, because getExpiringCount
        // returns 0 for null.
        if (expiringCount == 0) {
            view.gone()
        } else {
            // The translated text holds a CREDIT_COUNT placeholder that is replaced with the
            // summed count.
            view.text = LocalizationManager.translate(view.context.getString(R.string.expiring)).replace("CREDIT_COUNT", expiringCount.toString())
            view.show()
        }
    }

    /**
     * Stores a copy of the list, so later changes to the caller's list don't reach the adapter
     * until setData is called again.
     */
    fun setData(samples: List<Sample>) {
        this.samples = samples.toMutableList()
        initSamplesToShow()
        notifyDataSetChanged()
    }

    fun setData(summary: AllowanceSummaryRealm) {
        this.mSummary = summary
        // The universal row appears only while the summary has anyProduct.
        this.showGeneric = (mSummary?.anyProduct != null)
        initSamplesToShow()
        notifyDataSetChanged()
    }

    /**
     * The result follows the order of productSpecific, not the order of samples. Samples with no
     * matching allowance are dropped. With allowances [B, A] and samples [A, B, C] the result is
     * [B, A].
     */
    private fun initSamplesToShow() {
        samplesToShow = mutableListOf()
        if (mSummary == null) return
        if (samples.size == 0) return

        mSummary?.productSpecific!!.forEach { pa ->
            val filteredSamples = mutableListOf<Sample>()
            samples.forEach { sample ->
                if (sample.id == pa.id) {
                    filteredSamples.add(sample)
                }
            }
            samplesToShow = (samplesToShow + filteredSamples).toMutableList()
        }
    }

    /**
     * Returns 0 when no allowance matches the sample id, and throws if productSpecific is null.
     */
    private fun getCreditCount(sample: Sample): Int = mSummary?.productSpecific!!.firstOrNull { pa -> pa.id == sample.id }?.total
            ?: 0

    private fun getExpiringCount(pa: ProductAllowance?): Int {
        if (pa == null) {
            return 0
        }

        var counter = 0
        // Adds the value of each expiry entry that isExpiringInWeek accepts. Entries of 2 and 3
        // credits inside the window give 5.
        pa.productExpireDates.filter { pad ->
            isExpiringInWeek(pad.expiryDate)
        }.forEach { padFiltered ->
            counter += padFiltered.value
        }

        return counter
    }

    private fun getProductAllowanceFromSample(id: String?): ProductAllowance? = mSummary?.productSpecific?.firstOrNull { pa -> pa.id == id }

    /**
     * There is only an upper bound, so dates already in the past also count as expiring. A null or
     * unparseable string returns false.
     */
    private fun isExpiringInWeek(dateToParse: String?): Boolean {
        if (dateToParse == null) {
            return false
        }

        try {
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.getDefault())
            val date = simpleDateFormat.parse(dateToParse)
            val dateInMillis = date?.time ?: 0L
            val currentTimeInMillis = System.currentTimeMillis()
            // 604,800,000 ms, which fits in an Int.
            val oneWeekInMillis = 7 * 24 * 60 * 60 * 1000

            return dateInMillis < currentTimeInMillis + oneWeekInMillis
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return false
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        listener = null
    }

    /**
     * Rebinds every row so that the highlight colours follow the new key.
     */
    fun setSelectedSample(key: String) {
        selectedKey = key
        notifyDataSetChanged()
    }
}
