package com.renlenor.mybuilder.features.drips_campaign.interfaces;

/**
 * Told that the contact at a position was removed from a campaign's contacts list.
 */
public interface OnRemoveListener {

    void onItemRemoved(int position);
}
