package com.renlenor.mybuilder.features.drips_campaign.interfaces;

import com.renlenor.mybuilder.data.remote.ContactDetail;

/**
 * Told which e-mail address or phone number of a contact was picked in ContactDetailsDialog.
 */
public interface ContactDetailsPickListener {

    void onContactItemPick(ContactDetail contact, String item);
}
