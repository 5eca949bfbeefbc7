/*
 * Shows credits grouped by the sample they belong to, in a RecyclerView list. setCredits files
 * each credit under its asset id, or under ALL when it has none. It counts the credits expiring
 * within a week and narrows the stored samples to those that own credits, and setData does the
 * same narrowing when the samples change. getItemCount then picks the layout: a single universal
 * row when ALL has credits, otherwise one row per shown sample followed by a total row.
 * getItemViewType depends on samplesCount, which getItemCount recomputes, and row clicks hand the
 * chosen id and its credit list to the listener.
 */
package com.renlenor.mybuilder.features.samples.adapters

import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.TextView
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.data.managers.LocalizationManager
import com.renlenor.mybuilder.features.samples.data.Credits.Allowance
import com.renlenor.mybuilder.features.samples.data.Sample
import com.renlenor.mybuilder.features.samples.viewholders.SampleViewHolder
import com.renlenor.mybuilder.features.samples.viewholders.TotalViewHolder
import com.renlenor.mybuilder.features.samples.viewholders.UniversalViewHolder
import com.renlenor.mybuilder.interfaces.ItemClickListener
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.list_item_sample.view.*
import kotlinx.android.synthetic.main.list_item_total.view.*
import kotlinx.android.synthetic.main.list_item_universal.view.*
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Adapter for samples.
 *
 */

class SamplesAdapter(//listener for sample click
        var listener: ItemClickListener.OnTwoClickListener<String, ArrayList<Allowance>>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Id of the highlighted row, compared against each sample id in onBindViewHolder to choose
     * black or gray text.
     */
    var selectedKey: String? = null

    //samples (used to show them on screen)
    var samplesToShow: List<Sample> = ArrayList()
    //all samples themselves (used when credits are set)
    var samples: List<Sample> = ArrayList()
    //map holding the credits of every sample
    val map: HashMap<String, ArrayList<Allowance>> = HashMap()
    //map of the expiring samples count (expiring credits)
    val expiringCredits: HashMap<String, Int> = HashMap()

    /**
     * Number of all credits from the last setCredits call, including those filed under ALL; the
     * total row shows it, and it stays zero until credits are set.
     */
    var creditsSize = 0
    /**
     * Written by getItemCount and read by getItemViewType as the position of the trailing total or
     * universal row.
     */
    var samplesCount = 0

    /**ViewHolders **/

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TOTAL -> TotalViewHolder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_total, parent, false))
            UNIVERSAL -> UniversalViewHolder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_universal, parent, false))
            else -> SampleViewHolder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_sample, parent, false))
        }
    }

    override fun getItemCount(): Int {
        // The universal row appears only when ALL holds at least one credit; a missing or empty
        // list counts as none.
        val universalCount = if (map[ALL]?.isEmpty() == false) {
            1
        } else {
            0
        }

        // Example: with no ALL credits, 5 credits and 3 shown samples give 3 sample rows plus 1
        // total row, so 4 items; any ALL credit instead yields the universal row alone.
        val totalCount = if (universalCount > 0 || creditsSize <= 0) {
            0
        } else {
            1
        }

        samplesCount = when {
            universalCount > 0 -> 0
            creditsSize == 0 -> 0
            else -> samplesToShow.size
        }

        return universalCount+samplesCount+totalCount
    }

    override fun getItemViewType(position: Int): Int {
        return when{
            // Without a universal row, the row right after the samples is the total; with one,
            // samplesCount is 0, so position 0 is the universal row.
            map[ALL]?.isEmpty() != false && samplesCount == position -> TOTAL
            samplesCount == position -> UNIVERSAL
            else -> SAMPLE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SampleViewHolder) {
            val sample = samplesToShow[position]
            holder.itemView.sample_title.text = sample.title
            holder.itemView.sample_count.text = "${map[sample.id]?.size ?: 0}"
            initExpiry(sample.id, holder.itemView.sample_expiration)

            // Only a valid URL is handed to Picasso; the placeholder shows while it loads.
            if (URLUtil.isValidUrl(sample.imageUrl)) {
                Picasso.get()
                        .load(sample.imageUrl)
                        .placeholder(R.drawable.ic_credits_placeholder)
                        .fit()
                        .centerCrop()
                        .into(holder.itemView.sample_image)
            } else {
                // Cancelling first stops an earlier load on this recycled view from later
                // replacing the placeholder.
                Picasso.get().cancelRequest(holder.itemView.sample_image)
                holder.itemView.sample_image.setImageResource(R.drawable.ic_credits_placeholder)
            }

            // The credit list is read when the row is clicked, so it reflects the map at that
            // moment.
            holder.itemView.setOnClickListener { listener?.onItemClicked(sample.id, map[sample.id]) }

            // Both branches set colors because recycled rows keep the colors of whatever they
            // showed before.
            if (selectedKey != null && selectedKey == sample.id) {
                holder.itemView.sample_title.setTextColor(Color.BLACK)
                holder.itemView.sample_count.setTextColor(Color.BLACK)
                holder.itemView.sample_count_image.setColorFilter(Color.BLACK)
            } else {
                holder.itemView.sample_title.setTextColor(Color.GRAY)
                holder.itemView.sample_count.setTextColor(Color.GRAY)
                holder.itemView.sample_count_image.setColorFilter(Color.GRAY)
            }

        } else if (holder is TotalViewHolder) {
            holder.itemView.all_sample_count.text = "$creditsSize"
        } else {

            // Only the universal holder reaches this branch, and it reads its count and expiry
            // from the ALL key.
            holder.itemView.univ_sample_count.text = "${map[ALL]?.size ?: 0}"
            initExpiry(ALL, holder.itemView.univ_sample_expiration)
            holder.itemView.setOnClickListener { listener?.onItemClicked(ALL, map[ALL]) }
        }
    }

    private fun initExpiry(sampleId: String?, textView: TextView) {
        // Samples with no expiring credit have no entry, so the label is hidden rather than
        // showing zero.
        if (expiringCredits[sampleId] == null) {
            textView.visibility = View.GONE
            return
        }
        val template = LocalizationManager.translate(textView.context.getString(R.string.expiring))
        // The translated template carries a CREDIT_COUNT placeholder, which is replaced by the
        // expiring count.
        textView.text = template.replace("CREDIT_COUNT", "${expiringCredits[sampleId]}")
        textView.visibility = View.VISIBLE
    }

    /**
     * Stores the full set of samples and refreshes the samples to be shown.
     *
     * @param samples all samples
     */
    fun setData(samples: List<Sample>) {
        this.samples = ArrayList(samples)
        // Only samples that already have credits in map are kept, so before setCredits runs
        // nothing is shown.
        samplesToShow = this.samples.filter { map[it.id] != null }
        notifyDataSetChanged()
    }

    /**
     * Sets new credits i.e. sorts them under appropriate samples and refreshes samples to be shown.
     *
     * @param credits list of new credits.
     */
    fun setCredits(credits: List<Allowance>) {
        // Clearing both maps makes each call replace the previous credits rather than add to them.
        map.clear()
        expiringCredits.clear()
        for (credit in credits) {
            // Credits without an asset id are pooled under ALL and feed the universal row.
            if (credit.myshipAsset?.id == null) {
                if (map[ALL] != null) {
                    map[ALL]?.add(credit)
                } else {
                    map[ALL] = arrayListOf(credit)
                }

                if (isExpiringInWeek(credit.allowance?.expireDate)) {
                    expiringCredits[ALL] = (expiringCredits[ALL] ?: 0) + 1
                }
            } else {
                credit.myshipAsset?.id?.apply {
                    if (map[this] != null) {
                        map[this]?.add(credit)
                    } else {
                        map[this] = arrayListOf(credit)
                    }

                    if (isExpiringInWeek(credit.allowance?.expireDate)) {
                        expiringCredits[this] = (expiringCredits[this] ?: 0) + 1
                    }
                }
            }
        }
        // Counts every credit passed in, whether it was filed under an asset id or under ALL.
        creditsSize = credits.size
        val newSamples = ArrayList<Sample>()
        // Keeps the order of samples while dropping those with no credits.
        samples.forEach {
            if (map[it.id] != null) {
                newSamples.add(it)
            }
        }
        samplesToShow = ArrayList(newSamples)
        notifyDataSetChanged()
    }

    private fun isExpiringInWeek(dateToParse: String?): Boolean {
        if (dateToParse == null) {
            return false
        }
        // True when the date falls before now plus one week, which includes dates already past.
        return try {
            // Dates must match this pattern; anything else throws ParseException and counts as not
            // expiring.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            // 604800000 ms = one week
            dateFormat.parse(dateToParse).time < System.currentTimeMillis() + 604800000L

        } catch (e: ParseException) {
            e.printStackTrace()
            false
        }

    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Once detached, the click lambdas of bound rows do nothing, because they call the
        // listener through a safe call.
        listener = null
    }


    fun setSelectedSample(key: String) {
        selectedKey = key
        // A full refresh recolors both the previously selected row and the newly selected one.
        notifyDataSetChanged()
    }

    /**
     * ALL is the map key for credits without an asset; the other values are the view type ids that
     * getItemViewType returns.
     */
    companion object {
        const val ALL = "all"
        const val SAMPLE = 0
        const val UNIVERSAL = 1
        const val TOTAL_OFFSET = 1
        const val TOTAL = 2
    }

}
