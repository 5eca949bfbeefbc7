/*
 * Relays which settings option was tapped through a single LiveData, one SettingsClick subclass
 * per option. The LiveData is created on the first getClick() call; setClick and reset before that
 * are dropped. reset writes null so an observer that re-attaches does not receive the last click
 * again, which means observers must accept null.
 */
package com.renlenor.mybuilder.features.settings.viewholders

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SettingsViewModel : ViewModel() {

    private var clickData: MutableLiveData<SettingsClick>? = null

    fun getClick(): LiveData<SettingsClick> {
        if (clickData == null) {
            clickData = MutableLiveData()
        }
        return clickData!!
    }

    fun setClick(newClick: SettingsClick) {
        clickData?.value = newClick
    }

    fun reset() {
        clickData?.value = null
    }

    /**
     * Each option is a class, not an object, so every tap emits a new instance and instances
     * compare by identity.
     */
    sealed class SettingsClick {
        class AccountPreferencesClick : SettingsClick()
        class ClientPoliciesClick : SettingsClick()
        class PrivacyPolicyClientClick : SettingsClick()
        class PrivacyPolicyClick : SettingsClick()
        class TermsConditionsClientClick : SettingsClick()
        class TermsConditionsClick : SettingsClick()
        class DataProcessingClick : SettingsClick()
        class HiddenPeopleClick : SettingsClick()
        class TimezoneClick : SettingsClick()
        class LogoutClick : SettingsClick()
        class ContactSyncClick : SettingsClick()
        class HiddenDeleteClick : SettingsClick()
        class DeleteContactsClick : SettingsClick()
        class DeleteContactsConfirmationClick : SettingsClick()
    }
}
