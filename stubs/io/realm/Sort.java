/* Stand-in for Realm Java's Sort (see Realm.java). */
package io.realm;

public enum Sort {
    ASCENDING, DESCENDING
}
