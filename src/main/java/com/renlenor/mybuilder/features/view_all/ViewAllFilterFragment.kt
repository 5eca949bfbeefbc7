/*
 * Shows a filter screen with two vertical lists, one for sort order and one for asset tags, both
 * driven by a FilterViewAllViewModel shared across the hosting activity. onCreate gets the
 * activity-scoped view model; onViewCreated sets the header, applies theme colors, registers three
 * LiveData observers and then builds both adapters. A tap in either list writes the selection into
 * the view model, and the observers push the resulting filter, tag or tag list back into the
 * adapters. The host activity must implement ItemClickListener.OnSimpleClickListener.
 */
package com.renlenor.mybuilder.features.view_all

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.base.BaseFragment
import com.renlenor.mybuilder.data.managers.LocalizationManager
import com.renlenor.mybuilder.data.managers.ThemeManager
import com.renlenor.mybuilder.interfaces.ItemClickListener
import com.renlenor.mybuilder.ui.widgets.TranslatedText

/**
 * A simple [Fragment] subclass.
 * Use the [ViewAllFilterFragment.newInstance] factory method to
 * create an instance of this fragment.
 *
 */
class ViewAllFilterFragment : BaseFragment() {

    /**
     * Both adapters stay null until initRecycler runs, so every adapter update goes through ?.
     */
    private var sortAdapter: FilterAdapter? = null
    private var tagsAdapter: FilterAdapter? = null
    /**
     * Set in onAttach and cleared in onDetach, so it is non-null only while the fragment is
     * attached.
     */
    private var listener: ItemClickListener.OnSimpleClickListener? = null
    private lateinit var filterViewModel: FilterViewAllViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
        // Scoping to the activity gives every fragment of that activity the same view model
        // instance; onAttach has already run, so activity is non-null here.
        filterViewModel = ViewModelProviders.of(activity!!).get(FilterViewAllViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_view_all_filter, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateMenu(view, LocalizationManager.translate(getString(R.string.filters)),
                color = Color.parseColor(ThemeManager.M_APP_BACKGROUND()),
                textColor = Color.parseColor(ThemeManager.M_HEADER_TEXT()))
        setHasOptionsMenu(true)

        // Must run after onCreateView has returned the layout, because initColors reads view!!.
        initColors()

        // A null tag list is shown as empty.
        filterViewModel.getTags().observe(viewLifecycleOwner, Observer { tags ->
            tagsAdapter?.setAssetTags(tags ?: listOf())
        })

        // Falls back to CHRONOLOGICAL when no filter has been chosen yet.
        filterViewModel.getSelectedFilter().observe(viewLifecycleOwner, Observer { filter ->
            sortAdapter?.selectRadio(filter ?: FilterViewAllViewModel.Filter.CHRONOLOGICAL)
        })

        // LiveData delivers values only once the view lifecycle is started, which is after
        // initRecycler below has assigned the adapters.
        filterViewModel.getSelectedTag().observe(viewLifecycleOwner, Observer { tag ->
            tagsAdapter?.selectTag(tag ?: "")
        })

        // The custom flag is read once here, so a later change to the custom section does not
        // reach these adapters until the view is recreated.
        initRecycler(filterViewModel.getCustomSection())
    }

    private fun initColors() {

        val back = ThemeManager.M_BACKGROUND_COLOR_ANDROID()

        view!!.findViewById<RecyclerView>(R.id.recyclerview_sort).setBackgroundColor(back)
        view!!.findViewById<RecyclerView>(R.id.recyclerview_tags).setBackgroundColor(back)
        view!!.findViewById<TranslatedText>(R.id.filter_info).setBackgroundColor(back)
        view!!.findViewById<TranslatedText>(R.id.filter_title).setBackgroundColor(back)

        // Color.parseColor throws IllegalArgumentException if the theme string is not a valid
        // color.
        val colorL = Color.parseColor(ThemeManager.M_TEXT_COLOR())
        view!!.findViewById<TranslatedText>(R.id.filter_title).setTextColor(colorL)
        view!!.findViewById<TranslatedText>(R.id.filter_info).setTextColor(colorL)
    }

    private fun initRecycler(custom: Boolean) {
        view!!.findViewById<RecyclerView>(R.id.recyclerview_sort).layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        view!!.findViewById<RecyclerView>(R.id.recyclerview_sort).setHasFixedSize(true)

        // The click index is turned into a Filter using the custom flag captured above.
        sortAdapter = FilterAdapter(true, listener = object : ItemClickListener.OnOneClickListener<Int> {
            override fun onItemClicked(type: Int): Boolean {
                filterViewModel.setSelectedFilter(FilterViewAllViewModel.Filter.newInstance(type, custom))
                return true
            }
        }, customAdapter = custom)

        view!!.findViewById<RecyclerView>(R.id.recyclerview_sort).adapter = sortAdapter

        view!!.findViewById<RecyclerView>(R.id.recyclerview_tags).layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        view!!.findViewById<RecyclerView>(R.id.recyclerview_tags).setHasFixedSize(true)

        // Starts with an empty list; the tags observer fills it.
        tagsAdapter = FilterAdapter(false, listOf(), listener = object : ItemClickListener.OnOneClickListener<Int> {
            override fun onItemClicked(type: Int): Boolean {
                filterViewModel.setSelectedTag(type)
                return true
            }
        })

        view!!.findViewById<RecyclerView>(R.id.recyclerview_tags).adapter = tagsAdapter

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a host that does not implement the listener fails at once with a
        // RuntimeException.
        if (context is ItemClickListener.OnSimpleClickListener) {
            listener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the reference keeps the detached fragment from holding on to the activity.
        listener = null
    }

    companion object {

        /**
         * Use this factory method to create a new instance of
         * this fragment.
         *
         * @return A new instance of fragment ViewAllFilterFragment.
         */
        @JvmStatic
        fun newInstance(): ViewAllFilterFragment {
            // No arguments bundle is set, so the arguments block in onCreate gets nothing.
            val fragment = ViewAllFilterFragment()
            return fragment
        }
    }
}
