/* Stand-in for Realm Java's RealmResults (see Realm.java): the managed objects a query found. */
package io.realm;

import java.util.ArrayList;

public class RealmResults<E> extends ArrayList<E> {

    RealmResults() {
    }

    public RealmQuery<E> where() {
        return new RealmQuery<>(null, this);
    }

    public E first() {
        return get(0);
    }

    public boolean deleteAllFromRealm() {
        for (E object : this) ((RealmObject) object).deleteFromRealm();
        boolean deleted = !isEmpty();
        clear();
        return deleted;
    }
}
