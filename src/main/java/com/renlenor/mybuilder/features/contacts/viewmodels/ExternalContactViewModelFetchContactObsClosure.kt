/*
 * Turns a UserCustomFields result into the request for one external contact: each field's name and
 * value is first stored in AppConfigManager, then the API call for the held id is returned.
 */
package com.renlenor.mybuilder.features.contacts.viewmodels

import com.renlenor.mybuilder.App
import com.renlenor.mybuilder.data.managers.AppConfigManager
import com.renlenor.mybuilder.data.remote.ContactsWrapper
import com.renlenor.mybuilder.data.remote.user_custom_fields.UserCustomFields

import io.reactivex.Observable
import io.reactivex.functions.Function

internal class ExternalContactViewModelFetchContactObsClosure(private val id: String?) : Function<UserCustomFields, Observable<ContactsWrapper>> {
    override fun apply(customFields: UserCustomFields): Observable<ContactsWrapper> {
        // A null list stores nothing, and the request is still returned.
        customFields.userCustomFields?.forEach {
            AppConfigManager.set(it.name, it.value)
        }
        return App.getApiManager()
            .apiService
            .getExternalContact(id)
    }
}
