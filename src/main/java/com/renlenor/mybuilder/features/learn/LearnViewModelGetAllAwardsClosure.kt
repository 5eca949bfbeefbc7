/*
 * Publishes each new award list into the view model's merged LiveData, then swaps in the data
 * manager's award states as its one extra source; each state change copies earned flags onto the
 * current awards and republishes them.
 */
package com.renlenor.mybuilder.features.learn

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.renlenor.mybuilder.features.learn.models.Award
import com.renlenor.mybuilder.features.learn.models.AwardUserState

internal class LearnViewModelGetAllAwardsClosure(private val viewModel: LearnViewModel) : Observer<List<Award>> {
    /**
     * Holds the source added last time so it can be removed before re-adding.
     */
    private var userStateSource: LiveData<*>? = null

    override fun onChanged(awards: List<Award>) {
        viewModel.awardsMerged?.value = awards
        userStateSource?.let { viewModel.awardsMerged?.removeSource(it) }
        val source = viewModel.dataManager.awards
        userStateSource = source
        viewModel.awardsMerged?.addSource(
                source,
                Observer<List<AwardUserState>> { userStateAwards ->
                    // copy the earned flag from the matching stored state onto each award
                    viewModel.awards?.value?.forEach { award ->
                        userStateAwards.find {
                            // A state matches only if uuid, parent_uuid and parent_class all
                            // agree; unmatched awards keep their flag.
                            award.uuid == it.uuid
                                    && award.parent_uuid.equals(it.parent_uuid)
                                    && award.parent_class.equals(it.parent_class)
                        }?.let {
                            award.earned = it.earned
                        }
                    }
                    viewModel.awardsMerged?.value = viewModel.awards?.value
                })
    }
}
