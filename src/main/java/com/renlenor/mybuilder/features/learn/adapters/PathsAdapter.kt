/*
 * Shows learning paths in a RecyclerView, with a banner carousel in row 0 and one path in each row
 * after it. Row type depends only on position, so adapter position n shows items[n - 1], and the
 * banner row exists only while items is non-empty. Banners come in through setLearnBanners, and a
 * tap on a path row pushes that Path into a subject that callers observe through getPath.
 */
package com.renlenor.mybuilder.features.learn.adapters

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.data.local.BannerInterface
import com.renlenor.mybuilder.data.managers.LocalizationManager
import com.renlenor.mybuilder.data.managers.ThemeManager
import com.renlenor.mybuilder.extensions.gone
import com.renlenor.mybuilder.extensions.show
import com.renlenor.mybuilder.features.downline_reporting.viewholders.BannerToolsPagerViewHolder
import com.renlenor.mybuilder.features.learn.models.Path
import com.renlenor.mybuilder.interfaces.BannerAdapter
import com.renlenor.mybuilder.ui.UIUtils
import com.squareup.picasso.Picasso

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import kotlinx.android.synthetic.main.list_item_path.view.*

class PathsAdapter(var items: List<Path>) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    BannerAdapter {
    // Hot stream of tapped paths: only subscribers present at tap time receive each emission.
    private val mPathSubject: PublishSubject<Path> = PublishSubject.create<Path>()
    private var mBanners: List<BannerInterface> = listOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == VIEW_NORMAL) {
            PathViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_path, parent, false))
        } else {
            // Every view type other than VIEW_NORMAL gets the banner carousel holder.
            val viewHolder = BannerToolsPagerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_banners, parent, false))
            viewHolder.initScrolling()
            viewHolder
        }

    // One extra row for the banner at position 0
    override fun getItemCount(): Int = if (items.isEmpty()) 0 else items.size + 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == VIEW_NORMAL) {
            // Shift by one because the banner occupies position 0, e.g. position 1 binds items[0].
            bindView(holder, items[position - 1])
        } else {
            (holder as BannerToolsPagerViewHolder).setData(mBanners)
        }
    }

    // Replaces the banner list and rebinds every row, since the banner row reads mBanners on each
    // bind.
    override fun setLearnBanners(banners: List<BannerInterface>) {
        mBanners = banners
        notifyDataSetChanged()
    }

    private fun bindView(holder: RecyclerView.ViewHolder, path: Path) {
        holder.itemView.tvTitle.text = path.title
        // Exactly one course picks the singular string; the TOTAL_COURSES placeholder is replaced
        // after translation.
        if (path.course_number == 1) {
            holder.itemView.tvNCourses.text =
                LocalizationManager.translate(holder.itemView.context.getString(R.string.learn_path_and_course_number_singular))
                    .replace("TOTAL_COURSES", path.course_number.toString())
        } else {
            holder.itemView.tvNCourses.text =
                LocalizationManager.translate(holder.itemView.context.getString(R.string.learn_path_and_course_number_plural))
                    .replace("TOTAL_COURSES", path.course_number.toString())
        }
        // Percent of courses done, e.g. 3 of 4 gives 75f, truncated to 75 below.
        val progress: Float = (path.completed_course_number.toFloat() / path.course_number) * 100
        holder.itemView.sbPathProgress.setPadding(0, 0, 0, 0)
        holder.itemView.sbPathProgress.progressDrawable = UIUtils.createGradientDrawable()
        holder.itemView.sbPathProgress.progress = progress.toInt()
        // Disabled so the bar only displays progress and cannot be dragged.
        holder.itemView.sbPathProgress.isEnabled = false

        // Unfinished paths show an "x/y" count, and finished ones swap it for an icon tinted with
        // the theme accent color.
        if (path.completed_course_number < path.course_number) {
            holder.itemView.progressTv.show()
            holder.itemView.progressTv.text = "${path.completed_course_number}/${path.course_number}"
            holder.itemView.completeIv.gone()
        } else {
            holder.itemView.progressTv.gone()
            holder.itemView.completeIv.show()
            holder.itemView.completeIv.setColorFilter(Color.parseColor(ThemeManager.ACCENT_COLOR()), PorterDuff.Mode.SRC_ATOP)

        }
        Picasso.get()
                .load(path.image_url)
                .into(holder.itemView.ivBanner)

        // The listener is reset on every bind so a recycled view emits its current path.
        holder.itemView.setOnClickListener {
            mPathSubject.onNext(path)
        }
    }

    // Exposes the subject only as an Observable, so callers cannot emit into it.
    fun getPath(): Observable<Path> {
        return mPathSubject
    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> VIEW_BANNER
            else -> VIEW_NORMAL
        }
    }

    companion object {
        const val VIEW_NORMAL = 0
        const val VIEW_BANNER = 1
    }

    class PathViewHolder(view: View) : RecyclerView.ViewHolder(view)

}
