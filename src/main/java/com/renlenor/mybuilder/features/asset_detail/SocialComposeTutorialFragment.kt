/*
 * Shows one page of a four-page compose tutorial, chosen by an integer index. newInstance stores
 * the index in the fragment arguments, onCreate copies it into fragmentType, and onViewCreated
 * uses it to set a translated title and description and reveal that page's bubbles or images in
 * the shared layout. onCreateView inflates the layout and passes it to updateMenu before returning
 * it.
 */
package com.renlenor.mybuilder.features.asset_detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.base.BaseFragment
import com.renlenor.mybuilder.data.managers.LocalizationManager

class SocialComposeTutorialFragment : BaseFragment() {

    /**
     * Page index, one of FIRST..FOURTH. It stays 0 (FIRST) when the fragment has no arguments.
     */
    private var fragmentType = 0

    companion object {
        const val ARG_TYPE = "fragment_type"
        const val FIRST = 0
        const val SECOND = 1
        const val THIRD = 2
        const val FOURTH = 3

        /**
         * The index goes through the arguments Bundle rather than a constructor parameter, so it
         * is still there when the system recreates the fragment and calls onCreate again.
         */
        @JvmStatic
        fun newInstance(type: Int): SocialComposeTutorialFragment {
            val fragment = SocialComposeTutorialFragment()
            val args = Bundle()
            args.putInt(ARG_TYPE, type)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // The fallback 0 makes a Bundle without ARG_TYPE behave as the FIRST page.
            fragmentType = arguments!!.getInt(ARG_TYPE, 0)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view =  inflater.inflate(R.layout.fragment_social_compose_tutorial, container, false)
        setHasOptionsMenu(true)
        updateMenu(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each branch only turns views VISIBLE and never hides any. Every page therefore relies on
        // the layout starting with all page-specific views hidden. An index outside 0..3, such as
        // 4, matches no branch, so the layout's own title and description stay and no page views
        // appear.
        when (fragmentType) {
            FIRST -> {
                // view!! holds here because onViewCreated runs after onCreateView has returned the
                // inflated view. Each string resource is looked up first and then passed through
                // LocalizationManager.translate.
                this.view!!.findViewById<TextView>(R.id.compose_title).text = LocalizationManager.translate(getString(R.string.compose_first_title))
                this.view!!.findViewById<TextView>(R.id.compose_description).text = LocalizationManager.translate(getString(R.string.compose_first_description))
                this.view!!.findViewById<LinearLayout>(R.id.social_compose_bubbles_first).visibility = View.VISIBLE
                this.view!!.findViewById<ImageView>(R.id.social_compose_images_first).visibility = View.VISIBLE
            }

            SECOND -> {
                this.view!!.findViewById<TextView>(R.id.compose_title).text = LocalizationManager.translate(getString(R.string.compose_second_title))
                this.view!!.findViewById<TextView>(R.id.compose_description).text = LocalizationManager.translate(getString(R.string.compose_second_description))
                this.view!!.findViewById<FrameLayout>(R.id.social_compose_second).visibility = View.VISIBLE
                this.view!!.findViewById<ImageView>(R.id.social_compose_images_second_top).visibility = View.VISIBLE
                this.view!!.findViewById<ImageView>(R.id.social_compose_images_second_bottom).visibility = View.VISIBLE
            }

            THIRD -> {
                this.view!!.findViewById<TextView>(R.id.compose_title).text = LocalizationManager.translate(getString(R.string.compose_third_title))
                this.view!!.findViewById<TextView>(R.id.compose_description).text = LocalizationManager.translate(getString(R.string.compose_third_description))
                this.view!!.findViewById<FrameLayout>(R.id.social_compose_third).visibility = View.VISIBLE
                this.view!!.findViewById<ImageView>(R.id.social_compose_images_third).visibility = View.VISIBLE
            }

            FOURTH -> {
                // The last page reuses the learn_more_link string as its title rather than a
                // compose_fourth title.
                this.view!!.findViewById<TextView>(R.id.compose_title).text = LocalizationManager.translate(getString(R.string.learn_more_link))
                this.view!!.findViewById<TextView>(R.id.compose_description).text = LocalizationManager.translate(getString(R.string.compose_fourth_description))
                this.view!!.findViewById<FrameLayout>(R.id.social_compose_fourth).visibility = View.VISIBLE
                this.view!!.findViewById<ImageView>(R.id.social_compose_images_fourth).visibility = View.VISIBLE
            }
        }
    }

}
