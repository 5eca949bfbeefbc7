/*
 * One row of a contact's details: its kind (phone, e-mail or address), its label (e.g. "Work"),
 * its value and, for an address row, the address itself.
 */
package com.renlenor.mybuilder.features.drips_campaign;

import com.renlenor.mybuilder.features.samples.ReturnAddressFragment;

/**
 * Only the kind and the value can change after construction; the label and the address are fixed
 * by the constructors.
 */
public class ContactDetailItem {

    /**
     * One of ContactDetailsDialog.DETAIL_TYPE, telling how the item string should be read.
     */
    private ContactDetailsDialog.DETAIL_TYPE contactInfoType;
    private String type;
    private String item;
    /**
     * Null for rows built with the three-argument constructor, so only address rows carry one.
     */
    private ReturnAddressFragment.Address address;

    /**
     * Leaves every field null.
     */
    public ContactDetailItem() {
    }

    public ContactDetailItem(ContactDetailsDialog.DETAIL_TYPE contactInfoType, String type, String item) {
        // Delegates with a null address.
        this(contactInfoType, type, item, null);
    }

    public ContactDetailItem(ContactDetailsDialog.DETAIL_TYPE contactInfoType, String type, String item,
                             ReturnAddressFragment.Address address) {
        this.contactInfoType = contactInfoType;
        this.type = type;
        this.item = item;
        this.address = address;
    }

    public ContactDetailsDialog.DETAIL_TYPE getContactInfoType() { return contactInfoType; }
    public void setContactInfoType(ContactDetailsDialog.DETAIL_TYPE contactInfoType) { this.contactInfoType = contactInfoType; }
    public String getType() { return type; }
    public String getItem() { return item; }
    public void setItem(String item) { this.item = item; }
    public ReturnAddressFragment.Address getAddress() { return address; }
}
