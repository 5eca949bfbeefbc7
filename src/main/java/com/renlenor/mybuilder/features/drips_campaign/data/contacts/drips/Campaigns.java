/*
 * The answer of contacts/drips: the campaigns a contact receives, those where it is the support
 * contact, and the same two lists for campaigns that ended (history).
 */
package com.renlenor.mybuilder.features.drips_campaign.data.contacts.drips;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Campaigns {

    @SerializedName("recipient") @Expose private List<ContactCampaign> recipientCampaigns;
    @SerializedName("coach") @Expose private List<ContactCampaign> coachesCampaigns;
    @SerializedName("history") @Expose private Campaigns history;

    public List<ContactCampaign> getRecipientCampaigns() { return recipientCampaigns; }
    public List<ContactCampaign> getCoachesCampaigns() { return coachesCampaigns; }
    public Campaigns getHistory() { return history; }
}
