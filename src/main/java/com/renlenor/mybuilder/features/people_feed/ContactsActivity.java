/*
 * Hosts the contact picker layout and returns the user's choice to the calling activity as a
 * result. openContactPicker launches it for a result with a boolean extra set. The hosted UI
 * reports back through two listener callbacks, each of which sets RESULT_OK with extras and
 * finishes.
 */
package com.renlenor.mybuilder.features.people_feed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.base.BaseActivity;
import com.renlenor.mybuilder.data.remote.ContactDetail;

public class ContactsActivity extends BaseActivity implements OnFragmentInteractionListener, ContactPickedListener {
    public static final String ARGS_CONTACT_ID = "args_contact_id";

    public static final String ARGS_CONTACT_ITEM = "args_contact_email";

    public static final String ARGS_CONTACT = "args_contact";

    public static final String ARGS_SMS = "args_contact_sms";

    /**
     * The caller receives the result in onActivityResult under the request code passed here.
     */
    public static void openContactPicker(final Activity activity, final int REQUEST_CONTACT_PICKER) {
        Intent intent = new Intent(activity, ContactsActivity.class);
        intent.putExtra("args_picker_flag", true);
        activity.startActivityForResult(intent, REQUEST_CONTACT_PICKER);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_contact_picker);
    }

    @Override
    public void onContactSelected(final String id) {
        // Only the contact ID is returned, under ARGS_CONTACT_ID.
        setResult(RESULT_OK, new Intent().putExtra(ARGS_CONTACT_ID, id));
        finish();
    }

    @Override
    public void onContactItemSelected(ContactDetail contactDetail, final String contact) {
        Intent intent = new Intent();
        // The chosen contact string goes under ARGS_CONTACT_ITEM and the ContactDetail parcelable
        // under ARGS_CONTACT, so callers read both from the same returned intent.
        intent.putExtra(ARGS_CONTACT_ITEM, contact);
        intent.putExtra(ARGS_CONTACT, contactDetail);
        setResult(RESULT_OK, intent);
        finish();
    }
}
