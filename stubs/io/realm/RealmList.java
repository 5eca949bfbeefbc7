/* Stand-in for Realm Java's RealmList (see Realm.java): a list field of a model. */
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {

    /** The first element; an empty list throws IndexOutOfBoundsException. */
    public E first() {
        return get(0);
    }
}
