/* Stand-in for Realm Java's Case (see Realm.java). */
package io.realm;

public enum Case {
    SENSITIVE, INSENSITIVE
}
