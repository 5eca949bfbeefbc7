/*
 * A drip message in full: its SMS text and the address of its e-mail preview; for a contact's
 * campaign, the day it is sent to that contact.
 */
package com.renlenor.mybuilder.features.drips_campaign.data.drip_items.index;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renlenor.mybuilder.features.drips_campaign.data.DripItem;

public class DripDetailed extends DripItem {

    @SerializedName("sms") @Expose private String sms;
    @SerializedName("preview_url") @Expose private String previewUrl;
    @SerializedName("date_to_send") @Expose private String dateToSend;

    public DripDetailed() {
    }

    protected DripDetailed(android.os.Parcel in) {
        super(in);
    }

    public String getSms() { return sms; }
    public String getPreviewUrl() { return previewUrl; }
    public String getDateToSend() { return dateToSend; }
}
