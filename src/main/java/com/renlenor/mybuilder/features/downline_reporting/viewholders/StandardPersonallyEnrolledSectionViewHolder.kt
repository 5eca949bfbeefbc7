/*
 * Renders one paged section of personally enrolled members: a horizontal pager of pages, a row of
 * page indicators, a title, and an optional panel holding a "view all" button and call-to-action
 * buttons. setData wires both lists and registers a page-change listener. On each page change the
 * listener updates the indicator, the panel and the title from the newly shown page. The CTA list
 * belongs to the whole section, so those buttons stay the same from page to page, while the "view
 * all" button follows the current page's row count and id.
 */
package com.renlenor.mybuilder.features.downline_reporting.viewholders

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayout
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.data.managers.LocalizationManager
import com.renlenor.mybuilder.extensions.toStringDefaultEmpty
import com.renlenor.mybuilder.extensions.gone
import com.renlenor.mybuilder.extensions.show
import com.renlenor.mybuilder.features.downline_reporting.activities.StandardPersonallyEnrolledViewAllActivity
import com.renlenor.mybuilder.features.downline_reporting.adapters.PagesAdapter
import com.renlenor.mybuilder.features.downline_reporting.adapters.StandardPersonallyEnrolledSectionAdapter
import com.renlenor.mybuilder.features.downline_reporting.models.standard.general.Cta
import com.renlenor.mybuilder.features.downline_reporting.models.standard.general.Pagination
import com.renlenor.mybuilder.features.downline_reporting.models.standard.personally.StandardPersonallyEnrolled
import com.renlenor.mybuilder.features.launch_steps.layoutmanagers.AbstractPagerLLM
import com.renlenor.mybuilder.features.launch_steps.layoutmanagers.ViewPagerLayoutManager
import com.renlenor.mybuilder.features.webview.WebsiteActivity
import com.renlenor.mybuilder.ui.widgets.TranslatedText
import io.realm.RealmList
import java.io.Serializable

class StandardPersonallyEnrolledSectionViewHolder(v: View) : RecyclerView.ViewHolder(v) {

    /**
     * Reads fresh views with findViewById on every call, so a recycled holder is fully rebound.
     * Initial title and panel come from page 0 until the listener reports a change.
     */
    fun setData(personallyEnrolled: StandardPersonallyEnrolled) {

        // Expects pagination to hold at least one page, since index 0 is read directly.
        itemView.findViewById<TranslatedText>(R.id.tvTitle).text = personallyEnrolled.pagination[0]?.title
        setUpViewAllPanel(personallyEnrolledSection = personallyEnrolled,
                          pagination = personallyEnrolled.pagination[0])

        // Each page of the section is one item of this horizontal pager layout manager. Its change
        // callbacks drive the rest of the view.
        val linearLayoutManager = ViewPagerLayoutManager(this.itemView.context,
                                                         RecyclerView.HORIZONTAL,
                                                         false)

        itemView.findViewById<RecyclerView>(R.id.recycler_view).layoutManager = linearLayoutManager

        // The adapter gets the whole section object and builds the pages from it.
        itemView.findViewById<RecyclerView>(R.id.recycler_view).adapter =
            StandardPersonallyEnrolledSectionAdapter(
                personallyEnrolled = personallyEnrolled)
        itemView.findViewById<RecyclerView>(R.id.recycler_view).setHasFixedSize(true)

        // A second, plain horizontal list shows one indicator per page. PagesAdapter is sized from
        // pagination.size, so it matches the pager's page count.
        val pagesLayoutManager = LinearLayoutManager(this.itemView.context,
                                                     RecyclerView.HORIZONTAL,
                                                     false)
        itemView.findViewById<RecyclerView>(R.id.recycler_view_pages).layoutManager = pagesLayoutManager

        val adapter =
            PagesAdapter(
                personallyEnrolled.pagination.size,
                true)
        itemView.findViewById<RecyclerView>(R.id.recycler_view_pages).adapter = adapter
        itemView.findViewById<RecyclerView>(R.id.recycler_view_pages).setHasFixedSize(true)

        // Registered after both adapters exist, because the callback uses the indicator adapter
        // captured here.
        linearLayoutManager.withPageChangeListener(object : AbstractPagerLLM.PageChangeListener {

            override fun onPageChanging(currPage: Int, newPage: Int) {

            }

            // newPage indexes pagination directly, so pager positions and pagination entries must
            // line up one to one.
            override fun onPageChanged(prevPage: Int, newPage: Int) {
                adapter.setActive(newPage)
                setUpViewAllPanel(personallyEnrolledSection = personallyEnrolled,
                                  pagination = personallyEnrolled.pagination[newPage])
                itemView.findViewById<TranslatedText>(R.id.tvTitle).text = personallyEnrolled.pagination[newPage]?.title
            }
        })
    }

    /**
     * The outer panel is visible when at least one of its two children is needed. Each child is
     * then toggled on its own, so one can be gone while the other shows.
     */
    private fun setUpViewAllPanel(personallyEnrolledSection: StandardPersonallyEnrolled,
                                  pagination: Pagination?) {
        if (needShowViewAllButton(pagination) || needShowCtaButtons(personallyEnrolledSection)) {
            itemView.findViewById<View>(R.id.view_all_main_layout).show()
        } else {
            itemView.findViewById<View>(R.id.view_all_main_layout).gone()
        }
        if (needShowViewAllButton(pagination)) {
            showViewAllButton(pagination)
        } else {
            itemView.findViewById<View>(R.id.view_all).gone()
        }
        if (needShowCtaButtons(personallyEnrolledSection)) {
            showCtaButtons(personallyEnrolledSection.cta)
        } else {
            itemView.findViewById<FlexboxLayout>(R.id.cta_flexbox).gone()
        }
    }

    /**
     * A missing pagination, table or row list counts as 0 rows. For example, 5 rows shows the
     * button and 4 rows hides it.
     */
    private fun needShowViewAllButton(pagination: Pagination?): Boolean {
        return (pagination?.tableContent?.rows?.size ?: 0) > 4
    }

    private fun needShowCtaButtons(personallyEnrolled: StandardPersonallyEnrolled): Boolean {
        return personallyEnrolled.cta.isNotEmpty()
    }

    /**
     * Called again on each page change. That replaces the click listener, so a click always opens
     * the page currently shown.
     */
    private fun showViewAllButton(pagination: Pagination?) {
        itemView.findViewById<View>(R.id.view_all).show()
        itemView.findViewById<TextView>(R.id.view_all).text = LocalizationManager
            .translate(this.itemView.resources.getString(R.string.view_all))
        itemView.findViewById<View>(R.id.view_all).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent =
                    Intent(itemView.context, StandardPersonallyEnrolledViewAllActivity::class.java)
                // Passes the page's uId under "pagination_id"; the value is null when pagination
                // is null.
                intent.putExtra("pagination_id", pagination?.uId as Serializable?)
                itemView.context.startActivity(intent)

            }
        })
    }

    /**
     * Rebuilds the buttons from scratch on each call. removeAllViews keeps repeated page changes
     * from stacking duplicate buttons.
     */
    private fun showCtaButtons(cta: RealmList<Cta>) {
        val inflater = LayoutInflater.from(itemView.context)
        itemView.findViewById<FlexboxLayout>(R.id.cta_flexbox).show()
        itemView.findViewById<FlexboxLayout>(R.id.cta_flexbox).removeAllViews()
        for (c in cta) {

            // Inflating against the flexbox with attachToRoot false gives the button that parent's
            // layout params. It is then added explicitly on the next line.
            val btn = inflater.inflate(R.layout.cta_button_standard_overview,
                                       itemView.findViewById<FlexboxLayout>(R.id.cta_flexbox),
                                       false) as TextView
            itemView.findViewById<FlexboxLayout>(R.id.cta_flexbox).addView(btn)
            btn.text = c.label.toStringDefaultEmpty()
            // Each listener captures its own Cta, so every button opens its own url.
            btn.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    WebsiteActivity.openWebsite(itemView.context, c.url)
                }
            })
        }
    }
}
