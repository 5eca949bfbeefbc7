/*
 * Orders contacts by name ignoring case, so "bob" sorts before "Carl".
 */
package com.renlenor.mybuilder.features.people_feed.presenters

import com.renlenor.mybuilder.features.people_feed.Contact

internal object ContactNameComparator : Comparator<Contact> {
    override fun compare(contact: Contact, contact1: Contact): Int = contact.name.compareTo(contact1.name, true)
}
