/*
 * Renders one page of the add-tools tutorial: a title, a description and an image chosen from a
 * page index and a brightool flag. newInstance stores both values in the arguments bundle,
 * onCreate copies them into fields, and onViewCreated fills the synthetic-bound views once they
 * exist. The flag picks between two content tables, three pages for the brightool set and four for
 * the default set. A combination that matches no branch leaves the inflated layout as it is.
 */
package com.renlenor.mybuilder.features.asset_detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.base.BaseFragment
import com.renlenor.mybuilder.data.managers.LocalizationManager
import kotlinx.android.synthetic.main.fragment_add_tools_tutorial.*
import kotlin.jvm.JvmStatic

class AddToolsTutorialFragment : BaseFragment() {
    companion object {
        /**
         * Argument keys read back in onCreate; TOOL_TYPE holds the boolean flag, not a page
         * number.
         */
        const val ARG_TYPE = "fragment_type"
        const val TOOL_TYPE = "brightool"
        @JvmStatic
        fun newInstance(type: Int, brightool: Boolean = false): AddToolsTutorialFragment {
            val fragment = AddToolsTutorialFragment()
            val args = Bundle()
            args.putInt(ARG_TYPE, type)
            args.putBoolean(TOOL_TYPE, brightool)
            fragment.arguments = args
            return fragment
        }

        /**
         * Page indexes that follow the pager order built in AddToolsTutorialActivity.initPager;
         * only the default set uses FOURTH.
         */
        const val FIRST = 0
        const val SECOND = 1
        const val THIRD = 2
        const val FOURTH = 3
    }

    /**
     * Defaults match the getInt and getBoolean fallbacks, so missing arguments give the first page
     * of the default set.
     */
    private var fragmentType: Int = 0
    private var brightool: Boolean = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            fragmentType = it.getInt(ARG_TYPE, 0)
            brightool = it.getBoolean(TOOL_TYPE, false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_add_tools_tutorial, container, false)
        // Menu participation is requested before updateMenu is handed the freshly inflated view.
        setHasOptionsMenu(true)
        updateMenu(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Content is set here rather than in onCreateView because the synthetic properties resolve
        // against the fragment's view, which exists only after onCreateView returns.
        if (brightool) {
            initBrightool()
        } else if (!brightool) {
            initAddTools()
        }
    }

    private fun initBrightool() {
        // Only FIRST to THIRD are handled, so a FOURTH page with the flag set keeps the layout's
        // own text and image.
        when (fragmentType) {
            FIRST -> {
                // Every string resource on both tables goes through LocalizationManager.translate
                // before it is shown.
                compose_title.text = LocalizationManager.translate(getString(R.string.brightool_first))
                compose_description.text = LocalizationManager.translate(getString(R.string.brightool_explanation))
                image.setImageResource(R.drawable.ic_brightool_first)
                image.visibility = View.VISIBLE

            }
            SECOND -> {
                compose_title.text = LocalizationManager.translate(getString(R.string.actions))
                compose_description.text = LocalizationManager.translate(getString(R.string.brightool_second_desc))
                // Reuses the drawable of the default set's third page, along with that page's left
                // padding.
                image.setImageResource(R.drawable.ic_add_tools_third)
                image.setPadding(resources.getDimensionPixelSize(R.dimen.padding_default), 0, 0, 0)
                image.visibility = View.VISIBLE
            }
            THIRD -> {
                compose_title.text = LocalizationManager.translate(getString(R.string.brightool_third))
                compose_description.text = LocalizationManager.translate(getString(R.string.brightool_third_desc))
                image.setImageResource(R.drawable.ic_brightool_third)
                image.visibility = View.VISIBLE
            }
        }
    }

    private fun initAddTools() {
        when (fragmentType) {
            FIRST -> {
                compose_title.text = LocalizationManager.translate(getString(R.string.add_tool_first))
                compose_description.text = LocalizationManager.translate(getString(R.string.add_tool_first_desc))
                image.setImageResource(R.drawable.ic_add_tools_first)
                image.visibility = View.VISIBLE
            }
            SECOND -> {
                compose_title.text = LocalizationManager.translate(getString(R.string.add_tool_second))
                compose_description.text = LocalizationManager.translate(getString(R.string.add_tool_second_desc))
                image.setImageResource(R.drawable.ic_add_tools_second)
                image.visibility = View.VISIBLE
            }
            THIRD -> {
                compose_title.text = LocalizationManager.translate(getString(R.string.add_tool_third))
                compose_description.text = LocalizationManager.translate(getString(R.string.add_tool_third_desc))
                image.setImageResource(R.drawable.ic_add_tools_third)
                // Only this page and brightool's second page get the extra left padding; each page
                // has its own fragment and view, so the padding does not carry over to other
                // pages.
                image.setPadding(resources.getDimensionPixelSize(R.dimen.padding_default), 0, 0, 0)
                image.visibility = View.VISIBLE
            }

            // FOURTH exists only in the default set, matching the four pages initPager adds when
            // the extra is false.
            FOURTH -> {
                compose_title.text = LocalizationManager.translate(getString(R.string.share))
                compose_description.text = LocalizationManager.translate(getString(R.string.add_tool_fourth_desc))
                image.setImageResource(R.drawable.ic_add_tools_fourth)
                image.visibility = View.VISIBLE
            }
        }
    }
}
