package com.renlenor.mybuilder.data;

import com.renlenor.mybuilder.enums.ShareAccountType;
import com.renlenor.mybuilder.interfaces.OnGetAccountTypeComplete;

/**
 * An {@link OnGetAccountTypeComplete} whose users override only the callback they wait for.
 */
public abstract class AccountResponder implements OnGetAccountTypeComplete {

    /** What ShareManager's responder reads from the user before it answers the account type. */
    protected String mBillingType;
    protected String mScSubscription;
    protected int mShares;
    protected boolean mHasIap;

    @Override
    public void onGetAccountTypeComplete(ShareAccountType accountType, int totalFriends) {
    }

    @Override
    public void onGetIAPInventoryComplete(boolean success) {
    }
}
