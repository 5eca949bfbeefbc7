/*
 * One queued drip_items request of DripListFragment: a drip (or bundle) id for one contact.
 */
package com.renlenor.mybuilder.features.drips_campaign.data;

public class DripToDownload {

    private final String dripId;
    private final String contactId;
    private final boolean last;

    public DripToDownload(String dripId, String contactId, boolean last) {
        this.dripId = dripId;
        this.contactId = contactId;
        this.last = last;
    }

    public String getDripId() { return dripId; }
    public String getContactId() { return contactId; }
    public boolean isLast() { return last; }
}
