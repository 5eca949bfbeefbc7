/*
 * Deletes one call-to-action. It removes the view with id act.id from the frame and drops the
 * action from callToActions. It then refreshes the title and the adapter, clears the current
 * action and updates hasActions, and finally hides the keyboard and resets the state.
 */
package com.renlenor.mybuilder.features.add_video

import android.view.View
import android.widget.FrameLayout
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.features.add_video.viewmodels.ActionsViewModel

internal class ActionsFragmentShowFieldsDeleteClickListener internal constructor(
    val act: ActionsFragment.CallToAction,
    val fragment: ActionsFragment,
    val state: ActionsViewModel.ActionState
) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.requireView().findViewById<FrameLayout>(R.id.frame).removeView(
            fragment.requireView().findViewById<FrameLayout>(R.id.frame).findViewById(act.id)
        )
        fragment.callToActions.remove(act.id)
        fragment.showStoriesTitle(fragment.callToActions.isNotEmpty())
        fragment.storyAdapter?.setData(fragment.callToActions.values.toList())
        fragment.actionsViewModel.setAction(null)
        // Computed after the removal, so deleting the last action sets it to false.
        fragment.actionsViewModel.hasActions = fragment.callToActions.values.toList().isNotEmpty()
        fragment.hideKeyboard()
        fragment.resetState()
    }
}
