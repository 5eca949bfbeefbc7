/*
 * Keeps the filter screen's state in a ViewModel: section title, custom flag, the tag list, the
 * chosen sort filter, the chosen tag, and a pair holding both choices. Each LiveData is created
 * lazily by whichever getter or setter touches it first, and getters seed defaults: an empty list,
 * CHRONOLOGICAL, or an empty string. The filter and tag setters also rewrite the pair while
 * keeping its other half, so observers of the pair see a change to either choice.
 */
package com.renlenor.mybuilder.features.view_all

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class FilterViewAllViewModel : ViewModel() {

    enum class Filter {
        CHRONOLOGICAL, ALPHABETICAL, TYPE;

        companion object {
            /**
             * Turns an adapter row index back into a Filter. For example, custom position 0 gives
             * TYPE and custom position 1 gives CHRONOLOGICAL. Any position above 1 gives
             * ALPHABETICAL.
             */
            fun newInstance(position: Int, custom: Boolean = false): Filter {
                if (position == 0 && custom) return TYPE
                return when {
                    position == 0 -> CHRONOLOGICAL
                    position == 1 && custom -> CHRONOLOGICAL
                    position == 1 -> ALPHABETICAL
                    else -> ALPHABETICAL
                }
            }
        }
    }

    private var sectionTitle: String? = null
    private var customSection: Boolean = false
    /**
     * Tag and filter together, so a single observer can react to a change in either one.
     */
    private var filterTag: MutableLiveData<Pair<String, Filter>>? = null
    private var filterTagSelect: MutableLiveData<String>? = null
    private var filterSelect: MutableLiveData<Filter>? = null
    private var tagList: MutableLiveData<List<String>>? = null

    fun getSectionTitle() = sectionTitle

    fun setSectionTitle(title: String?) { sectionTitle = title }

    fun getCustomSection() = customSection

    fun setCustomSection(isCustom: Boolean) { customSection = isCustom }

    fun getTags(): LiveData<List<String>> {
        if (tagList == null) {
            tagList = MutableLiveData()
            tagList?.value = emptyList()
        }
        return tagList!!
    }

    fun getSelectedFilter(): LiveData<Filter> {
        if (filterSelect == null) {
            filterSelect = MutableLiveData()
            filterSelect?.value = Filter.CHRONOLOGICAL
        }
        return filterSelect!!
    }

    fun getSelectedTag(): LiveData<String> {
        if (filterTagSelect == null) {
            filterTagSelect = MutableLiveData()
            filterTagSelect?.value = ""
        }
        return filterTagSelect!!
    }

    fun getSelectedTagAndFilter(): LiveData<Pair<String, Filter>> {

        if (filterTag == null) {
            filterTag = MutableLiveData()
            filterTag?.value = Pair("", Filter.CHRONOLOGICAL)
        }

        return filterTag!!
    }

    fun setTags(tags: List<String>) {
        if (tagList == null) tagList = MutableLiveData()
        tagList!!.value = tags
    }

    fun setSelectedFilter(filter: Filter) {

        if (filterSelect == null) {
            filterSelect = MutableLiveData()
        }

        if (filterTag == null) {
            filterTag = MutableLiveData()
            filterTag?.value = Pair("", filter)
        } else {
            // Keeps the current tag, or uses an empty string if the pair holds no value.
            filterTag?.value = Pair(filterTag!!.value?.first ?: "", filter)
        }

        filterSelect!!.value = filter
    }

    /**
     * position indexes the current tag list, so it must lie within that list. If no list was ever
     * set, the pair's tag becomes an empty string.
     */
    fun setSelectedTag(position: Int) {

        if (filterTagSelect == null) {
            filterTagSelect = MutableLiveData()
        }

        if (filterTag == null) {
            filterTag = MutableLiveData()
            filterTag?.value = Pair(tagList?.value?.get(position) ?: "", Filter.CHRONOLOGICAL)
        } else {
            filterTag?.value = Pair(tagList?.value?.get(position) ?: "", filterTag!!.value?.second ?: Filter.CHRONOLOGICAL)
        }

        // Stores null when there is no tag list. getTagImmediate then reports an empty string.
        filterTagSelect!!.value = tagList?.value?.get(position)
    }

    /**
     * Reads the current value without observing it, and gives an empty string if no tag was ever
     * set.
     */
    fun getTagImmediate() : String {
        return filterTagSelect?.value ?: ""
    }

    /**
     * Gives CHRONOLOGICAL before any filter is set or read, matching the getter's default.
     */
    fun getFilterImmediate() : Filter {
        return filterSelect?.value ?: Filter.CHRONOLOGICAL
    }
}
