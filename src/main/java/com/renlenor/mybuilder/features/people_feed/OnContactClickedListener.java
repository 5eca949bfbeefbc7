package com.renlenor.mybuilder.features.people_feed;

/**
 * Told which contact (local id) of the contacts list was tapped.
 */
public interface OnContactClickedListener {

    void onContactClicked(String contactId);
}
