/*
 * Reacts to the list of call-to-actions for an asset. It indexes the list by id into the
 * fragment's callToActions map, installs prepare and error listeners that get the list, and
 * updates the stories title and the adapter. A null list is ignored entirely.
 */
package com.renlenor.mybuilder.features.add_video

import android.widget.VideoView
import androidx.lifecycle.Observer
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.data.remote.Asset

internal class ActionsFragmentOnViewCreatedActionsObserver internal constructor(
    val fragment: ActionsFragment,
    val asset: Asset
) : Observer<List<ActionsFragment.CallToAction>?> {

    override fun onChanged(callToActions: List<ActionsFragment.CallToAction>?) {

        callToActions?.let {
            // Keyed by id, so a later entry with the same id replaces an earlier one; for example,
            // two actions with id 5 leave one.
            val callToActionMap = HashMap<Int, ActionsFragment.CallToAction>()
            it.forEach { callToAction ->
                callToActionMap[callToAction.id] = callToAction
            }
            fragment.callToActions = callToActionMap

            fragment.requireView().findViewById<VideoView>(R.id.preview_video).setOnPreparedListener(
                OnViewCreatedPreparedListener(this, it)
            )
            fragment.requireView().findViewById<VideoView>(R.id.preview_video).setOnErrorListener(
                OnViewCreatedErrorListener(this, it)
            )
            // The title is visible only when there is at least one action.
            fragment.showStoriesTitle(it.isNotEmpty())
            fragment.storyAdapter?.setData(it)
        }
    }
}
