/*
 * Shows the courses of the selected learning path as a grid. The LearnViewModel is scoped to the
 * activity, so the selected path, courses and banners are shared with other fragments of that
 * activity. onViewCreated installs an empty adapter and then fills it from observed courses and
 * banners. onResume asks the view model to fetch courses again for the same path. Tapping a course
 * resets lessons before opening it.
 */
package com.renlenor.mybuilder.features.learn

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.data.managers.LocalizationManager
import com.renlenor.mybuilder.extensions.gone
import com.renlenor.mybuilder.extensions.show
import com.renlenor.mybuilder.base.BaseFragment
import com.renlenor.mybuilder.features.learn.adapters.CoursesAdapter
import com.renlenor.mybuilder.interfaces.BannerAdapter
import kotlinx.android.synthetic.main.fragment_course_list.view.*

class CourseListFragment : BaseFragment() {
  private lateinit var learnViewModel: LearnViewModel

  companion object {
    fun newInstance() = CourseListFragment()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    learnViewModel = ViewModelProviders.of(activity!!).get(LearnViewModel::class.java)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.fragment_course_list, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    requireView().rvCourses.adapter = CoursesAdapter(listOf(), learnViewModel.getSelectedPath().value)

    // Two columns on tablets and one otherwise, read from the isTablet boolean resource.
    val spanCount = if (requireView().rvCourses.resources.getBoolean(R.bool.isTablet)) 2 else 1

    requireView().rvCourses.layoutManager = GridLayoutManager(activity, spanCount)

    (requireView().rvCourses.adapter as CoursesAdapter).course.subscribe {
      learnViewModel.resetLessons()
      learnViewModel.openCourse(it)
    }

    // selectedPath must already hold a value: if it is null, this line throws, and so does
    // onResume.
    learnViewModel.getCourses(learnViewModel.getSelectedPath().value!!.uuid)
      .observe(viewLifecycleOwner, Observer {
        if (it == null) return@Observer
        // A null emission is ignored and the list stays as it is. An empty list shows the
        // empty-state container.
        if (it.isEmpty()) requireView().rlEmptyContainer.show()
        else requireView().rlEmptyContainer.gone()
        requireView().rvCourses.adapter.run {
          (this as CoursesAdapter).items = it
          path = learnViewModel.getSelectedPath().value
          notifyDataSetChanged()
        }
      })

    learnViewModel.getBanners()
      .observe(viewLifecycleOwner, Observer {
        if (it == null) return@Observer
        // The adapter is cast to BannerAdapter, so CoursesAdapter must implement that interface.
        requireView().rvCourses.adapter.run {
          (this as BannerAdapter).setLearnBanners(it)
        }
      })

    updateMenu(view, LocalizationManager.translate(getString(R.string.learn_path)))
  }

  override fun onResume() {
    super.onResume()
    learnViewModel.fetchCourses(learnViewModel.getSelectedPath().value!!.uuid)
  }
}
