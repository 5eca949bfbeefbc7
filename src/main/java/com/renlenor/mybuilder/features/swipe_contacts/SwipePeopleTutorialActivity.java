package com.renlenor.mybuilder.features.swipe_contacts;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.features.people_feed.ContactsTutorialActivity;

/**
 * Tips on sorting contacts by swiping (from the quick tips).
 */
public class SwipePeopleTutorialActivity extends ContactsTutorialActivity {

    @Override
    protected int[] pages() {
        return new int[]{R.string.swipe_action, R.string.swipe_skip};
    }
}
