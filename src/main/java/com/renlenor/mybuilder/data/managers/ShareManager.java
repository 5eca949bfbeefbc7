/*
 * Works out which sharing account category the current user falls into.
 * getBillingAndSubscriptionType queries the billing helper's inventory and treats any of four
 * subscription SKUs with a verified payload as active in-app billing. When the unlimited yearly
 * SKU is found, it also shows a store dialog. getShareAccountType combines that flag with the
 * stored referral source, subscription level and free share count to pick a ShareAccountType,
 * taking the first branch that matches and passing the share count along. editNumberOfApiShares
 * writes the remaining count back as a user custom field.
 */
package com.renlenor.mybuilder.data.managers;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.renlenor.mybuilder.App;
import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.data.AccountResponder;
import com.renlenor.mybuilder.enums.ShareAccountType;
import com.renlenor.mybuilder.interfaces.OnGetAccountTypeComplete;
import com.renlenor.mybuilder.utils.Utils;
import com.renlenor.mybuilder.utils.billing.IabHelper;
import com.renlenor.mybuilder.utils.billing.IabResult;
import com.renlenor.mybuilder.utils.billing.Inventory;
import com.renlenor.mybuilder.utils.billing.Purchase;

/**
 * Determines the user's share account type from billing and subscription state
 */

public class ShareManager {
    public static final String TAG = "ShareManager";
    public static final int FREE_SHARES_COUNT = 3;

    /**
     * Share count meaning no limit; the free-shares branch accepts it alongside positive counts.
     */
    public static final int UNLIMITED = -100;

    /**
     * Billing source values, compared case-insensitively with UserManager.getReferredBy.
     */
    public static final String INTERNAL = "SC";
    public static final String THIRD_PARTY = "";

    /**
     * Subscription level values, compared case-insensitively with
     * UserManager.getSubscriptionLevel.
     */
    public static final String ACTIVE = "";
    public static final String FREE = "free";
    public static final String EXPIRED = "expired";

    /**
     * Custom field key holding the remaining free share count as a decimal string.
     */
    public static final String FREE_SHARES = "mytools_app_free_shares_available";

    /**
     * Stores the count as text, so 2 becomes "2" and UNLIMITED becomes "-100".
     */
    public static void editNumberOfApiShares(int numberOfSharesRemaining) {
        UserManager.changeCustomField(FREE_SHARES, String.valueOf(numberOfSharesRemaining));
    }

    /**
     * SKU ids are resolved before the async query so the callback can look them up in the
     * inventory.
     */
    public static void getBillingAndSubscriptionType(final Context context,
                                                     final OnGetAccountTypeComplete listener) {
        String skuMobileYearlyOld = Utils.getSkuSubscriptionYearly(context);
        String skuMobileMonthlyOld = Utils.getSkuSubscriptionMonthly(context);
        String skuMobileMonthlyNew = Utils.getSkuSubscriptionMonthlyNew(context);

        getIapPurchases(new IabHelper.QueryInventoryFinishedListener() {
            @Override
            public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
                // Is subscription for IAP active?
                boolean iapActive = false;
                // getIapPurchases passes a null result and inventory when the helper is missing or
                // busy; that path reports false.
                if (result != null && inventory != null) {
                    Purchase purchaseMobileMonthly = inventory.getPurchase(skuMobileMonthlyOld);
                    Purchase purchaseMobileMonthlyNew = inventory.getPurchase(skuMobileMonthlyNew);
                    Purchase purchaseMobileYearly = inventory.getPurchase(skuMobileYearlyOld);
                    Purchase purchaseUnlimitedYearly = inventory.getPurchase("sku_unlimited_shares_yearly");

                    boolean hasSubMonthly = false;
                    boolean hasSubMonthlyNew = false;
                    boolean hasSubYearly = false;
                    boolean hasSubUnlimited = false;

                    // A purchase counts only if it exists and its developer payload verifies.
                    if (purchaseMobileMonthly != null
                            && Utils.verifyDeveloperPayload(purchaseMobileMonthly))
                        hasSubMonthly = true;

                    if (purchaseMobileMonthlyNew != null
                            && Utils.verifyDeveloperPayload(purchaseMobileMonthlyNew))
                        hasSubMonthlyNew = true;

                    if (purchaseMobileYearly != null
                            && Utils.verifyDeveloperPayload(purchaseMobileYearly))
                        hasSubYearly = true;

                    if (purchaseUnlimitedYearly != null
                            && Utils.verifyDeveloperPayload(purchaseUnlimitedYearly))
                        hasSubUnlimited = true;

                    if (hasSubMonthly || hasSubYearly || hasSubUnlimited || hasSubMonthlyNew)
                        iapActive = true;

                    // The unlimited yearly SKU still counts as active, and the user also sees a
                    // subscriptions dialog whose button opens the app's store listing.
                    if (hasSubUnlimited) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setNeutralButton(LocalizationManager.translate(context.getString(R.string.okay)),
                                (dialog, id) -> {
                                    dialog.dismiss();

                                    final String appPackageName = context.getPackageName();
                                    // Tries the store app first and falls back to the web listing
                                    // when no activity handles that intent.
                                    try {
                                        context.startActivity(new Intent(Intent.ACTION_VIEW,
                                                Uri.parse("market://details?id=" + appPackageName)));
                                    } catch (ActivityNotFoundException anfe) {
                                        context.startActivity(new Intent(Intent.ACTION_VIEW,
                                                Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                                    }
                                });

                        AlertDialog alertDialog = builder.create();
                        alertDialog.setMessage(LocalizationManager.translate(context.getString(R.string.bad_subscription)));
                        alertDialog.setTitle(LocalizationManager.translate(context.getString(R.string.subscriptions_label)));
                        alertDialog.show();
                    }
                    // The listener is called right after show, not on dismissal, so the account
                    // check continues while the dialog is open.
                    listener.onGetIAPInventoryComplete(iapActive);

                } else {
                    listener.onGetIAPInventoryComplete(iapActive);
                }
            }
        });
    }

    /**
     * Uses the app-wide billing helper; if it is null or already has an async operation in
     * progress, the listener is answered at once with null, null rather than queued.
     */
    public static void getIapPurchases(final IabHelper.QueryInventoryFinishedListener queryListener) {
        final IabHelper iabHelper = App.getInstance().getIabHelper();
        if (iabHelper != null && !iabHelper.mAsyncInProgress)
            iabHelper.queryInventoryAsync(queryListener);
        else
            queryListener.onQueryInventoryFinished(null, null);
    }



    public void getShareAccountType(final Context context, final OnGetAccountTypeComplete listener) {

        getBillingAndSubscriptionType(context, new AccountResponder() {
            @Override
            public void onGetIAPInventoryComplete(boolean iapActive) {
                // These fields come from AccountResponder and hold a snapshot of the user's state
                // for completeResponse.
                mBillingType = UserManager.getReferredBy();
                mScSubscription = UserManager.getSubscriptionLevel();
                mShares = UserManager.getFreeSharesCount();
                mHasIap = iapActive;
                completeResponse();
            }

            private void completeResponse() {
                // Example: referred by "sc", level "FREE", a non-anonymous user with 3 shares,
                // anonymous users allowed: the first branch fails because anonymous users are
                // allowed, the second because the user is not anonymous, and the third reports
                // UserWithFreeShares with 3.
                boolean isAnonymousUser = UserManager.isUserAnonymous();

                // When anonymous users are not allowed, any free-level user without an active
                // in-app subscription is Unknown, whatever the billing source or share count.
                if (!UserManager.isAllowAnonymous() &&
                        mScSubscription.equalsIgnoreCase(ShareManager.FREE) && !mHasIap) {
                    listener.onGetAccountTypeComplete(ShareAccountType.Unknown, mShares);
                } else if (mBillingType.equalsIgnoreCase(ShareManager.INTERNAL) &&
                        mScSubscription.equalsIgnoreCase(ShareManager.FREE) &&
                        isAnonymousUser) {
                    listener.onGetAccountTypeComplete(ShareAccountType.AnonymousUser, mShares);
                } else if (mBillingType.equalsIgnoreCase(ShareManager.INTERNAL) &&
                        mScSubscription.equalsIgnoreCase(ShareManager.FREE) &&
                        !isAnonymousUser &&
                        (mShares > 0 || mShares == ShareManager.UNLIMITED)) {
                    listener.onGetAccountTypeComplete(ShareAccountType.UserWithFreeShares, mShares);
                } else if (mBillingType.equalsIgnoreCase(ShareManager.THIRD_PARTY) &&
                        mScSubscription.equalsIgnoreCase(ShareManager.ACTIVE)) {
                    listener.onGetAccountTypeComplete(ShareAccountType.UserWithIAPSubscription, mShares);
                } else if (mBillingType.equalsIgnoreCase(ShareManager.THIRD_PARTY) &&
                        mScSubscription.equalsIgnoreCase(ShareManager.ACTIVE) &&
                        !mHasIap) {
                    listener.onGetAccountTypeComplete(ShareAccountType.UserWithoutIAPSubscription, mShares);
                } else if (mBillingType.equalsIgnoreCase(ShareManager.INTERNAL) &&
                        mScSubscription.equalsIgnoreCase(ShareManager.FREE) &&
                        !mHasIap &&
                        mShares <= 0) {
                    // Non-anonymous internal free users reach this branch once their count drops
                    // to 0 or below; UNLIMITED (-100) is matched earlier by the free-shares
                    // branch.
                    listener.onGetAccountTypeComplete(ShareAccountType.UserWithoutIAPSubscriptionOrFreeShares, mShares);
                } else if (mBillingType.equalsIgnoreCase(ShareManager.INTERNAL) &&
                        mScSubscription.equalsIgnoreCase(ShareManager.ACTIVE) &&
                        !isAnonymousUser) {
                    listener.onGetAccountTypeComplete(ShareAccountType.UserWithInternalSubscription, mShares);
                } else if (mBillingType.equalsIgnoreCase(ShareManager.INTERNAL) &&
                        mScSubscription.equalsIgnoreCase(ShareManager.EXPIRED) &&
                        !isAnonymousUser) {
                    listener.onGetAccountTypeComplete(ShareAccountType.UserWithExpiredInternalSubscription, mShares);
                } else {
                    listener.onGetAccountTypeComplete(ShareAccountType.Unknown, mShares);
                }
            }
        });
    }
}
