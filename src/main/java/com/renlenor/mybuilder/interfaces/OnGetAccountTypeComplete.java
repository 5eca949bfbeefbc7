package com.renlenor.mybuilder.interfaces;

import com.renlenor.mybuilder.enums.ShareAccountType;

/**
 * Callbacks for account type and in-app purchase inventory lookups
 */
public interface OnGetAccountTypeComplete {

    /**
     * Called when get account type is completed
     * @param accountType The current account type
     * @param totalFriends The number of friends
     */
    void onGetAccountTypeComplete(ShareAccountType accountType, int totalFriends);

    void onGetIAPInventoryComplete(boolean success);
}
