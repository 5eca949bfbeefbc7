package com.renlenor.mybuilder.features.launch_steps.data.launch_step;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renlenor.mybuilder.data.remote.Contact;

import java.util.Map;

/**
 * The "success" part of a {@link RequestStatus}: the server's message and what the call made or
 * found (the id of an added contact or user, a tracking link, the languages, the quick-launch
 * exists flag).
 */
public class RequestSuccess {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("id")
    @Expose
    private String contactId;
    @SerializedName("contact_id")
    @Expose
    private String contact_id;
    @SerializedName("contact")
    @Expose
    private Contact contact;
    @SerializedName("link")
    @Expose
    private String link;
    @SerializedName("exists")
    @Expose
    private int exists;
    @SerializedName("languages")
    @Expose
    private Map<String, String> languages;

    public String getMessage() {
        return message;
    }

    public String getContactId() {
        return contactId;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public String getContact_id() {
        return contact_id;
    }

    public Contact getContact() {
        return contact;
    }

    public String getLink() {
        return link;
    }

    public int getExists() {
        return exists;
    }

    public Map<String, String> getLanguages() {
        return languages;
    }

    @Override
    public String toString() {
        return "Message: " + message;
    }
}
