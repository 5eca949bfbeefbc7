/*
 * Holds which profile section is shown as LiveData that the screen observes; setState switches the
 * section and reset clears it to null.
 */
package com.renlenor.mybuilder.features.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ProfileViewModel : ViewModel() {

    sealed class ProfileState {
        class ProfileInfo : ProfileState()
        class ProfileShareOptions : ProfileState()
        class ProfileAwards : ProfileState()
        class ProfileQuickTips : ProfileState()
        class ProfileMarketLanguage : ProfileState()
        class ProfileSettings : ProfileState()
    }

    /**
     * Created on the first read of state, so setState and reset do nothing until state has been
     * read at least once.
     */
    private var stateData: MutableLiveData<ProfileState>? = null

    val state: LiveData<ProfileState>
        get() {
            if (stateData == null) {
                stateData = MutableLiveData()
            }
            return stateData as MutableLiveData<ProfileState>
        }

    fun setState(newState: ProfileState) {
        stateData?.value = newState
    }

    fun reset() {
        stateData?.value = null
    }
}
