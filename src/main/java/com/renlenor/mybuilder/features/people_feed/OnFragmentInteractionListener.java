package com.renlenor.mybuilder.features.people_feed;

/**
 * A screen that hosts the contacts list: it is told which contact (local id) was picked.
 */
public interface OnFragmentInteractionListener {

    void onContactSelected(String id);
}
