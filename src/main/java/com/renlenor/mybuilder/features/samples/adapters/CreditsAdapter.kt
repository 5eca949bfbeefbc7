/*
 * Lists credit allowances grouped by expiry date, one row per date with the number of allowances
 * that share it. setCredits counts allowances per expireDate string into Data rows, puts those
 * without a date under Data.NONE, and sorts the rows by count. onBindViewHolder parses each row's
 * date for display, shows a time only for dated rows, and colors rows red when they expire within
 * a week. setCredits must run before any rows appear.
 */
package com.renlenor.mybuilder.features.samples.adapters

import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.data.managers.LocalizationManager
import com.renlenor.mybuilder.features.samples.data.Credits.Allowance
import com.renlenor.mybuilder.features.samples.viewholders.CreditViewHolder
import com.renlenor.mybuilder.ui.widgets.AccentedText
import com.renlenor.mybuilder.utils.LocalizationUtils

import java.util.ArrayList
import java.util.Date
import java.util.HashMap

class CreditsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * data keeps a copy of the last raw list passed in, while allowances holds the grouped rows
     * that are actually shown.
     */
    var data: List<Allowance> = ArrayList()
    var allowances: List<Data> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CreditViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_credit, parent, false))
    }

    override fun getItemCount(): Int {
        return allowances.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var time = ""
        val allowanceData: String
        var date: Date? = null
        // The NONE bucket has no date to parse, so it shows the translated "none" string, stays
        // black, and has no time.
        if (allowances[position].date.equals(Data.NONE)) {
            allowanceData = LocalizationManager.translate(holder.itemView.context.getString(R.string.none))
        } else {
            date = LocalizationUtils.getFullDate(allowances[position].date)
            allowanceData = LocalizationUtils.getMonthDayYear(date!!.time)
            time = LocalizationUtils.getHourTimeZone(date.time)
        }

        holder.itemView.findViewById<TextView>(R.id.univ_sample_title).text = allowanceData

        // Highlight credits expiring within the next week
        if (date != null && date.time < System.currentTimeMillis() + 1000 * 60 * 60 * 24 * 7) {
            holder.itemView.findViewById<TextView>(R.id.univ_sample_title).setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.red))
            holder.itemView.findViewById<AccentedText>(R.id.univ_sample_expiration).setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.red))

        } else {
            holder.itemView.findViewById<TextView>(R.id.univ_sample_title).setTextColor(Color.BLACK)
            holder.itemView.findViewById<AccentedText>(R.id.univ_sample_expiration).setTextColor(Color.BLACK)
        }

        // time is empty only for the NONE row, so only that row hides the expiration view.
        if (time.isEmpty()) {
            holder.itemView.findViewById<AccentedText>(R.id.univ_sample_expiration).visibility = View.GONE
        } else {
            holder.itemView.findViewById<AccentedText>(R.id.univ_sample_expiration).visibility = View.VISIBLE
            holder.itemView.findViewById<AccentedText>(R.id.univ_sample_expiration).text = time
        }

        holder.itemView.findViewById<TextView>(R.id.univ_sample_count).text = allowances[position].count.toString()

        // Hides the divider under the last row.
        holder.itemView.findViewById<View>(R.id.divider).visibility = if (position == itemCount - 1) View.GONE else View.VISIBLE
    }

    fun setCredits(credits: List<Allowance>?) {
        // A null list leaves the current rows and the display unchanged.
        if (credits != null) {
            data = ArrayList<Allowance>(credits)


            val dateCount = HashMap<String, Int>()
            for (allowance in data) {
                // Entries whose allowance is null are not counted at all. A null expireDate is
                // counted under "None", which equals Data.NONE, so onBindViewHolder treats that
                // row as having no date.
                if (allowance.allowance != null) {
                    if (allowance.allowance!!.expireDate != null) {
                        val countForDate = dateCount.get(allowance.allowance!!.expireDate!!)
                        dateCount[allowance.allowance!!.expireDate!!] = if (countForDate != null) countForDate + 1 else 1
                    } else {
                        val countForDate = dateCount.get("None")
                        dateCount["None"] = if (countForDate != null) countForDate + 1 else 1
                    }
                }
            }

            val grouped = ArrayList<Data>()
            // Example: expiry dates X, X and null give {X: 2, "None": 1}, which becomes the rows
            // Data(X, 2) and Data("None", 1).
            for ((date, count) in dateCount) {
                grouped.add(Data(date, count))
            }
            allowances = grouped

            // Sorts by ascending count, so the example gives [None(1), X(2)]. sortedWith is
            // stable, so rows with equal counts keep the HashMap's iteration order, which is not
            // defined.
            allowances = allowances.sortedWith(kotlin.Comparator { o1, o2 ->
                o1.count.compareTo(o2.count)
            })
            notifyDataSetChanged()
        }
    }

    /**
     * One displayed row: an expiry date string as stored on the allowances, or NONE, and how many
     * allowances have it.
     */
    data class Data(val date: String = NONE, val count: Int = 0) {
        companion object {
            const val NONE = "None"
        }
    }
}
