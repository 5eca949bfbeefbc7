package com.renlenor.mybuilder.features.people_feed;

import com.renlenor.mybuilder.R;

/**
 * Tells, once, what changed in the contacts after an update.
 */
public class ContactsUpdateActivity extends ContactsTutorialActivity {

    @Override
    protected int[] pages() {
        return new int[]{R.string.contacts_update};
    }
}
