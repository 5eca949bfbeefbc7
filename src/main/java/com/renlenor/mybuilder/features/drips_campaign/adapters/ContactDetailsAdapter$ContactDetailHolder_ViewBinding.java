/*
 * ButterKnife-style binding that fills a ContactDetailHolder's three view fields from a row view
 * in its constructor and clears them again in unbind.
 */
package com.renlenor.mybuilder.features.drips_campaign.adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlenor.mybuilder.R;

/** The view binding ButterKnife generates for ContactDetailsAdapter.ContactDetailHolder. */
public class ContactDetailsAdapter$ContactDetailHolder_ViewBinding implements Unbinder {
    private ContactDetailsAdapter.ContactDetailHolder target;

    @UiThread
    public ContactDetailsAdapter$ContactDetailHolder_ViewBinding(final ContactDetailsAdapter.ContactDetailHolder target, View source) {
        this.target = target;
        target.contactDetailsType = Utils.findRequiredViewAsType(source, R.id.detail_type, "field 'contactDetailsType'", android.widget.TextView.class);
        target.contactDetailsItem = Utils.findRequiredViewAsType(source, com.renlenor.teamneolife.R.id.detail_address, "field 'contactDetailsItem'", android.widget.TextView.class);
        target.contactDetailsImage = Utils.findRequiredViewAsType(source, R.id.detail_image, "field 'contactDetailsImage'", android.widget.ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ContactDetailsAdapter.ContactDetailHolder target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.contactDetailsType = null;
        target.contactDetailsItem = null;
        target.contactDetailsImage = null;
    }
}
