package com.renlenor.mybuilder.features.people_feed;

import com.renlenor.mybuilder.data.remote.ContactDetail;
import com.renlenor.mybuilder.features.samples.ReturnAddressFragment;

/**
 * Told which address of a contact was picked in ContactDetailsDialog.
 */
public interface ContactDetailsAddressPickListener {

    void onContactItemSelected(ContactDetail contact, ReturnAddressFragment.Address address, boolean pickEmail);
}
