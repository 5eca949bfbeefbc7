package com.renlenor.mybuilder.features.people_feed;

import com.renlenor.mybuilder.data.remote.ContactDetail;

/**
 * A screen that hosts the contacts list as a picker: it gets the contact picked.
 */
public interface ContactPickedListener {

    void onContactSelected(String id);

    void onContactItemSelected(ContactDetail contactDetail, String contact);
}
