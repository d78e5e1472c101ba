// Replacement for the Realtime Database's reference: a /-separated path in the in-memory tree.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String[] path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path.split("/");
    }

    public DatabaseReference child(String name) {
        return new DatabaseReference(database, String.join("/", path) + "/" + name);
    }

    /** The branch that holds this node, made along the way when create is true; null when missing. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> parent(boolean create) {
        Map<String, Object> node = database.root;
        for (int i = 0; i < path.length - 1; i++) {
            Object next = node.get(path[i]);
            if (!(next instanceof Map)) {
                if (!create) {
                    return null;
                }
                next = new TreeMap<String, Object>();
                node.put(path[i], next);
            }
            node = (Map<String, Object>) next;
        }
        return node;
    }

    public void setValue(Object value) {
        Log.d("Firebase", "set " + String.join("/", path) + " = " + value);
        parent(true).put(path[path.length - 1], value);
    }

    public void removeValue() {
        Log.d("Firebase", "remove " + String.join("/", path));
        Map<String, Object> parent = parent(false);
        if (parent != null) {
            parent.remove(path[path.length - 1]);
        }
    }

    /** Answers once, later on the main thread, with the node as it stands now. */
    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        Map<String, Object> parent = parent(false);
        final DataSnapshot snapshot = new DataSnapshot(path[path.length - 1],
                parent == null ? null : parent.get(path[path.length - 1]));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(snapshot);
            }
        });
    }
}
