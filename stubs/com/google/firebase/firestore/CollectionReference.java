/*
 * Stand-in for Cloud Firestore's CollectionReference (see FirebaseFirestore): its documents, in memory.
 */
package com.google.firebase.firestore;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public final class CollectionReference {

    final List<String> documents = new ArrayList<>();

    CollectionReference() {
    }

    public synchronized void add(Object data) {
        documents.add(new Gson().toJson(data));
    }
}
