/*
 * Shows a title and description for one news screen picked by a slug. newInstance stores the slug
 * in the arguments, and onCreate reads it back. onViewCreated then looks it up in
 * WhatsNewActivity.SCREENS, whose value pair supplies the title and description string resources.
 */
package com.renlenor.mybuilder.features.asset_detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.base.BaseFragment
import com.renlenor.mybuilder.data.managers.LocalizationManager
import com.renlenor.mybuilder.features.tutorial.WhatsNewActivity
import kotlin.jvm.JvmStatic

class WhatsNewFragment : BaseFragment() {


    /**
     * Null when the fragment has no arguments. A null or unknown slug misses the lookup, and the
     * text views keep their layout defaults.
     */
    private var newsSlug: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            newsSlug = it.getString(NEWS_SLUG)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val mView = inflater.inflate(R.layout.fragment_whatsnew, container, false)
        setHasOptionsMenu(true)
        updateMenu(mView)
        return mView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pair = WhatsNewActivity.SCREENS[newsSlug]
        if(pair != null) {
            requireView().findViewById<TextView>(R.id.tvTitle).text =
                if(newsSlug == "welcome")
                    LocalizationManager.translate(getString(pair.first)).replace("APP_NAME", getString(R.string.app_name))
                else
                    LocalizationManager.translate(getString(pair.first))
            requireView().findViewById<TextView>(R.id.tvDescription).text = LocalizationManager.translate(getString(pair.second))
        }
    }


    companion object {

        const val NEWS_SLUG = "news_slug"

        @JvmStatic
        fun newInstance(type: String): WhatsNewFragment {
            val fragment = WhatsNewFragment()
            val args = Bundle()
            args.putString(NEWS_SLUG, type)
            fragment.arguments = args
            return fragment
        }

    }

}
