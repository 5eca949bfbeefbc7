/*
 * Turns the server's answer to a contact edit into the recipient to add. It reloads the contact
 * from the local database, sets its e-mail, and saves the server's contact id and address when
 * they differ from the stored ones. The result is wrapped as a Recipient, or null when the contact
 * is missing locally.
 */
package com.renlenor.mybuilder.features.samples.viewmodels

import com.renlenor.mybuilder.data.database.ContactsDbHelper
import com.renlenor.mybuilder.features.launch_steps.data.launch_step.RequestStatus
import com.renlenor.mybuilder.features.samples.ReturnAddressFragment

import io.reactivex.Observable
import io.reactivex.functions.Function

internal class SendSampleViewModelAddRecipientStatusToRecipient(private val recipient: ContactsPickerViewModel.Recipient) : Function<RequestStatus, Observable<ContactsPickerViewModel.Recipient>?> {
    override fun apply(status: RequestStatus): Observable<ContactsPickerViewModel.Recipient>? {
        // When apiContactId is "0", the recipient's own id is used for the lookup.
        val contactById = ContactsDbHelper.getContactById(ContactsDbHelper.getInternalContactId(if (recipient.apiContactId == "0") recipient.id else recipient.apiContactId))
        return if (contactById != null) {
            // The recipient's chosen e-mail wins; otherwise the contact's whateverEmail is used.
            contactById.apiEmailMain = if (recipient.apiEmailMain != null) recipient.apiEmailMain
            else contactById.whateverEmail
            // Writes only when the server returns a different contact id.
            if (status.requestSuccess != null && contactById.apiContactId != status.requestSuccess.contactId.toLong()) {
                contactById.apiContactId = status.requestSuccess.contactId.toLong()
                ContactsDbHelper.saveContact(contactById)
            }
            if (status.requestSuccess != null) {
                val newAddress = status.requestSuccess.contact

                if (newAddress != null) {
                    val existingAddress = ReturnAddressFragment.Address(contactById.address, contactById.apiAddress2, contactById.apiZip, contactById.apiCity, contactById.apiCountry, contactById.apiState)
                    // All six address fields are compared as Address values, and only a difference
                    // rewrites and saves them.
                    if (existingAddress != ReturnAddressFragment.Address(newAddress.address, newAddress.address2, newAddress.zip, newAddress.city, newAddress.country, newAddress.state)) {
                        contactById.address = newAddress.address
                        contactById.apiCity = newAddress.city
                        contactById.apiState = newAddress.state
                        contactById.apiCountry = newAddress.country
                        contactById.apiAddress2 = newAddress.address2
                        contactById.apiZip = newAddress.zip
                        ContactsDbHelper.saveContact(contactById)
                    }
                }
            }
            // fall back to the first stored full address when the contact has no address
            if (contactById.address.isNullOrEmpty() && contactById.fullAddresses.size > 0) {
                contactById.setNewApiAddress(contactById.fullAddresses[0])
            }
            Observable.just(ContactsPickerViewModel.Recipient(contactById))
        } else {
            // In RxJava 2, a null returned to flatMap becomes an error, which reaches
            // addRecipient's onError and its recipientError.
            null
        }
    }
}
