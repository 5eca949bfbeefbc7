/* Stand-in for Realm Java's RealmMigrationNeededException (see ../Realm.java). */
package io.realm.exceptions;

public class RealmMigrationNeededException extends RuntimeException {
}
