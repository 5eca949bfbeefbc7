/*
 * Lists the account states that decide how a user may share assets, including an Unknown fallback.
 */
package com.renlenor.mybuilder.enums;

public enum ShareAccountType {

    AnonymousUser,
    UserWithShareViaAppConfig,
    UserWithFreeShares,
    UserWithIAPSubscription,
    UserWithoutIAPSubscription,
    UserWithoutIAPSubscriptionOrFreeShares,
    UserWithInternalSubscription,
    UserWithExpiredInternalSubscription,
    Unknown

}
