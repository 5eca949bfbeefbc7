/*
 * Shows a list of Lesson objects as RecyclerView rows, all built from one layout. Each row gets a
 * title, a localized lesson-number and time label, a description, a read-only progress bar with a
 * percentage, and quiz, award and completion indicators. Icons are tinted with the accent color
 * when the lesson is completed and gray otherwise. Row taps and quiz-button taps go into two
 * PublishSubjects, which are exposed as the lesson and startQuiz Observables. Subscribers only
 * receive taps that happen after they subscribe.
 */
package com.renlenor.mybuilder.features.learn.adapters

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.renlenor.mybuilder.App
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.data.managers.LocalizationManager
import com.renlenor.mybuilder.data.managers.ThemeManager
import com.renlenor.mybuilder.extensions.gone
import com.renlenor.mybuilder.extensions.show
import com.renlenor.mybuilder.features.learn.models.Lesson
import com.renlenor.mybuilder.ui.UIUtils
import com.renlenor.mybuilder.ui.widgets.TapMaterialButton
import com.renlenor.mybuilder.ui.widgets.TranslatedText

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import kotlin.math.round

/**
 * Reassigning items does not refresh the list on its own, because nothing here calls a notify
 * method.
 */
class LessonsAdapter(var items: List<Lesson>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val mLessonSubject = PublishSubject.create<Lesson>()
    private val mStartQuizSubject = PublishSubject.create<Lesson>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_lesson, parent, false)
        return LessonsViewHolder(view)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemRef = items[position]
        // This changes the shared Lesson: its number becomes the 1-based position on each bind, so
        // it follows the current list order.
        itemRef.number = position + 1

        holder.itemView.findViewById<TranslatedText>(R.id.tvTitle).text = itemRef.title
        // The translated template has LESSON_NUMBER and TIME_LENGTH placeholders, which are
        // replaced here. The !! throws if completion_time is null.
        holder.itemView.findViewById<TranslatedText>(R.id.tvLessonNumber).text = LocalizationManager.translate(App.instance.getString(R.string.title_lesson)).replace("LESSON_NUMBER", itemRef.number.toString()).replace("TIME_LENGTH", itemRef.completion_time!!)
        holder.itemView.findViewById<TranslatedText>(R.id.tvDescription).text = itemRef.description

        // Progress is a fraction, so 0.456 becomes 45.6 and rounds to 46.
        var progress = round(itemRef.progress * 100).toInt()

        // A lesson with quizzes that has passed MAX_PROGRESS_PRE_QUIZ but is not completed shows
        // 90, whatever its real fraction.
        if (itemRef.hasQuiz) {
            if (!itemRef.quizzes.isNullOrEmpty()) {
                if (itemRef.progress > Lesson.MAX_PROGRESS_PRE_QUIZ && !itemRef.completed) progress = 90
            }
        }

        holder.itemView.findViewById<SeekBar>(R.id.sbLessonProgress).setPadding(0, 0, 0, 0)
        holder.itemView.findViewById<SeekBar>(R.id.sbLessonProgress).progressDrawable = UIUtils.createGradientDrawable(false, true, true)
        holder.itemView.findViewById<SeekBar>(R.id.sbLessonProgress).progress = progress
        // The bar is disabled so the user cannot drag it; it only displays progress.
        holder.itemView.findViewById<SeekBar>(R.id.sbLessonProgress).isEnabled = false

        // Rows are recycled, so every view is set in both branches; otherwise a row could keep the
        // icon, visibility or tint of an earlier lesson.
        if (itemRef.completed) {
            holder.itemView.findViewById<TextView>(R.id.tvProgressCompletion).gone()
            holder.itemView.findViewById<ImageView>(R.id.ivComplete).show()
            holder.itemView.findViewById<ImageView>(R.id.ivComplete).setColorFilter(Color.parseColor(ThemeManager.ACCENT_COLOR()), PorterDuff.Mode.SRC_ATOP)
        } else {
            holder.itemView.findViewById<TextView>(R.id.tvProgressCompletion).show()
            holder.itemView.findViewById<TextView>(R.id.tvProgressCompletion).text = "$progress%"
            holder.itemView.findViewById<ImageView>(R.id.ivComplete).gone()
        }

        // The quiz badge needs both hasQuiz and a non-empty quiz list. The retry button also needs
        // progress at or above the threshold and the lesson not yet completed. Its label comes
        // from the quizLabel string resource.
        if (itemRef.hasQuiz && !itemRef.quizzes.isNullOrEmpty()) {
            holder.itemView.findViewById<LinearLayout>(R.id.llBadgeQuizContainer).show()

            if (itemRef.progress >= Lesson.MAX_PROGRESS_PRE_QUIZ && !itemRef.completed) {
                holder.itemView.findViewById<TapMaterialButton>(R.id.bRetryQuiz).show()
                holder.itemView.findViewById<TapMaterialButton>(R.id.bRetryQuiz).text = LocalizationManager.translate(App.instance.getString(itemRef.quizLabel))
            } else {
                holder.itemView.findViewById<TapMaterialButton>(R.id.bRetryQuiz).gone()
            }
        } else {
            holder.itemView.findViewById<LinearLayout>(R.id.llBadgeQuizContainer).gone()
            holder.itemView.findViewById<TapMaterialButton>(R.id.bRetryQuiz).gone()
        }

        if (itemRef.hasAward()) {
            holder.itemView.findViewById<LinearLayout>(R.id.llBadgeBadgeContainer).show()
        } else {
            holder.itemView.findViewById<LinearLayout>(R.id.llBadgeBadgeContainer).gone()
        }

        if (itemRef.completed) {
            holder.itemView.findViewById<ImageView>(R.id.ivQuiz).setColorFilter(Color.parseColor(ThemeManager.ACCENT_COLOR()), PorterDuff.Mode.SRC_ATOP)
            holder.itemView.findViewById<ImageView>(R.id.ivAward).setColorFilter(Color.parseColor(ThemeManager.ACCENT_COLOR()), PorterDuff.Mode.SRC_ATOP)
        } else {
            holder.itemView.findViewById<ImageView>(R.id.ivQuiz).setColorFilter(ContextCompat.getColor(App.instance, R.color.gray), PorterDuff.Mode.SRC_ATOP)
            holder.itemView.findViewById<ImageView>(R.id.ivAward).setColorFilter(ContextCompat.getColor(App.instance, R.color.gray), PorterDuff.Mode.SRC_ATOP)
        }

        holder.itemView.findViewById<TapMaterialButton>(R.id.bRetryQuiz).forceLayout()

        // The listeners are set again on each bind and capture this bind's itemRef, so a recycled
        // row sends its current lesson, not an earlier one.
        holder.itemView.setOnClickListener {
            mLessonSubject.onNext(itemRef)
        }

        holder.itemView.findViewById<TapMaterialButton>(R.id.bRetryQuiz).setOnClickListener {
            mStartQuizSubject.onNext(itemRef)
        }
    }

    /**
     * Exposing the subjects only as Observable means callers can subscribe but cannot call onNext.
     */
    val lesson: Observable<Lesson>
        get() = mLessonSubject

    val startQuiz: Observable<Lesson>
        get() = mStartQuizSubject

    /**
     * The holder keeps no view references, so onBindViewHolder looks up each view with
     * findViewById on every bind.
     */
    class LessonsViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    }
}
