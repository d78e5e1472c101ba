// Replacement for the Realtime Database's snapshot: a copy of one node of the in-memory tree.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class DataSnapshot {
    private final String key;
    private final Object value;

    @SuppressWarnings("unchecked")
    DataSnapshot(String key, Object value) {
        this.key = key;
        if (value instanceof Map) {
            Map<String, Object> copy = new TreeMap<String, Object>();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) {
                Object child = new DataSnapshot(e.getKey(), e.getValue()).getValue();
                if (child != null) {
                    copy.put(e.getKey(), child);
                }
            }
            value = copy;
        }
        // Values keep the type they were stored with; the real getValue answers any integer as
        // Long.
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    /** The stored value, a Map of the children for a branch, null where nothing is. */
    public Object getValue() {
        return value instanceof Map && ((Map<?, ?>) value).isEmpty() ? null : value;
    }

    public DataSnapshot child(String name) {
        return new DataSnapshot(name, value instanceof Map ? ((Map<?, ?>) value).get(name) : null);
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<DataSnapshot>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                children.add(new DataSnapshot((String) e.getKey(), e.getValue()));
            }
        }
        return children;
    }
}
