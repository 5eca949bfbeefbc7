/*
 * Lists the courses of one learning path under a single header row that shows the path's title,
 * course count and rounded banner image. Position 0 is always the header, and every later position
 * maps to items[position - 1], so getItemCount, getItemViewType and onBindViewHolder must keep
 * that one-row offset in step. Course rows show a lesson count, a non-interactive progress bar,
 * and either a done/total label or a tinted completion icon. Taps are not acted on here: each
 * tapped course is pushed into a PublishSubject, exposed as the course Observable that callers
 * subscribe to.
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
import com.renlenor.mybuilder.features.learn.models.Course
import com.renlenor.mybuilder.features.learn.models.Path
import com.renlenor.mybuilder.interfaces.BannerAdapter
import com.renlenor.mybuilder.ui.UIUtils
import com.renlenor.mybuilder.utils.transformation.RoundedTransformation
import com.squareup.picasso.Picasso

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import kotlinx.android.synthetic.main.list_item_course.view.*
import kotlinx.android.synthetic.main.list_item_course_header.view.*

class CoursesAdapter(var items: List<Course>, var path: Path?) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), BannerAdapter {


    companion object {
        // View Types

        const val VIEW_COURSE = 1
        const val VIEW_HEADER = 2
    }

    // View Holders

    class CoursesViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class CoursesFeaturedViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class CoursesHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view)

    // A PublishSubject only delivers to subscribers present at the moment of the tap, so earlier
    // taps are not replayed.
    private val mCourseSubject: PublishSubject<Course> = PublishSubject.create()

    val course: Observable<Course>
        get() = mCourseSubject

    private var mBanners: List<BannerInterface> = emptyList()

    //On create

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than VIEW_COURSE gets the header layout. Course rows use
        // CoursesFeaturedViewHolder, which binding treats only as a plain ViewHolder.
        return if (viewType == VIEW_COURSE) {
            CoursesFeaturedViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_course, parent, false))
        } else {
            CoursesHeaderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_course_header, parent, false))
        }
    }

    override fun getItemCount(): Int {
        // One extra row is added for the header, so 3 courses give 4 rows. An empty list still
        // shows the header, using the plural string with a count of 0.
        return items.size + 1
    }

    // Header Management

    override fun setLearnBanners(banners: List<BannerInterface>) {
        // Replaces the stored banners and rebinds every row, since no single row is targeted.
        mBanners = banners
        notifyDataSetChanged()
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == VIEW_HEADER) {
            bindHeader(holder as CoursesHeaderViewHolder)
        } else {
            // Shift by one to skip the header, so position 3 binds items[2].
            bindView(holder, items[position - 1])
        }
    }

    private fun bindHeader(holder: CoursesHeaderViewHolder) {
        val holderView = holder.itemView
        holderView.tvPathTitle.text = path?.title
        // Exactly one course picks the singular string, while 0 or more pick the plural.
        // TOTAL_COURSES in the translated text is then replaced with the count.
        if(items.size == 1)
        {
            holderView.tvPathCourses.text = LocalizationManager.translate(holderView.context.getString(R.string.learn_path_and_course_number_singular)).replace("TOTAL_COURSES", items.size.toString())
        }
        else
        {
            holderView.tvPathCourses.text = LocalizationManager.translate(holderView.context.getString(R.string.learn_path_and_course_number_plural)).replace("TOTAL_COURSES", items.size.toString())
        }

        val creator = Picasso.get()
                .load(path?.image_url)
                .transform(RoundedTransformation())

        creator.into(holderView.ivPathBanner)
    }

    private fun bindView(holder: RecyclerView.ViewHolder, course: Course) {
        with(holder.itemView) {
            tvTitle.text = course.title

            if(course.lesson_number == 1)
            {
                tvNLessons.text = LocalizationManager.translate(holder.itemView.context.getString(R.string.learn_course_and_lesson_number_singular)).replace("TOTAL_LESSONS", course.lesson_number.toString())
            }
            else
            {
                tvNLessons.text = LocalizationManager.translate(holder.itemView.context.getString(R.string.learn_course_and_lesson_number_plural)).replace("TOTAL_LESSONS", course.lesson_number.toString())
            }

            // This is the percentage of completed lessons: 3 of 4 completed gives 75, which is
            // truncated to an int below.
            val progress: Float = (course.completed_lesson_number.toFloat() / course.lesson_number.toFloat()) * 100
            sbCourseProgress.setPadding(0,0,0,0)
            sbCourseProgress.progressDrawable = UIUtils.createGradientDrawable()
            sbCourseProgress.progress = progress.toInt()
            // Disabled so the bar only displays progress and cannot be changed by touch.
            sbCourseProgress.isEnabled = false

            // While lessons remain, show done/total text such as 3/4. Once completed reaches or
            // exceeds the total, hide that text and show the completion icon tinted with the theme
            // accent colour.
            if(course.completed_lesson_number < course.lesson_number)
            {
                progressTv.show()
                progressTv.text = "${course.completed_lesson_number}/${course.lesson_number}"
                completeIv.gone()
            }
            else
            {
                progressTv.gone()
                completeIv.show()
                completeIv.setColorFilter(Color.parseColor(ThemeManager.ACCENT_COLOR()), PorterDuff.Mode.SRC_ATOP)
            }

            val creator = Picasso.get()
                    .load(course.image_url)


            creator.into(ivBanner)



            // The listener is reset on every bind, so a recycled row always emits the course it
            // currently shows.
            holder.itemView.setOnClickListener {
                mCourseSubject.onNext(course)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) VIEW_HEADER else VIEW_COURSE
    }
}
