/*
 * Wraps a contacts response that may carry either a list under contacts or a single record under
 * contact, plus paging data. getContacts turns both shapes into a list, and getContactsIds builds
 * on it, so callers handle one shape whichever key the server sent.
 */
package com.renlenor.mybuilder.data.remote;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ContactsWrapper {

    @SerializedName("paging")
    @Expose
    private Paging paging;

    @SerializedName("contacts")
    @Expose
    private List<Contact> contacts = null;

    @SerializedName("contact")
    @Expose
    private Contact contact;

    /**
     * The list wins when present, even if contact is also set, and a lone contact becomes a
     * one-item list. With neither key, the result is an empty list that cannot be modified.
     */
    public List<Contact> getContacts() {
        if (contacts == null) {
            if (contact != null) {
                return new ArrayList<Contact>() {{
                    add(contact);
                }};
            } else {
                return Collections.emptyList();
            }
        } else {
            return contacts;
        }
    }

    /**
     * Builds a new list on each call, in getContacts order, with duplicate ids kept.
     */
    public List<String> getContactsIds() {
        List<String> ids = new ArrayList<>();
        for (Contact c : getContacts()) {
            ids.add(c.getId());
        }

        return ids;
    }

    public void setContacts(List<Contact> contacts) {
        this.contacts = contacts;
    }

    public Paging getPaging() {
        return paging;
    }

    public void setPaging(Paging paging) {
        this.paging = paging;
    }

    public Contact getContact() {
        return contact;
    }

    public void setContact(Contact contact) {
        this.contact = contact;
    }

}
