// Replacement for the Firebase Realtime Database: one in-memory tree shared by the whole app.
package com.google.firebase.database;

import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {
    private static final FirebaseDatabase instance = new FirebaseDatabase();

    /** Each branch is a Map from child name to a branch or a value, in key order. */
    final Map<String, Object> root = new TreeMap<String, Object>();

    public static FirebaseDatabase getInstance() {
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }
}
