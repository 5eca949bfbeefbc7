/*
 * Renders one page of the learn tutorial, chosen by an integer type given to newInstance. The type
 * travels in the arguments bundle under ARG_POSITION and is read back in onCreate. After the
 * layout is inflated, initLearn fills the title, description and image for that page. Titles and
 * descriptions pass through LocalizationManager.translate applied to the string resources, so the
 * shown text is whatever that manager returns.
 */
package com.renlenor.mybuilder.features.asset_detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.base.BaseFragment
import com.renlenor.mybuilder.data.managers.LocalizationManager
import kotlin.jvm.JvmStatic

class LearnTutorialFragment : BaseFragment() {

    /**
     * Page type, one of FIRST to FOURTH; it stays 0, the FIRST page, when no arguments were set.
     */
    private var fragmentType: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The framework keeps arguments across recreation, so reading them here restores the same
        // page after a configuration change.
        arguments?.let {
            fragmentType = it.getInt(ARG_POSITION, 0)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val mView = inflater.inflate(R.layout.fragment_tutorial_learn, container, false)
        // Registers for options-menu callbacks before the inflated view is passed to updateMenu.
        setHasOptionsMenu(true)
        updateMenu(mView)
        return mView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initLearn runs here rather than in onCreateView because it finds views through
        // requireView, which only works once onCreateView has returned a view.
        initLearn()
    }


    private fun initLearn() {
        // Each case sets the same three views. A type outside 0 to 3 matches no case and leaves
        // the layout's default content.
        when (fragmentType) {
            FIRST -> {
                requireView().findViewById<TextView>(R.id.compose_title).text = LocalizationManager.translate(getString(R.string.learn_tutorial_learn_title))
                requireView().findViewById<TextView>(R.id.compose_description).text = LocalizationManager.translate(getString(R.string.learn_tutorial_learn_description))
                requireView().findViewById<ImageView>(R.id.image).setImageResource(R.drawable.tutorial_learn_first)
            }
            SECOND -> {
                requireView().findViewById<TextView>(R.id.compose_title).text = LocalizationManager.translate(getString(R.string.learn_tutorial_courses_title))
                requireView().findViewById<TextView>(R.id.compose_description).text = LocalizationManager.translate(getString(R.string.learn_tutorial_courses_description))
                requireView().findViewById<ImageView>(R.id.image).setImageResource(R.drawable.tutorial_learn_courses)
            }
            THIRD -> {
                requireView().findViewById<TextView>(R.id.compose_title).text = LocalizationManager.translate(getString(R.string.learn_tutorial_quiz_title))
                requireView().findViewById<TextView>(R.id.compose_description).text = LocalizationManager.translate(getString(R.string.learn_tutorial_quiz_description))
                requireView().findViewById<ImageView>(R.id.image).setImageResource(R.drawable.tutorial_learn_quiz)
            }
            FOURTH -> {
                requireView().findViewById<TextView>(R.id.compose_title).text = LocalizationManager.translate(getString(R.string.learn_tutorial_awards_title))
                requireView().findViewById<TextView>(R.id.compose_description).text = LocalizationManager.translate(getString(R.string.learn_tutorial_awards_description))
                requireView().findViewById<ImageView>(R.id.image).setImageResource(R.drawable.tutorial_learn_awards)
            }
        }
    }

    companion object {

        /**
         * Bundle key for the page type. The FIRST to FOURTH values also match pager positions in
         * LearnTutorialActivity, which adds the pages in this order.
         */
        const val ARG_POSITION = "fragment_position"
        const val FIRST = 0
        const val SECOND = 1
        const val THIRD = 2
        const val FOURTH = 3

        @JvmStatic
        fun newInstance(type: Int): LearnTutorialFragment {
            val fragment = LearnTutorialFragment()
            val args = Bundle()
            args.putInt(ARG_POSITION, type)
            fragment.arguments = args
            return fragment
        }

    }

}
