/*
 * Shows one course's details and its lesson list, reading the course from the arguments that
 * newInstance builds. The activity-scoped LearnViewModel supplies lessons as LiveData and receives
 * lesson taps, while quiz taps launch LearnActivity with request code 1401. When that activity
 * returns OK with a next step, the fragment goes back once or twice depending on the step type,
 * then asks the view model to open the next step. The lesson-count label is first set from the
 * course and is overwritten once the lesson list arrives.
 */
package com.renlenor.mybuilder.features.learn

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.base.BaseFragment
import com.renlenor.mybuilder.data.managers.LocalizationManager
import com.renlenor.mybuilder.extensions.gone
import com.renlenor.mybuilder.extensions.show
import com.renlenor.mybuilder.features.learn.adapters.LessonsAdapter
import com.renlenor.mybuilder.features.learn.models.Course
import com.renlenor.mybuilder.features.learn.models.Lesson
import com.renlenor.mybuilder.features.learn.models.Path
import com.renlenor.mybuilder.utils.transformation.RoundedTransformation
import com.squareup.picasso.Picasso

class LessonsListFragment : BaseFragment() {

    /**
     * Must be supplied through newInstance, because onViewCreated reads it before observing
     * lessons and a lateinit access throws if it was never set.
     */
    private lateinit var mCourse: Course
    private lateinit var learnViewModel: LearnViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to the activity, so it is shared with other fragments in that
        // activity; this requires the fragment to be attached.
        learnViewModel = ViewModelProviders.of(activity!!).get(LearnViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_lessons_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            // The !! throws unless a Course is stored under the key that newInstance writes.
            mCourse = it.getParcelable("extra:course")!!

            val title = LocalizationManager.translate(getString(R.string.learn_course))
            updateMenu(view, title)
            initUI(mCourse)
        }

        requireView().findViewById<RecyclerView>(R.id.rvLessons).apply {
            // The adapter starts empty and is filled by the observer below; it must exist before
            // the casts in the following blocks.
            this.adapter = LessonsAdapter(emptyList())
            this.isNestedScrollingEnabled = false
        }

        requireView().findViewById<RecyclerView>(R.id.rvLessons).adapter.let {
            it as LessonsAdapter
            // Lesson taps emitted by the adapter are passed to the shared view model.
            it.lesson.subscribe { lesson ->
                learnViewModel.openLessonDetail(lesson)
            }
        }

        requireView().findViewById<RecyclerView>(R.id.rvLessons).adapter.let {
            it as LessonsAdapter
            it.startQuiz.subscribe { lesson ->
                val intent = Intent(activity, LearnActivity::class.java)
                intent.putExtra("extra:lesson", lesson)
                // The next step is computed before launch and sent as an extra along with the
                // lesson.
                intent.putExtra("extra:next:step", learnViewModel.getNextStep(lesson))
                // onActivityResult matches this request code.
                startActivityForResult(intent, LearnActivity.RESULT_LEARN_QUIZ_FROM_LIST)
            }
        }

        // Observing with viewLifecycleOwner ties updates to the view's lifetime rather than the
        // fragment's.
        learnViewModel.getLessons(mCourse.uuid).observe(viewLifecycleOwner, Observer {
            if (it != null) {
                requireView().findViewById<RecyclerView>(R.id.rvLessons).apply {
                    (this.adapter as LessonsAdapter).items = it
                    // The whole list is refreshed on every emission.
                    this.adapter?.notifyDataSetChanged()

                    // An empty list shows the empty-state container; any other list hides it.
                    if (it.isEmpty()) {
                        requireView()
                                .findViewById<RelativeLayout>(R.id.rlEmptyContainer)
                                .show()
                    } else {
                        requireView()
                                .findViewById<RelativeLayout>(R.id.rlEmptyContainer)
                                .gone()
                    }

                    // Only a count of exactly one uses the singular string; zero and larger counts
                    // use the plural. For example, 3 lessons replace TOTAL_LESSONS with "3".
                    if (it.size == 1) {
                        requireView().findViewById<TextView>(R.id.tvCourseLessons).apply {
                            val newText = LocalizationManager.translate(getString(R.string.learn_course_and_lesson_number_singular))
                            this.text = newText.replace("TOTAL_LESSONS", it.size.toString())
                        }
                    } else {
                        requireView().findViewById<TextView>(R.id.tvCourseLessons).apply {
                            val newText = LocalizationManager.translate(getString(R.string.learn_course_and_lesson_number_plural))
                            this.text = newText.replace("TOTAL_LESSONS", it.size.toString())
                        }
                    }
                }
            }
        })
    }

    private fun initUI(course: Course) {
        requireView().findViewById<TextView>(R.id.tvCourseTitle).text = course.title
        requireView().findViewById<TextView>(R.id.tvCourseDescription).text = course.description

        // This follows the same singular and plural rule as the observer but uses the course's
        // lesson_number, which stays on screen until the list is delivered.
        if (course.lesson_number == 1) {
            requireView().findViewById<TextView>(R.id.tvCourseLessons).apply {
                val newText = LocalizationManager.translate(getString(R.string.learn_course_and_lesson_number_singular))
                this.text = newText.replace("TOTAL_LESSONS", course.lesson_number.toString())
            }
        } else {
            requireView().findViewById<TextView>(R.id.tvCourseLessons).apply {
                val newText = LocalizationManager.translate(getString(R.string.learn_course_and_lesson_number_plural))
                this.text = newText.replace("TOTAL_LESSONS", course.lesson_number.toString())
            }
        }

        // The banner loads asynchronously without a fade and is rounded by RoundedTransformation.
        Picasso.get().load(course.image_url)
                .noFade()
                .transform(RoundedTransformation())
                .into(requireView().findViewById<ImageView>(R.id.ivCourseBanner))
    }

    companion object {
        fun newInstance(course: Course): LessonsListFragment {
            return LessonsListFragment().apply {
                arguments = Bundle().apply {
                    // This key must match the one onViewCreated reads.
                    putParcelable("extra:course", course)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            // Only an OK result for the quiz request is handled; every other result goes straight
            // to super.
            resultCode == Activity.RESULT_OK && requestCode == LearnActivity.RESULT_LEARN_QUIZ_FROM_LIST -> {
                if (data != null && data.hasExtra("extra:next:step")) {
                    // hasExtra guarantees the key exists, so the !! throws only if the stored
                    // value is null.
                    val nextStep = data.getParcelableExtra<Parcelable>("extra:next:step")!!
                    val parentLesson = data.getParcelableExtra<Lesson>("extra:lesson")

                    // A Course or Path step goes back one level and a Path goes back a second
                    // time, so a Path returns two levels before openNextStep runs; any other step
                    // goes back nowhere.
                    if (nextStep is Course || nextStep is Path) {
                        activity?.onBackPressed()
                    }

                    if (nextStep is Path) {
                        activity?.onBackPressed()
                    }

                    // parentLesson is null when the result carries no extra:lesson.
                    learnViewModel.openNextStep(parentLesson)
                }
            }
        }

        // super runs for every result, whether or not it was handled above.
        super.onActivityResult(requestCode, resultCode, data)
    }
}
